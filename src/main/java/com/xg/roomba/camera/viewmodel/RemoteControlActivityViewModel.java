/*
 * Backs a remote-control screen for a robot device: it sends direction commands, assembles stream
 * credentials from device attributes 88, 89 and 90, and plays the resulting live video. Stream
 * packets go to the H262 decoder, whose frame callback splits each yuv420p frame into planes for
 * the GL renderer, feeds the H.264 encoder while recording, and keeps the latest frame for
 * screenshots. mStartRecord is shared between the UI-facing record methods and the decode
 * callback, and the object monitor guards the kept frame against a screenshot in progress. init
 * must run before control or startPlay, and release undoes what init and playback set up.
 */
package com.xg.roomba.camera.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.convert.ConvertManager;
import com.velrivik.convert.callback.H262DecodeCallback;
import com.velrivik.convert.es.GLFrameRenderer;
import com.velrivik.convert.h264.H264EncodeManager;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.camera.R;
import com.xg.roomba.camera.entity.TutkEntity;
import com.xg.roomba.camera.tutk.FrameDataCallback;
import com.xg.roomba.camera.tutk.TUTKManager;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.CloudUtils;
import com.xg.roomba.cloud.utils.MyLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RemoteControlActivityViewModel extends BaseViewModel implements Observer {

    private TBDevice mTBDevice;//机器人设备
    private List<TBAttribute> dataPoint;//数据点集合

    /**
     * mTimer ticks the clock text, mTimerTimeout gives up waiting for credentials, and
     * mRecordTimer reports elapsed recording time.
     */
    private Timer mTimer;
    private Timer mTimerTimeout;
    /**
     * Recording state read on every decoded frame; its three values are described in the frame
     * callback.
     */
    private long mStartRecord;
    private Timer mRecordTimer;

    private TutkEntity mTutkEntity;

    /**
     * Latest decoded frame and its size, read by screenshot; they stop changing while isScreenshot
     * is true.
     */
    private byte[] mFrame;
    private int mWidth = 0;
    private int mHieght = 0;
    private boolean isScreenshot;
    //TUTK解码视频后处理的时间格式及播放状态等
    private MutableLiveData<String> time = new MutableLiveData<>();
    private MutableLiveData<String> date = new MutableLiveData<>();
    private MutableLiveData<Integer> playState = new MutableLiveData<>();
    private MutableLiveData<Boolean> mRecordValue = new MutableLiveData<>();
    private MutableLiveData<Long> mRecordTime = new MutableLiveData<>();
    private MutableLiveData<Boolean> mScreenshotValue = new MutableLiveData<>();

    /**
     * Receives the credentials once all three are set, or null when the 15 second wait runs out.
     */
    private MutableLiveData<TutkEntity> mTutkEntityValue = new MutableLiveData<>();

    public MutableLiveData<String> getTime() {
        return time;
    }

    public MutableLiveData<String> getDate() {
        return date;
    }

    public MutableLiveData<Integer> getPlayState() {
        return playState;
    }

    public MutableLiveData<Boolean> getRecordValue() {
        return mRecordValue;
    }

    public MutableLiveData<Long> getRecordTime() {
        return mRecordTime;
    }

    public MutableLiveData<Boolean> getScreenshotValue() {
        return mScreenshotValue;
    }

    public MutableLiveData<TutkEntity> getTutkEntityValue() {
        return mTutkEntityValue;
    }

    /**
     * 页面初始化
     * @param deviceId 设备id
     */
    public void init(String deviceId){
        // Registering as observer makes later attribute changes arrive in update.
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        mTBDevice.addObserver(this);

        dataPoint = new ArrayList<>();

        mTutkEntity = new TutkEntity();
        // Attributes 88, 89 and 90 carry the stream uid, user name and password, in that order.
        TBAttributeRec tbAttributeRec88 = mTBDevice.getAttributeMap().get(88);
        TBAttributeRec tbAttributeRec89 = mTBDevice.getAttributeMap().get(89);
        TBAttributeRec tbAttributeRec90 = mTBDevice.getAttributeMap().get(90);
        if (tbAttributeRec88 != null && tbAttributeRec89 != null && tbAttributeRec90 != null) {
            mTutkEntity.setTutkUid(tbAttributeRec88.getAsString());
            mTutkEntity.setTutkUserName(tbAttributeRec89.getAsString());
            mTutkEntity.setTutkUserPassword(tbAttributeRec90.getAsString());
            if (mTutkEntity.isFull()) {
                mTutkEntityValue.postValue(mTutkEntity);
            }
        }
        // With incomplete credentials the device is sniffed and a one-shot 15000 ms timer is
        // started, created only if none exists yet.
        if (!mTutkEntity.isFull()) {
            TBSdkManager.getTbCloudManager().sniffingDevice(mTBDevice,null);
            if(mTimerTimeout == null){
                mTimerTimeout = new Timer();
                mTimerTimeout.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mTutkEntityValue.postValue(null);
                    }
                }, 15000);
            }
        }
        // Runs the current attribute map through the same path as live changes, so the entity may
        // be posted a second time here.
        update(mTBDevice,mTBDevice.getAttributeMap());
    }

    /**
     * 遥控机器人
     * @param direction 遥控方向
     */
    public void control(int direction){
        // The list is reused, so it is cleared to make each command carry only attribute 19 with
        // the direction as a byte; a failure is only logged.
        dataPoint.clear();
        dataPoint.add(TBAttribute.newTBAttribute(19, DataTypeEnum.BYTE,direction));
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int errorCode, JSONObject jsonObject) {
                if(errorCode != 0){
                    MyLogger.commLog().i("远程控制失败");
                }
            }
        });
    }

    /**
     * Posts the formatted time and date every 500 ms using resource-defined patterns; a second
     * call does nothing until release clears mTimer.
     */
    public void onTimeDate(Context context) {
        if (mTimer == null) {
            SimpleDateFormat sdfTime = new SimpleDateFormat(context.getString(R.string.camera_time_format));
            SimpleDateFormat sdfDate = new SimpleDateFormat(context.getString(R.string.camera_date_format));
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    time.postValue(sdfTime.format(new Date()));
                    date.postValue(sdfDate.format(new Date()));
                }
            }, 0, 500);
        }
    }

    public void startPlay(TutkEntity tutkEntity, GLFrameRenderer glFrameRenderer) {
        MyLogger.commLog().i("The remote control start play");
        // A stream that is already running is left alone, so the decoder is not re-initialised.
        if (TUTKManager.getInstance().isStart()) return;

        // The decoder starts at 1280x720, and onWidthHeightCallback passes the real stream size to
        // the renderer.
        ConvertManager.getInstance().getJniH262Decode().init(1280, 720, new H262DecodeCallback() {
            @Override
            public void onWidthHeightCallback(int width, int height) {
                //设置显示的分辨率
                glFrameRenderer.update(width, height);
            }

            @Override
            public void onFrameCallback(byte[] frame, int width, int height) {
                // The frame is kept under the lock only when no screenshot is converting it, so
                // screenshot never sees the frame and size change mid-conversion.
                synchronized (RemoteControlActivityViewModel.this) {
                    if (!isScreenshot) {
                        mFrame = frame;
                        mWidth = width;
                        mHieght = height;
                    }
                }
                // yuv420p: Y plane, then U plane, then V plane
                int y_size = width * height;
                // For 1280x720, y_size is 921600, each chroma plane is 230400 bytes, U starts at
                // 921600 and V at 921600 * 5 / 4 = 1152000.
                byte[] y = new byte[y_size];
                byte[] u = new byte[y_size / 4];
                byte[] v = new byte[y_size / 4];
                System.arraycopy(frame, 0, y, 0, y_size);
                System.arraycopy(frame, y_size, u, 0, y_size / 4);
                System.arraycopy(frame, y_size * 5 / 4, v, 0, y_size / 4);
                glFrameRenderer.update(width, height);
                glFrameRenderer.update(y, u, v);
                // mStartRecord holds the recording state: above 0 is the start time of a running
                // recording, -1 means a stop was requested, and 0 means idle. The encoder is
                // stopped here between frames (or on disconnect), not from
                // stopRecord, and true is posted once it has stopped.
                if (mStartRecord > 0) {
                    H264EncodeManager.getInstance().encodec(frame, 0, frame.length);
                }else if(mStartRecord == -1){
                    finishRecord();
                }

            }
        });
        // playState values: -1 when prepare reports a negative state, 0 on start, 1 on disconnect,
        // and 2 after stopPlay.
        TUTKManager.getInstance().start(tutkEntity, new FrameDataCallback() {
            @Override
            public void prepare(int state) {
                if (state < 0) {
                    showLoadingWorkThread(false);
                    playState.postValue(-1);
                }
            }

            @Override
            public void start() {
                showLoadingWorkThread(false);
                playState.postValue(0);
            }

            @Override
            public void onVideo(byte[] frame) {
                ConvertManager.getInstance().getJniH262Decode().decode(frame, 0, frame.length, 90);
            }

            @Override
            public void disconnect() {
                showLoadingWorkThread(false);
                // A running recording is marked stopped and closed at once, because no further
                // frames will arrive to finish it.
                stopRecord();
                finishRecord();
                playState.postValue(1);
            }
        });
    }

    public void stopPlay() {
        TUTKManager.getInstance().stop();
        playState.postValue(2);
    }

    /**
     * The encoder uses the size of the last decoded frame, so both dimensions are 0 if no frame
     * has arrived yet; while a recording is running the call only posts false.
     */
    public void startRecord(String file) {
        if (mStartRecord <= 0){
            H264EncodeManager.getInstance().start(file, mWidth, mHieght, null);
            mStartRecord = System.currentTimeMillis();
            //开始计算总时间
            mRecordTimer = new Timer();
            mRecordTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Posts elapsed milliseconds since mStartRecord every 500 ms.
                    mRecordTime.postValue(System.currentTimeMillis() - mStartRecord);
                }
            }, 0, 500);
        }else{
            //正在录制
            mRecordValue.postValue(false);
        }
    }

    public void stopRecord() {
        if (mStartRecord > 0) {
            // Only marks the stop; the next decoded frame or a disconnect stops the encoder and
            // resets the state to 0.
            mStartRecord = -1;
            // The elapsed-time ticker stops at once even though the encoder stops only later.
            mRecordTimer.cancel();
            mRecordTimer = null;
        }
    }

    /**
     * Synchronized and guarded by the -1 check so the decode thread and a disconnect cannot both
     * stop the encoder; the first caller resets the state to 0 and posts true.
     */
    private synchronized void finishRecord() {
        if (mStartRecord == -1) {
            mStartRecord = 0;
            H264EncodeManager.getInstance().stop();
            mRecordValue.postValue(true);
        }
    }

    /**
     * Runs on a new thread, posting false and hiding the loading indicator when no frame has been
     * decoded yet.
     */
    public void screenshot(String fineName) {
        showLoading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mFrame == null) {
                    mScreenshotValue.postValue(false);
                    showLoadingWorkThread(false);
                    return;
                }
                FileOutputStream s = null;
                try {
                    File file = new File(fineName);
                    if(!file.exists()){
                        file.createNewFile();
                    }
                    s = new FileOutputStream(fineName);
                    synchronized (RemoteControlActivityViewModel.this) {
                        isScreenshot = true;
                        // RGB_565 uses two bytes per pixel, so a 1280x720 frame needs 1843200
                        // bytes.
                        byte[] rgb = new byte[mWidth * mHieght * 2];
                        ConvertManager.getInstance().getJniYUVUtils().yuv420pTorgb565(mFrame, rgb, mWidth, mHieght);
                        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHieght, Bitmap.Config.RGB_565);
                        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgb));
                        // PNG is lossless, so the quality value 90 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, s);
                        s.flush();
                        //释放内存
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        mScreenshotValue.postValue(true);
                        //释放内存
                        if (bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        isScreenshot = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mScreenshotValue.postValue(false);
                }finally {
                    // Runs on success and failure alike, closing the file and hiding the loading
                    // indicator.
                    CloudUtils.closeStream(s);
                    showLoadingWorkThread(false);
                }
            }
        }).start();
    }

    @Override
    public void update(Observable o, Object arg) {
        //handle data point callback
        Map<Integer, TBAttributeRec> upList = (Map<Integer, TBAttributeRec>) arg;
        if(upList.containsKey(88) || upList.containsKey(89) || upList.containsKey(90) ){
            if(upList.containsKey(88)){
                String uid = upList.get(88).getAsString();
                mTutkEntity.setTutkUid(uid);
            }
            if(upList.containsKey(89)){
                String userName = upList.get(89).getAsString();
                mTutkEntity.setTutkUserName(userName);
            }
            if(upList.containsKey(90)){
                String password = upList.get(90).getAsString();
                mTutkEntity.setTutkUserPassword(password);
            }
            // Once all three are set the timeout is cancelled so it cannot later post null over
            // the valid entity.
            if (mTutkEntity.isFull()) {
                if(mTimerTimeout != null){
                    mTimerTimeout.cancel();
                }
                mTutkEntityValue.postValue(mTutkEntity);
            }
        }
    }

    /**
     * Leaves mTBDevice, dataPoint and mTutkEntity null, so init must run again before control or
     * update can be used; the decoder, encoder and stream are shut down last.
     */
    public void release() {
        if(mTBDevice != null){
            mTBDevice.deleteObserver(this);
        }
        mTBDevice = null;

        if(dataPoint != null){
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
            mRecordTimer = null;
        }

        mTutkEntity = null;
        ConvertManager.getInstance().getJniH262Decode().release();
        H264EncodeManager.getInstance().stop();
        TUTKManager.getInstance().release();
    }
}
