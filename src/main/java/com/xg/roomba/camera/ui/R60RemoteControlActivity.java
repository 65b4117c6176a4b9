/*
 * Remote-control screen for a camera device: it opens or reuses a live-video session, shows the
 * stream in a GL view, sends drive commands while direction buttons are held, and takes
 * screenshots and recordings. initData resolves the device uid, prepares the view model and calls
 * liveLogin, which either takes the session held by RenderHolder or creates one, then starts video
 * or connects. The view model reports back through LiveData watched in initListener: play state
 * drives retries and exits, record value and record time switch the recording controls, and
 * screenshot value opens the share screen. onBackPressed and onDestroy both tear the session down
 * through liveLogout.
 */
package com.xg.roomba.camera.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.ldvideo.JniUtils;
import com.briletor.android.livemulti.pgLibLiveMultiRender;
import com.briletor.android.livemulti.pgLibLiveMultiView;
import com.briletor.plugin.android.pgDevVideoOut;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.camera.R;
import com.xg.roomba.camera.databinding.CameraActivityRemoteControlBinding;
import com.xg.roomba.camera.devextend.VideoPlayViewGL;
import com.xg.roomba.camera.utils.PgLibLoopRecord;
import com.xg.roomba.camera.utils.RenderHolder;
import com.xg.roomba.camera.viewmodel.R60RemoteControlViewModel;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.utils.MyLogger;

import java.io.File;

@Route(path = RouterRuler.ROUTER_PATH_R60_REMOTE_CONTROL)
public class R60RemoteControlActivity extends BaseActivity<R60RemoteControlViewModel, CameraActivityRemoteControlBinding> implements View.OnTouchListener {
    /**
     * Copied from RenderHolder when a session is reused and refreshed in onRestart; stays false
     * for a newly created session, which makes liveLogin connect instead of starting video
     * directly.
     */
    private Boolean mLoginState = false;
    /**
     * These codes match the integers the play-state observer switches on: 0 hides the loading
     * layout, 1 retries the connection, 2 and 4 leave at once, and 3 leaves only if playback has
     * not begun.
     */
    public static final int START_PLAY = 0;
    public static final int CONNECT_P2P_SERVICE_FAIL = 1;
    public static final int LOGIN_SERVICE_FAIL = 2;
    public static final int CONNECT_TIME_OUT = 3;
    public static final int KICKOUT = 4;

    private pgLibLiveMultiRender mLive;
    private SurfaceView m_WndInternal;
    private FrameLayout m_frLayout;
    private VideoPlayViewGL m_WndExtGL = null;

    /**
     * Passed as the frame size to vm.screenshot with the latest frame bytes; they equal the
     * 1280x960 mode requested in liveLogin.
     */
    private int inHeight = 960, inWidth = 1280;
    /**
     * Derived at field initialisation from inWidth: 1280 * 2 / 5 - 1 = 511.
     */
    private int Radius = inWidth * 2 / 5 - 1;
    /**
     * Only the ratio matters: liveLogin uses it to size the player height.
     */
    private int outHeight = 480, outWidth = 640;
    private float mAngle_x = 75f, mAngle_y = -30f;
    private boolean isPlaying = false;
    /**
     * Each offline report reconnects while this is still >= 0 and then decrements, so starting at
     * 3 gives four reconnects (at 3, 2, 1, 0) and the fifth offline report leaves the screen.
     */
    private int retryTime = 3;
    private PgLibLoopRecord m_LoopRecord;
    private JniUtils mJniUtils;

    private String mDeviceId, mDeviceUid;
    private ImageView mIv_result;
    private Bitmap myBitmap;
    /**
     * Latest frame bytes pushed by the view model; null until the first frame arrives, and a
     * screenshot uses whatever is current.
     */
    private byte[] mByteArray;
    /**
     * Set when a screenshot or recording starts and handed to the share screen as the "time"
     * extra.
     */
    private long mTime;
    private String mRecordFilePath, mScreenshotFilePath;
    /**
     * Last value reported by getRecordValue; stopRecord only acts while it is 1.
     */
    private int mRecordValue = 0;
    /**
     * Flips between 0 and 1 on every record-time tick so the timing icon blinks.
     */
    private int mCycleFlag = 0;

