/*
 * Shows a live camera stream with hold-to-move direction buttons and screenshot and recording
 * controls, all driven through the view model. Playback needs both the stream entity from the view
 * model and a created drawing surface, so whichever arrives second calls startPlay; the isPrepare
 * flag and mTutkEntity field hold that shared state. onStart builds a new surface and renderer
 * each time and onStop tears them down, so playback follows the screen's visibility. Screenshot
 * and recording first go through a storage permission request, and the success callback builds the
 * file path that the result observers later read back.
 */
package com.xg.roomba.camera.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.convert.es.GLFrameRenderer;
import com.velrivik.convert.es.GLFrameSurface;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.camera.R;
import com.xg.roomba.camera.databinding.CameraActivityRemoteControlBinding;
import com.xg.roomba.camera.entity.TutkEntity;
import com.xg.roomba.camera.viewmodel.RemoteControlActivityViewModel;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.utils.MyLogger;

import java.io.File;

@Route(path = RouterRuler.ROUTER_PATH_REMOTE_CONTROL)
public class RemoteControlActivity extends BaseActivity<RemoteControlActivityViewModel,CameraActivityRemoteControlBinding> implements View.OnTouchListener {

    private GLFrameSurface mSurface;
    private GLFrameRenderer mGLFRenderer;

    /**
     * True only between surfaceCreated and surfaceDestroyed or onStop; it decides whether an
     * arriving entity starts play at once.
     */
    private boolean isPrepare=false;
    /**
     * Last non-null stream entity; it is not cleared in onStop, so a new surface can restart play
     * without waiting for another entity.
     */
    private TutkEntity mTutkEntity;
    private String mDeviceId;

    /**
     * Capture start time in milliseconds, passed as the time extra to both share screens.
     */
    private long mTime;
    /**
     * Path of the current recording; the record observer reads it to find the file and check its
     * size.
     */
    private String mRecordFilePath;
    private String mScreenshotFilePath;//截图后图片的地址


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
        // getExtras() returns null when the launching intent has no extras, and this line then
        // throws, so callers must supply the deviceId key.
        this.mDeviceId = getIntent().getExtras().getString("deviceId");

        vm.init(mDeviceId);

