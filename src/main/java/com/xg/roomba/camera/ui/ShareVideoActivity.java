/*
 * Plays a local video file on a looping player inside a TextureView and offers share and save
 * actions for it. initData reads the "video" path and "time" extras, sets up the view model and
 * the player, and wires the player's state callbacks to the view model's playback timer, whose
 * millisecond value an observer shows as mm:ss. Playback starts only once the surface texture is
 * available, stops when it is destroyed, and follows onResume/onPause. The buttons call
 * saveToLocal with codes 3, 5 or 6, and the share-state observer reacts to those same codes.
 */
package com.xg.roomba.camera.ui;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.camera.R;
import com.xg.roomba.camera.databinding.CameraActivityShareVideoBinding;
import com.xg.roomba.camera.player.OnPlayListener;
import com.xg.roomba.camera.player.PlayerState;
import com.xg.roomba.camera.player.TBMediaPlayerHelper;
import com.xg.roomba.camera.viewmodel.ShareViewModel;

public class ShareVideoActivity extends BaseActivity<ShareViewModel, CameraActivityShareVideoBinding>
        implements TextureView.SurfaceTextureListener {

    private TBMediaPlayerHelper mPlayer;
    private String video;

    private PopForCommonRemind sharePop;

    @Override
    protected int getLayoutId() {
        return R.layout.camera_activity_share_video;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the launching intent carries extras; getExtras() returns null otherwise and this
        // line throws.
        video = bundle.getString("video");
        vm.init(this, permissionsManager, video, null, 0);

        mPlayer = new TBMediaPlayerHelper(this);
        mPlayer.setLooping(true);
        mPlayer.setOnPlayListener(new OnPlayListener() {
            @Override
            public void onState(PlayerState state) {
                // PLAYING starts the view model's timer and COMPLETION cancels it; every other
                // state leaves the timer as it is.
                if (state == PlayerState.PLAYING) {
                    vm.timing();
                } else if (state == PlayerState.COMPLETION) {
                    vm.cancelTiming();
                }
            }

            @Override
            public void onProgress(int progress, int max) {
            }
        });

        // Bundle.getLong yields 0 when "time" is absent, so 0 is then passed on as the timestamp.
        long time = bundle.getLong("time");
        vm.onTimeDate(this, time, false);
    }

    @Override
    protected void initUi() {
        setTitleBg(R.color.color_434343);
        setTitle(getString(R.string.camera_video));
        setTitleTextColor(getResources().getColor(R.color.white));
        setLeftImage(R.drawable.nav_back_white);
        setStatusBarBg(R.color.color_272727);
        setCenterBg(R.color.black);
        setAndroidNativeLightStatusBar(true);

        sharePop = new PopForCommonRemind(this);
    }

    /**
     * Despite the parameter name, true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (dark icons on a light
     * bar) and false uses LAYOUT_STABLE instead. Both lay content out behind the status bar.
     * Translucency is cleared and bar-background drawing enabled so that the colour set by
     * setStatusBarBg is actually drawn.
     */
    public void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void initListener() {
        mBinding.imageWechat.setOnClickListener(this);
        mBinding.imageFriend.setOnClickListener(this);
        mBinding.imageWeibo.setOnClickListener(this);
        mBinding.imageSavetoloce.setOnClickListener(this);
        // This registration is what starts playback, through onSurfaceTextureAvailable.
        mBinding.surface.setSurfaceTextureListener(this);

        vm.getTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.textTime.setText(s);
            }
        });

        vm.getDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.textDate.setText(s);
            }
        });

        vm.getPlayerTiming().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long l) {
                // Example: 125000 ms gives mm = 2 and ss = 5, shown as "02:05". Minutes are not
                // capped at 59, so 3600000 ms shows "60:00".
                StringBuffer sb = new StringBuffer();
                int mm = (int) (l / 1000 / 60);
                if (mm < 10) {
                    sb.append("0");
                }
                sb.append(mm + ":");

                int ss = (int) (l / 1000 % 60);
                if (ss < 10) {
                    sb.append("0");
                }
                sb.append(ss);
                mBinding.textTiming.setText(sb.toString());
            }
        });

        vm.getShareState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {

                // -1 means failure and 0 cancellation. 3 and 5 are the codes sent by the WeChat
                // and friend buttons and open a reminder popup after saving. Any other code,
                // including 6 from the save button, shows nothing here.
                if (state == -1){
                    SingleToast.show(ShareVideoActivity.this, "分享失败");
                }else if (state == 0){
                    SingleToast.show(ShareVideoActivity.this, "取消分享");
                }else if (state == 3){
                    sharePop.initPopShow(shareListenter, new String[]{"已保存至相册", "由于微信分享限制，请至微信上传视频来分享。"});
                }else if (state == 5){
                    sharePop.initPopShow(shareListenter, new String[]{"已保存至相册", "由于微信分享限制，请至微信朋友圈上传视频来分享。"});
                }
            }
        });

        vm.saveToLocalState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (state){
                    SingleToast.show(ShareVideoActivity.this, "保存成功");
                }else {
                    SingleToast.show(ShareVideoActivity.this, "保存失败");
                }
            }
        });
    }

    /**
     * Confirming the reminder popup only hands this activity to AppUtils.getWechatApi after the
     * base handling.
     */
    private BasePopWindow.OperationPopListener shareListenter = new BasePopWindow.OperationPopListener() {
        @Override
        public void onSure(Object... messages) {
            super.onSure(messages);
            AppUtils.getWechatApi(ShareVideoActivity.this);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // mPlayer is only assigned in initData, so the check covers lifecycle calls that come
        // before it exists.
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.image_wechat) {
            // These codes come back through getShareState (3, 5) or saveToLocalState, which picks
            // the popup text or the toast.
            vm.saveToLocal(this, 3);
        } else if (v.getId() == R.id.image_friend) {
            vm.saveToLocal(this, 5);
        } else if (v.getId() == R.id.image_weibo) {
            // weibo sharing does nothing
        } else if (v.getId() == R.id.image_savetoloce) {
            vm.saveToLocal(this, 6);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onResume/onPause there is no null check here, so this relies on initData having
        // run.
        mPlayer.release();
        vm.release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mPlayer.start(video, mBinding.surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Stops the player before the surface goes away. Returning false tells TextureView not to
        // release the SurfaceTexture itself.
        mPlayer.stop();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