    private float downX;
    private float downY;
    private float moveX;
    private float moveY;

    //通过Handler来控制车子
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            vm.control(msg.what);
            myHandler.sendEmptyMessageDelayed(msg.what, 150);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.camera_activity_remote_control;
    }

    @Override
    protected void initUi() {
        setToolbarShow(false);
        setEnableFlingBack(false);
        hintViewTop();
    }

    @Override
    protected void initData() {
        // Expects the launching intent to carry a "deviceId" extra.
        mDeviceId = getIntent().getExtras().getString("deviceId");
        // Falls back to the virtual device's uid when the id is not a known device; if neither
        // exists mDeviceUid stays null.
        if (TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(mDeviceId) != null) {
            mDeviceUid = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(mDeviceId).getDeviceUid();
        } else {
            if (TBSdkManager.getTBDeviceManager().getVirtualDevices() != null) {
                mDeviceUid = TBSdkManager.getTBDeviceManager().getVirtualDevices().getDeviceUid();
            }
        }
        vm.init(mDeviceId);
        vm.onTimeDate(this);

        //A.初始化LIVE对象
        liveLogin();
    }

    private void liveLogin() {
        // A session kept in RenderHolder is reused together with its login state; otherwise a new
        // one is created and handed to the view model, and on failure the method returns before
        // any view or connection is set up.
        if (RenderHolder.getLive() != null) {
            mLive = RenderHolder.getLive();
            mLoginState = RenderHolder.getLoginState();
        } else {
            mLive = new pgLibLiveMultiRender();
            boolean b = vm.initLive(this, mDeviceUid, mLive);
            if (!b) return;
        }
        //设置LIVE分辨率
        mLive.VideoModeSize(12, 1280, 960);

        // 视频播放初始化
        m_WndInternal = pgLibLiveMultiView.Get("view0");

        m_frLayout = mBinding.flSurface;

        //初始化视频播放
        m_WndExtGL = new VideoPlayViewGL(R60RemoteControlActivity.this);
        //压缩播放比例
        int mHeigh = DensityUtil.getScreenWidth(this) * outHeight / outWidth;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeigh);
        //居中
        params.gravity = Gravity.CENTER;
        m_frLayout.addView(m_WndExtGL, params);
        m_WndExtGL.setVisibility(View.VISIBLE);
        //B.初始化视频录制布局、
        m_LoopRecord = new PgLibLoopRecord();
        mJniUtils = new JniUtils();
        // Both callbacks are wired before the stream is started or connected below; liveLogout
        // later clears the video-out callback.
        vm.setRenderEventListener(mLive);
        vm.setVideoOutCallback(m_WndExtGL);
        // Video starts directly only when a reused session is logged in and Connected reports 0;
        // in every other case the device is connected first.
        if (mLoginState && mLive.Connected(mDeviceUid) == 0) {
            vm.videoStart(mLive, mDeviceUid, m_WndInternal);
        } else {
            //C.连接
            vm.liveConnect(mLive, mDeviceUid, m_WndInternal);
        }

    }

    @Override
    protected void initListener() {
        // Direction buttons use touch events rather than clicks so a command keeps repeating while
        // the finger stays down.
        mBinding.imageUp.setOnTouchListener(this);
        mBinding.imageLeft.setOnTouchListener(this);
        mBinding.imageRight.setOnTouchListener(this);
        // Clicks land in onClick, which dispatches on the view id.
        mBinding.imageCancel.setOnClickListener(this);
        mBinding.imageShot.setOnClickListener(this);
        mBinding.imageVideo.setOnClickListener(this);
        mBinding.imageStopVideo.setOnClickListener(this);

        vm.getTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                mBinding.textLoadingTime.setText(time);
                mBinding.textTime.setText(time);
            }
        });

        vm.getDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String date) {
                mBinding.textLoadingDate.setText(date);
                mBinding.textDate.setText(date);
            }
        });

        vm.getImageByteArr().observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] b) {
                mByteArray = b;
                MyLogger.commLog().d("receiveImageByteArr");
            }
        });

        vm.getNetWorkState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // 0 hides the warning, 1 shows a toast and leaves the screen, any other value
                // shows the poor-network warning.
                if (type == 0) {
                    mBinding.textNetWorkState.setVisibility(View.GONE);
                } else if (type == 1) {
                    mBinding.textNetWorkState.setVisibility(View.GONE);
                    mBinding.textNetWorkState.setText(R.string.camera_net_work_serious_and_force_finish);
                    playToast(R.string.camera_net_work_serious_and_force_finish);
                    onBackPressed();
                } else {
                    mBinding.textNetWorkState.setVisibility(View.VISIBLE);
                    mBinding.textNetWorkState.setText(R.string.camera_net_work_no_good);
                }
            }
        });

        vm.getPlayState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Only the first 0 hides the loading layout; later ones just keep isPlaying true.
                if (type == 0) {
                    if (isPlaying) {
                    } else {
                        MyLogger.commLog().i("start play!!!");
                        mBinding.layoutLoading.setVisibility(View.GONE);
                        vm.dismissLoading();
                    }
                    isPlaying = true;
                } else if (type == 1) {
                    MyLogger.commLog().i(R.string.camera_r60_offline);
                    if (retryTime >= 0) {
                        vm.liveConnect(mLive, mDeviceUid, m_WndInternal);
                        retryTime--;
                    } else {
                        playToast(R.string.camera_r60_offline);
                        onBackPressed();
                    }
                } else if (type == 2) {
                    MyLogger.commLog().i(R.string.camera_r60_login_fail);
                    playToast(R.string.camera_r60_login_fail);
                    onBackPressed();
                } else if (type == 3) {
                    // A timeout is ignored once playback has started.
                    if (isPlaying) {

                    } else {
                        MyLogger.commLog().i(R.string.camera_connect_time_out);
                        playToast(R.string.camera_connect_time_out);
                        onBackPressed();
                    }
                } else if (type == 4) {
                    MyLogger.commLog().i(getString(R.string.camera_r60_kickout));
                    playToast(getString(R.string.camera_r60_kickout));
                    onBackPressed();
                }
            }
        });

        vm.getRecordValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Any record value first restores the idle controls; after that, -1 and -2 only
                // toast.
                mBinding.imageStopVideo.setVisibility(View.GONE);
                mBinding.imageTiming.setVisibility(View.GONE);
                mBinding.imageCancel.setVisibility(View.VISIBLE);
                mBinding.imageShot.setVisibility(View.VISIBLE);
                mBinding.imageVideo.setVisibility(View.VISIBLE);
                mRecordValue = i;
                // A finished recording (0) with a pending path is checked on disk: above 100 KB
                // (102,400 bytes) it opens the share screen, otherwise the file is deleted, so an
                // 80,000-byte file is discarded.
                if (i == 0 && !TextUtils.isEmpty(mRecordFilePath)) {
                    File file = new File(mRecordFilePath);
                    if (file.exists()) {
                        if (file.length() > 1024 * 100) {
                            Intent intent = new Intent(R60RemoteControlActivity.this, ShareVideoActivity.class);
                            intent.putExtra("video", mRecordFilePath);
                            intent.putExtra("time", mTime);
                            startActivity(intent);
                        } else {
                            file.delete();
                            playToast(R.string.camera_record_fail_for_too_short);
                        }
                    } else {
                        playToast(R.string.camera_record_fail_for_file_not_exist);
                    }
                } else if (i == -1) {
                    playToast(R.string.camera_record_start_fail);
                } else if (i == -2) {
                    playToast(R.string.camera_record_already_start);
                }
            }
        });

        vm.getRecordTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long l) {
                // Each tick shows the recording controls; with mCycleFlag at 0 the timing icon is
                // shown and the flag becomes 1, so the next tick hides it.
                mBinding.imageStopVideo.setVisibility(View.VISIBLE);
                mBinding.imageTiming.setVisibility(View.VISIBLE);
                mBinding.imageCancel.setVisibility(View.INVISIBLE);
                mBinding.imageShot.setVisibility(View.INVISIBLE);
                mBinding.imageVideo.setVisibility(View.INVISIBLE);
                if (mCycleFlag == 0) {
                    mBinding.imageTiming.setVisibility(View.VISIBLE);
                } else {
                    mBinding.imageTiming.setVisibility(View.GONE);
                }
                mCycleFlag = 1 - mCycleFlag;
            }
        });

        vm.getScreenshotValue().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isScreenshot) {
                // The share screen opens only when the view model reports success and a target
                // path was set.
                if (isScreenshot && !TextUtils.isEmpty(mScreenshotFilePath)) {
                    Intent intent = new Intent(R60RemoteControlActivity.this, SharePictureActivity.class);
                    intent.putExtra("picture", mScreenshotFilePath);
                    intent.putExtra("time", mTime);
                    startActivity(intent);
                } else {
                    MyLogger.commLog().i("screenshot fail!!!");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clearing the path before stopRecord means the record value that follows skips the share
        // or delete handling when leaving the screen.
        mRecordFilePath = "";
        stopRecord();
        liveLogout();
        vm.dismissLoading();
        finish();
    }

    @Override
    protected void onRestart() {
        // On return, the shared login state decides: logged in but not connected reconnects,
        // logged out finishes the activity.
        mLoginState = RenderHolder.getLoginState();
        if (mLoginState) {
            if (mLive.Connected(mDeviceUid) != 0) {
                vm.liveConnect(mLive, mDeviceUid, m_WndInternal);
            }
        } else {
            finish();
        }
        super.onRestart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stops playback, clears the video-out callback, releases the internal view, removes the GL
     * view and releases the view model. The null checks mean a second call (onBackPressed then
     * onDestroy) skips the view cleanup, while stopPlay and release run again.
     */
    private void liveLogout() {
        vm.stopPlay(mLive, mDeviceUid);
        pgDevVideoOut.SetCallback(null);
        if (m_WndInternal != null) {
            pgLibLiveMultiView.Release(m_WndInternal);
            m_WndInternal = null;
        }
        if (m_WndExtGL != null) {
            m_frLayout.removeView(m_WndExtGL);
            m_WndExtGL = null;
        }
        vm.release();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.image_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.image_shot) {
            // Request code 100 means screenshot and 101 means recording; the outcome arrives in
            // onPermissionsSuccess or onPermissionsFailure.
            permissionsManager.requestPermissions(100, this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.image_video) {
            permissionsManager.requestPermissions(101, this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.image_stop_video) {
            stopRecord();
        }
    }

    private void stopRecord() {
        // Only sends a stop when the last record value says recording is running.
        if (mRecordValue == 1) {
            vm.stopRecord(mLive, mDeviceUid);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN starts the repeating command (1 for up, 3 for left, 4 for right); ACTION_UP
        // or ACTION_CANCEL stops it. Returning true consumes the gesture, which is needed for the
        // later ACTION_UP to reach this listener.
        if (view == mBinding.imageUp) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myHandler.sendEmptyMessage(1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Passing null clears every pending message, whichever button queued it.
                    myHandler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
        } else if (view == mBinding.imageLeft) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myHandler.sendEmptyMessage(3);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    myHandler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
        } else if (view == mBinding.imageRight) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myHandler.sendEmptyMessage(4);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    myHandler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
        }
        return true;
    }


    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        if (requestCode == 100) {
            mTime = System.currentTimeMillis();
            // The name uses a second currentTimeMillis call, so it can differ slightly from mTime.
            mScreenshotFilePath = FileConstant.getTempPictureDir(this) + "xiaogou_" + System.currentTimeMillis() + ".png";
            // The picture is built from the last received frame bytes at 1280x960.
            vm.screenshot(mByteArray, mScreenshotFilePath, inWidth, inHeight);
        } else if (requestCode == 101) {
            mTime = System.currentTimeMillis();
            // Recordings are written to the clean-history directory; the record-value observer
            // later checks this path.
            mRecordFilePath = FileConstant.getCleanHistoryDir(this) + "xiaogou_" + System.currentTimeMillis() + ".mp4";
            vm.startRecord(mLive, mDeviceUid, mRecordFilePath);
        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        if (requestCode == 100 || requestCode == 101) {
            SingleToast.show(this, getString(R.string.camera_open_read_write_permission_failed));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating drive commands before the session is torn down.
        myHandler.removeCallbacksAndMessages(null);
        liveLogout();
        if (myBitmap != null && !myBitmap.isRecycled()) {
            myBitmap.recycle();
            myBitmap = null;
        }
        super.onDestroy();
    }
}