        vm.onTimeDate(this);
    }

    @Override
    protected void initListener() {
        mBinding.imageUp.setOnTouchListener(this);
        mBinding.imageLeft.setOnTouchListener(this);
        mBinding.imageRight.setOnTouchListener(this);
        mBinding.imageCancel.setOnClickListener(this);
        mBinding.imageShot.setOnClickListener(this);
        mBinding.imageVideo.setOnClickListener(this);
        mBinding.imageStopVideo.setOnClickListener(this);

        //  当前时间
        vm.getTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                mBinding.textLoadingTime.setText(time);
                mBinding.textTime.setText(time);
            }
        });

        //  当前日期
        vm.getDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String date) {
                mBinding.textLoadingDate.setText(date);
                mBinding.textDate.setText(date);
            }
        });

        //  tutkEntity  可用于播放视频
        vm.getTutkEntityValue().observe(this, new Observer<TutkEntity>() {
            @Override
            public void onChanged(TutkEntity tutkEntity) {
                // A null entity means fetching it failed, and the screen closes instead of
                // waiting.
                if(tutkEntity!=null){
                    mTutkEntity=tutkEntity;
                    //  开始播放
                    if(isPrepare){
                        vm.startPlay(mTutkEntity,mGLFRenderer);
                    }
                }else{
                    //  获取失败
                    SingleToast.show(RemoteControlActivity.this,getString(R.string.camera_tutk_failure));
                    onBackPressed();
                }
            }
        });

        //  播放状态
        vm.getPlayState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Any negative value counts as failure, not just -1; values above 2 match no
                // branch and change nothing.
                if (state < 0) {
                    //  播放失败  退出
                    MyLogger.commLog().i("播放失败!!!");
                    SingleToast.show(RemoteControlActivity.this, getString(R.string.camera_play_failure));
                    onBackPressed();
                } else if (state == 0) {
                    //  播放开始
                    MyLogger.commLog().i("播放开始!!!");
                    mBinding.layoutLoading.setVisibility(View.GONE);
                } else if (state == 1) {
                    //  与摄像头断开连接  退出
                    MyLogger.commLog().i("与摄像头断开连接!!!");
                    onBackPressed();
                } else if (state == 2) {
                    //  播放停止
                    MyLogger.commLog().i("播放停止!!!");
                    mBinding.layoutLoading.setVisibility(View.VISIBLE);
                }
            }
        });

        //  录制
        vm.getRecordValue().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Any result, success or not, brings back the idle buttons that the record-time
                // observer hid.
                mBinding.imageStopVideo.setVisibility(View.GONE);
                mBinding.imageTiming.setVisibility(View.GONE);
                mBinding.textTiming.setVisibility(View.GONE);
                mBinding.imageCancel.setVisibility(View.VISIBLE);
                mBinding.imageShot.setVisibility(View.VISIBLE);
                mBinding.imageVideo.setVisibility(View.VISIBLE);
                if (isSuccess && !TextUtils.isEmpty(mRecordFilePath)) {
                    File f = new File(mRecordFilePath);
                    if (f.exists()) {
                        // Files of 100 KiB or less (102400 bytes, this size included) count as too
                        // short and are deleted instead of shared.
                        if (f.length() > 100 * 1024) {
                            Intent intent = new Intent(RemoteControlActivity.this, ShareVideoActivity.class);
                            intent.putExtra("video", mRecordFilePath);
                            intent.putExtra("time", mTime);
                            startActivity(intent);
                        } else {
                            //小于100kb 就删除掉
                            f.delete();
                            MyLogger.commLog().i("录制时间太短!!!" + mRecordFilePath);
                        }
                    }
                } else {
                    MyLogger.commLog().i("录制视频失败!!!");
                }
            }
        });

        //  录制视频的时间
        vm.getRecordTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                // Each tick switches the controls to recording mode, so the capture buttons stay
                // hidden until the record result arrives.
                mBinding.imageStopVideo.setVisibility(View.VISIBLE);
                mBinding.imageTiming.setVisibility(View.VISIBLE);
                mBinding.imageCancel.setVisibility(View.GONE);
                mBinding.imageShot.setVisibility(View.GONE);
                mBinding.imageVideo.setVisibility(View.GONE);
                StringBuffer sb = new StringBuffer();
                // Formats the elapsed milliseconds as mm:ss; for example 75000 gives t = 1 and i =
                // 15, shown as 01:15. Minutes are not capped, so 6000000 shows as 100:00.
                int t = (int) (time / 1000 / 60);
                if (t < 10) {
                    sb.append("0");
                }
                sb.append(t + ":");
                int i = (int) (time / 1000 % 60);
                if (i < 10) {
                    sb.append("0");
                }
                sb.append(i);
                mBinding.textTiming.setVisibility(View.VISIBLE);
                mBinding.textTiming.setText(sb);
            }
        });

        //  截图
        vm.getScreenshotValue().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess && !TextUtils.isEmpty(mScreenshotFilePath)) {
                    Intent intent = new Intent(RemoteControlActivity.this, SharePictureActivity.class);
                    intent.putExtra("picture", mScreenshotFilePath);
                    intent.putExtra("time", mTime);
                    startActivity(intent);
                } else {
                    MyLogger.commLog().i("截图失败!!!");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        MyLogger.commLog().i("The remote control onStart");

        // Runs on every start, so each return from onStop gets a new surface and renderer.
        showLoading();
        //  构造SurfaceView
        mSurface = new GLFrameSurface(this);
        mSurface.setKeepScreenOn(true);
        //  构造render
        mGLFRenderer=new GLFrameRenderer(mSurface);
        mSurface.setRenderer(mGLFRenderer);
        // The surface callbacks fire only once the view is attached here.
        mBinding.flSurface.addView(mSurface);

        //  surface监听
        mSurface.setCallBack(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MyLogger.commLog().i("The remote control surfaceCreated");
                // Marks the surface ready; if an entity is already stored, play starts now,
                // otherwise the entity observer starts it.
                isPrepare=true;
                //  开始播放
                if(mTutkEntity!=null){
                    vm.startPlay(mTutkEntity,mGLFRenderer);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clearing the flag keeps the entity observer from handing a renderer without a
                // surface to startPlay.
                isPrepare=false;
                vm.stopPlay();
                MyLogger.commLog().i("The remote control surfaceDestroyed");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLogger.commLog().i("The remote control onStop");
        // Clearing the flag before anything else means an entity arriving after this point is only
        // stored, not played.
        isPrepare=false;
        vm.stopPlay();
        mBinding.flSurface.removeView(mSurface);
        // Dropping the callback and both references leaves onStart to build everything from
        // scratch.
        mSurface.setCallBack(null);
        mSurface=null;
        mGLFRenderer=null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.image_cancel) {
            onBackPressed();
        } else if (v.getId() == R.id.image_shot) {
            // Request code 100 means screenshot and 101 means recording; onPermissionsSuccess
            // starts the matching action.
            permissionsManager.requestPermissions(100, this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.image_video) {
            permissionsManager.requestPermissions(101, this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v.getId() == R.id.image_stop_video) {
            vm.stopRecord();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Holding a button drives the robot: 1 goes ahead, 3 turns left, 5 turns right. Releasing
        // it sends 0 to stop. Returning true consumes ACTION_DOWN, which is what makes Android
        // deliver the matching ACTION_UP to this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //  控制摄像头
                if (v.getId() == R.id.image_up) {
                    vm.control(1);
                } else if (v.getId() == R.id.image_left) {
                    vm.control(3);
                } else if (v.getId() == R.id.image_right) {
                    vm.control(5);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //  停止摄像头
                if (v.getId() == R.id.image_up || v.getId() == R.id.image_left || v.getId() == R.id.image_right) {
                    vm.control(0);
                }
                break;
        }
        return true;
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        if (requestCode == 100) {
            //  截图
            mTime = System.currentTimeMillis();
            // The timestamp is appended straight to the folder string, so that string must end
            // with a separator. This timestamp is read separately from mTime and can differ from
            // it by a few milliseconds.
            mScreenshotFilePath = FileConstant.getTempPictureDir(RemoteControlActivity.this) + "acme_" + System.currentTimeMillis() + ".png";
            vm.screenshot(mScreenshotFilePath);
        } else if (requestCode == 101) {
            //  录制
            mTime = System.currentTimeMillis();
            // The path is the same as for screenshots but ends in .mp4, and it is kept so the
            // record observer can find the file after stopRecord.
            mRecordFilePath = FileConstant.getTempVideoDir(RemoteControlActivity.this) + "acme_" + System.currentTimeMillis() + ".mp4";
            vm.startRecord(mRecordFilePath);
        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        // Both capture requests show the same message when storage permission is refused.
        if (requestCode == 100 || requestCode == 101) {
            SingleToast.show(RemoteControlActivity.this, getString(R.string.camera_open_read_write_permission_failed));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the view model's resources are released.
        vm.stopPlay();
        vm.release();
    }
}
