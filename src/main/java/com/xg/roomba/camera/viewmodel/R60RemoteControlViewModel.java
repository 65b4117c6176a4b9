/*
 * Runs a remote live-video view for a device. initLive sets up the pgLibLiveMultiRender
 * middleware, and liveConnect or videoStart starts the stream into a target view.
 * setVideoOutCallback and setRenderEventListener turn decoded frames and middleware events into
 * LiveData updates (playState, netWorkState, imageByteArr) for the UI to observe. Control codes go
 * to the device through the cloud SDK. Both startRecord overloads share mStartRecord and
 * mRecordTimer, so only one recording can run at a time. release detaches from the device and
 * cancels every timer this class holds.
 */
package com.xg.roomba.camera.viewmodel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.briletor.android.livemulti.pgLibLiveMultiRender;
import com.briletor.plugin.android.pgDevVideoOut;
import com.briletor.plugin.lib.pgLibJNINode;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.velrivik.lib.mina.codec.impl.AESCFactory;
import com.xg.roomba.camera.R;
import com.xg.roomba.camera.devextend.VideoPlayViewGL;
import com.xg.roomba.camera.utils.MyBitmapFactory;
import com.xg.roomba.camera.utils.PgLibLoopRecord;
import com.xg.roomba.camera.utils.RenderHolder;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class R60RemoteControlViewModel extends BaseViewModel implements Observer {
    private String mPassword;
    private String mServerAddr = "p2p.vendor.example:7781";
    private Timer mTimer, mRecordTimer, mTimerTimeout;
    /**
     * Format and flag of the most recent frame from the Image callback, reused by
     * captureDataInput; both stay 0 until the first frame arrives.
     */
    private int mFormat, mFlag;
    private MutableLiveData<String> time = new MutableLiveData<>();
    private MutableLiveData<String> date = new MutableLiveData<>();
    private MutableLiveData<Integer> netWorkState = new MutableLiveData<>();  //0 正常,1 严重延时,2 网络一般
    /**
     * Values posted in this class: 0 when a frame arrives, 1 on Offline, 2 on a failed Login, 3
     * when the 30-second loading timeout fires, 4 on KickOut.
     */
    private MutableLiveData<Integer> playState = new MutableLiveData<>();
    private MutableLiveData<Integer> mRecordValue = new MutableLiveData<>();                      //默认没录制,0 停止录制,1正在录制,-1失败(初始化失败),-2不能多次录制
    private MutableLiveData<Long> mRecordTime = new MutableLiveData<>();                          //正在录制,监听录制时长
    private MutableLiveData<Boolean> mScreenshotValue = new MutableLiveData<>();                  //截图是否完成截图
    private List<TBAttribute> dataPoint;
    private MutableLiveData<byte[]> imageByteArr = new MutableLiveData<>();

    public MutableLiveData<Integer> getNetWorkState() {
        return netWorkState;
    }

    public MutableLiveData<byte[]> getImageByteArr() {
        return imageByteArr;
    }

    /**
     * 保存时间
     *
     * @return LiveData
     */
    public MutableLiveData<String> getTime() {
        return time;
    }

    /**
     * 保存日期
     *
     * @return LiveData
     */
    public MutableLiveData<String> getDate() {
        return date;
    }

    public MutableLiveData<Integer> getPlayState() {
        return playState;
    }

    /**
     * 默认没录制,0 停止录制,1正在录制,-1失败(初始化失败),-2不能多次录制
     *
     * @return 录制状态
     */
    public MutableLiveData<Integer> getRecordValue() {
        return mRecordValue;
    }

    /**
     * 录制时间
     *
     * @return LiveData
     */
    public MutableLiveData<Long> getRecordTime() {
        return mRecordTime;
    }

    /**
     * 是否已经截屏完成
     *
     * @return LiveData
     */
    public MutableLiveData<Boolean> getScreenshotValue() {
        return mScreenshotValue;
    }

    /**
     * Device that receives control data points; set in init and cleared in release.
     */
    private TBDevice mTBDevice;

    /**
     * Looks the device up by ID and falls back to the virtual device. Only a found device is
     * observed, gets a fresh dataPoint list and has its current attribute map passed to update.
     */
    public void init(String virtualNo) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(virtualNo);
        if (mTBDevice == null)
            mTBDevice = TBSdkManager.getTBDeviceManager().getVirtualDevices();
        if (mTBDevice != null) {
            mTBDevice.addObserver(this);
            dataPoint = new ArrayList<>();
            update(mTBDevice, mTBDevice.getAttributeMap());
        }
    }

    /**
     * 初始化pgLibLiveMultiRender中间件
     *
     * @param mLive
     * @return
     */
    public boolean initLive(Context context, String sLiveID, pgLibLiveMultiRender mLive) {
        // Holds the Initialize result; 0 means success and anything else is treated as failure.
        int iErr = -1;

        // 还原状态
        RenderHolder.resetState();

        // Both checks return early with a toast, so the render state reset above is the only side
        // effect when either one fails.
        if (!detectOpenGLES20(context)) {
            showToast("This device not support OpenGLES 2.0 !");
            return false;
        }

        // 检查Lib文件是否正确安装
        if (!checkPlugin(context)) {
            showToast("Please import 'pgPluginLib' briletor middle ware!");
            return false;
        }
        // The password passed to Initialize is derived from the live ID through encryptMD5, so the
        // same ID always gives the same password.
        mPassword = AESCFactory.getMd5().encryptMD5(sLiveID);
        String sinitInfo = "";
        sinitInfo += "(Debug){1}";
        sinitInfo += "(VideoOutExternal){1}";
        // On a non-zero result the toast is shown and the whole process is killed, so nothing
        // after the failure branch runs in that process.
        iErr = mLive.Initialize(sLiveID, mPassword, mServerAddr, "", 1, sinitInfo, context);
        if (iErr != 0) {
            showToast("LiveStart: Live.Initialize failed! iErr=" + iErr);
            // 初始化失败,直接结束应用程序
            Process.killProcess(Process.myPid());
            return false;
        }
        // Only a successful initialization is published to RenderHolder.
        RenderHolder.setLive(mLive);
        return true;
    }


    /**
     * 检查当前手机是否支持OpenGL ES 2.0。
     *
     * @param context
     * @return 不支持OpenGL ES 2.0时返回false, 支持时返回true。
     */
    public boolean detectOpenGLES20(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower,
        // so 0x30002 (3.2) passes and 0x10001 (1.1) fails.
        return info.reqGlEsVersion >= 0x20000; //0X20000代表的是OpenGL ES 2.0
    }

    /**
     * 判断系统是否成功导入了peergine插件包
     *
     * @param context
     * @return 失败false
     */
    public boolean checkPlugin(Context context) {
        boolean bPlugin = true;
        // 检查Lib文件是否正确安装
        bPlugin = pgLibJNINode.Initialize(context);
        if (bPlugin) {
            // 立刻释放资源
            pgLibJNINode.Clean();
        }
        return bPlugin;
    }

    /**
     * 连接视频
     */
    public void liveConnect(pgLibLiveMultiRender mLive, String mLiveID, Object targetView) {
        if (!DialogUtil.isShowing()) {
            showLoading(true);
        }
        // Connects first, then starts video channel 0 of the same ID into the target view.
        mLive.Connect(mLiveID);
        // 远程视频
        mLive.VideoStart(mLiveID, 0, "", targetView);
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. After 30 s it always hides the loading dialog and posts 3, whether or not
        // frames have arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingWorkThread(false);
                playState.postValue(3);
            }
        }, 30000);
    }

    /**
     * 单独播放视频
     *
     * @param mLive
     * @param liveId
     * @param targetView
     */
    public void videoStart(pgLibLiveMultiRender mLive, String liveId, Object targetView) {
        if (!DialogUtil.isShowing()) {
            showLoading(true);
        }
        // 远程视频
        mLive.VideoStart(liveId, 0, "", targetView);
        // Same 30-second timeout as liveConnect, but without calling Connect, so the live ID must
        // already be connected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingWorkThread(false);
                playState.postValue(3);
            }
        }, 30000);
    }

    /**
     * 要调用SetCallback,这样当连接哪个时候成功就会回调Open
     *
     * @param m_WndExtGL
     */
    public void setVideoOutCallback(final VideoPlayViewGL m_WndExtGL) {
        // 设置回调,当有回调时,需要在调用中实现Open/Close等函数,有效时转出显示
        pgDevVideoOut.SetCallback(new pgDevVideoOut.OnCallback() {
            public int Open(int iChannel) {
                return 1234;
            }

            // Each frame stores format and flag for recording and posts playState 0. Only format 0
            // is published and drawn; other formats are only logged.
            public void Image(int iChannel, byte[] abData, int iFormat, int iFlag, int iX, int iY, int iW, int iH,
                              int iReserved, int iReserved2) {
                //rgb格式
                mFormat = iFormat;
                mFlag = iFlag;
                playState.postValue(0);
                if (iFormat == 0) {
                    // imageByteArr receives the raw frame array itself, which the UI can later
                    // pass to screenshot.
                    imageByteArr.postValue(abData);
                    if (m_WndExtGL != null) {
                        m_WndExtGL.DrawBitmap(abData, 0, 0, 1280, 960, 0);
                    }
                } else {
                    MyLogger.commLog().d("iFormat:" + iFormat);
                }
            }

            // Clears the GL view when the middleware cleans up a channel; nothing happens when no
            // view was given.
            public void Clean(int iChannel) {
                if (m_WndExtGL != null) {
                    MyLogger.commLog().d("Clean");
                    m_WndExtGL.DrawClean();
                }
            }

            public void Close(int iChannel) {
            }
        });
    }

    public void captureDataInput(PgLibLoopRecord pgLibLoopRecord, byte[] data, int subType, int type) {
        //1表示H264数据。2表示YUY2格式数据。音频请用3,4,是否AAC在参数额外提供。
        //nType: 数据类型。   subType: 子类型。（类型为1,2时：0为关键数据。其他为正常帧）
        //data.length：数据长度
        //iFormat：格式（类型为1,2时，该表示：宽方向尺寸）。iFlag：标志（类型为1,2时，该表示：高方向尺寸）
        pgLibLoopRecord.DataInputProc(type, subType, data, 0, data.length, mFormat, mFlag);
    }


    public void setRenderEventListener(pgLibLiveMultiRender mLive) {
        // 设置事件响应,摘要显示事件
        mLive.SetEventListener(new pgLibLiveMultiRender.OnEventListener() {

            // State shared across every event delivered to this listener: frame counts from
            // consecutive VideoStatus events and the two delay streak counters.
            private String sInfo;
            private int currentCount = -1;
            private int lastCount = -1;
            int currentFrame = 0;
            int lastFrame = 0;
            int increaseFrame = 0;
            int seriousDelayCount = 0;
            int commonDelayCount = 0;
            int toastType = 0;


            public void event(String sAct, String sData, String sCapID) {
                if (sAct.equals("VideoStatus")) {
                    try {
                        // Reads the fourth '&'-separated field of sData and takes the text after
                        // its first '='. For example, if that field is "x=1200", currentFrame
                        // becomes 1200. A non-numeric value is caught below and leaves all
                        // counters unchanged.
                        currentFrame = Integer.valueOf(sData.split("&")[3].split("=", 2)[1]);
                        increaseFrame = currentFrame - lastFrame;
                        // An increase of 0 extends the serious streak, and any increase of 5 or
                        // less extends the common streak. A positive increase ends the serious
                        // streak, and an increase above 5 ends both. A negative increase extends
                        // only the common streak.
                        if (increaseFrame == 0) {
                            seriousDelayCount++;
                        }
                        if (increaseFrame <= 5) {
                            commonDelayCount++;
                        }
                        if (increaseFrame > 0) {
                            seriousDelayCount = 0;
                        }
                        if (increaseFrame > 5) {
                            seriousDelayCount = 0;
                            commonDelayCount = 0;
                        }
                        // Example: ten status events in a row with no new frames give
                        // seriousDelayCount 10 and post 1. Ten in a row that each gain 3 frames
                        // keep the serious streak at 0, raise the common streak to 10, and post 2.
                        // One gain of 6 frames resets both counters and posts 0.
                        if (seriousDelayCount >= 10) {  //严重延时
                            toastType = 1;
                        } else if (seriousDelayCount < 10 && commonDelayCount >= 10) {  //网络一般
                            toastType = 2;
                        } else {
                            toastType = 0;
                        }
                        netWorkState.postValue(toastType);
                        // Updated only after a successful parse, so the next increase is measured
                        // against the last valid count.
                        lastFrame = currentFrame;
                        Log.d("remoteControl", "currentFrame:" + currentFrame + ";  increaseFrame:" + increaseFrame
                                + ";  seriousDelayCount:" + seriousDelayCount
                                + ";  commonDelayCount:" + commonDelayCount
                                + ";  toastType:" + toastType);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (sAct.equals("Notify") || sAct.equals("Message")) {
                    // 字符串消息
                } else if (sAct.equals("Login")) {
                    // 登录结果
                    if (sData.equals("0")) {
                        // 成功
                        RenderHolder.setLoginState(true);
                    } else {
                        // 失败
                        RenderHolder.setLoginState(false);
                        playState.postValue(2);
                    }
                } else if (sAct.equals("Logout")) {
                    // 已断开
                    RenderHolder.setLoginState(false);
                } else if (sAct.equals("Connect") || sAct.equals("Disconnect") || sAct.equals("Reject")) {
                    // 连接结果
                } else if (sAct.equals("Offline")) {
                    // 设备不在线
                    RenderHolder.setLoginState(false);
                    playState.postValue(1);
                } else if (sAct.equals("KickOut")) {
                    //账号被顶号
                    RenderHolder.setLoginState(false);
                    playState.postValue(4);
                } else if (sAct.equals("LanScanResult")) {
                    // 局域网设备扫描结果事件
                } else if (sAct.equals("ForwardAllocReply")) {
                    // 连接中转链路分配结果事件
                } else if (sAct.equals("ForwardFreeReply")) {
                    // 取消中转链路分配事件
                } else if (sAct.equals("VideoCamera")) {
                    // 本地摄像头视频获取事件
                } else if (sAct.equals("FileAccept") || sAct.equals("FileReject") || sAct.equals("FileAbort")
                        || sAct.equals("FileFinish") || sAct.equals("FileProgress")) {
                    // 文件接收
                } else if (sAct.equals("SvrNotify")) {
                    // 服务器通知事件
                }
                // Every event is logged here, whichever branch ran.
                MyLogger.commLog().d("OnEvent: Act=" + sAct + ", Data=" + sData + ", sCapID=" + sCapID);
            }

        });
    }


    /**
     * Each call clears the shared list first, so only one attribute is sent per call: id 24, typed
     * as BYTE, carrying the given code.
     */
    public void control(int code) {
        if (dataPoint == null)
            dataPoint = new ArrayList<>();
        dataPoint.clear();
        dataPoint.add(TBAttribute.newTBAttribute(24, DataTypeEnum.BYTE, code));
        // A non-zero result code in the callback is only logged; the UI gets no LiveData update
        // for a failed control.
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint,
                new CmdSimpleCallback() {
                    @Override
                    public void onResult(int i, JSONObject jsonObject) {
                        if (i != 0)
                            MyLogger.commLog().i("远程控制失败");
                    }
                });
    }

    public void onTimeDate(Context context) {
        //日期格式化模板,根据不同语言进行匹配
        if (mTimer == null) {
            final SimpleDateFormat sdfTime = new SimpleDateFormat(context.getString(R.string.camera_time_format));
            final SimpleDateFormat sdfDate = new SimpleDateFormat(context.getString(R.string.camera_date_format));
            mTimer = new Timer();
            // Fires immediately and then every 500 ms on the timer thread; both formatters are
            // used only there.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    time.postValue(sdfTime.format(new Date()));
                    date.postValue(sdfDate.format(new Date()));
                }
            }, 0, 500);
        }
    }

    //停止拉流
    public void stopPlay(pgLibLiveMultiRender mLive, String mLiveID) {
        mLive.VideoStop(mLiveID, 0);
    }

    public void startRecord(pgLibLiveMultiRender mLive, String mLiveID, String targetUri) {
        // mStartRecord <= 0 means idle: it is 0 before the first recording and -1 after a stop. A
        // second start while recording posts -2 instead of starting again.
        if (mStartRecord <= 0) {
            int iErr = mLive.RecordStart(mLiveID, targetUri, 0, -1);
            if (iErr != 0) {
                mRecordValue.postValue(-1);
            } else {
                mRecordValue.postValue(1);
                // The start time is stored only after RecordStart returns 0, so a failed start
                // (posted as -1) leaves the recorder idle.
                mStartRecord = System.currentTimeMillis();
                mRecordTimer = new Timer();
                // Posts the elapsed milliseconds every 500 ms. For example, 1500 ms after the
                // start the UI receives 1500.
                mRecordTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mRecordTime.postValue(System.currentTimeMillis() - mStartRecord);
                    }
                }, 0, 500);
            }
        } else {
            mRecordValue.postValue(-2);
        }
    }

    /**
     * Same idle check and timer as the overload above, but it records through the loop recorder.
     * Because both overloads share mStartRecord, one kind of recording blocks the other.
     */
    public void startRecord(PgLibLoopRecord pgLibLoopRecord, String targetUri, Context context) {
        if (mStartRecord <= 0) {
            boolean iErr = pgLibLoopRecord.Start(0x42, 30 * 20, targetUri, context);
            if (!iErr) {
                mRecordValue.postValue(-1);
            } else {
                mRecordValue.postValue(1);
                mStartRecord = System.currentTimeMillis();
                mRecordTimer = new Timer();
                mRecordTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mRecordTime.postValue(System.currentTimeMillis() - mStartRecord);
                    }
                }, 0, 500);
            }
        } else {
            mRecordValue.postValue(-2);
        }
    }


    /**
     * 停止录制
     *
     * @param pgLibLoopRecord
     * @param name
     */
    public void stopRecord(PgLibLoopRecord pgLibLoopRecord, String name) {
        pgLibLoopRecord.Stop();
        mRecordValue.postValue(0);
        // Stop and post 0 always run; the timer is cancelled only when a recording was actually
        // active, so calling stop while idle does not touch the null timer.
        if (mStartRecord > 0) {
            mStartRecord = -1;
            mRecordTimer.cancel();
            mRecordTimer = null;
        }
    }

    public void stopRecord(pgLibLiveMultiRender mLive, String mLiveID) {
        mLive.RecordStop(mLiveID);
        mRecordValue.postValue(0);
        if (mStartRecord > 0) {
            mStartRecord = -1;
            mRecordTimer.cancel();
            mRecordTimer = null;
        }
    }


    /**
     * Start time in milliseconds of the active recording; <= 0 means no recording is active.
     */
    private long mStartRecord;

    /**
     * 截屏
     *
     * @param cvremap
     * @param m_sPicturePath
     */
    public void screenshot(byte[] cvremap, String m_sPicturePath
            , int outWidth, int outHeight) {
        showLoading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A frame array that was never published yields false right away and hides the
                // loading dialog.
                if (cvremap == null) {
                    mScreenshotValue.postValue(false);
                    showLoadingWorkThread(false);
                    return;
                }
                // Builds the bitmap from the raw frame at the requested output size on this worker
                // thread, keeping the conversion off the caller's thread.
                Bitmap dstBitmap = MyBitmapFactory.createMyBitmap(cvremap, outWidth, outHeight);
                // try-with-resources closes the stream on both paths; any write or compress error
                // posts false.
                try (FileOutputStream fos = new FileOutputStream(m_sPicturePath)) {
                    dstBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                    fos.close();
                    mScreenshotValue.postValue(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    mScreenshotValue.postValue(false);
                }
                // Reached on both the success and the failure path, so the loading dialog is
                // always dismissed.
                showLoadingWorkThread(false);
            }
        }).start();
    }


    public void dismissLoading() {
        showLoadingWorkThread(false);
    }

    /**
     * Detaches from the device and drops the data-point list. Every timer is cancelled and nulled,
     * so a later onTimeDate or startRecord creates new ones.
     */
    public void release() {
        if (mTBDevice != null)
            mTBDevice.deleteObserver(this);
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTimerTimeout != null) {
            mTimerTimeout.cancel();
            mTimerTimeout.purge();
            mTimerTimeout = null;
        }
        if (mRecordTimer != null) {
            mRecordTimer.cancel();
            mRecordTimer.purge();
            mRecordTimer = null;
            // Also marks recording as idle so a later startRecord is not refused with -2; the
            // recorder itself is not stopped here.
            mStartRecord = -1;
        }
    }

    /**
     * Receives the device notifications registered in init; the body takes no action on them.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

}
