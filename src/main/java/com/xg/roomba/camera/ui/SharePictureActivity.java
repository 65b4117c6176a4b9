/*
 * Loads the picture path from the intent with Glide, shows the capture time and date, and offers
 * three share buttons and a save button. Each button first hides the time and date labels and asks
 * the view model to capture the picture view with a target code (2, 4, 0 or 6). The screenshot
 * observer then maps that code to a share with the same code or, for 6, to saving locally. Share
 * and save results come back through their own observers as toasts.
 */
package com.xg.roomba.camera.ui;

import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.camera.R;
import com.xg.roomba.camera.databinding.CameraActivitySharePictureBinding;
import com.xg.roomba.camera.viewmodel.ShareViewModel;

import java.io.File;

/**
 * Shows a captured picture and shares or saves it. The picture file passed in is deleted when this
 * screen is left.
 */
public class SharePictureActivity extends BaseActivity<ShareViewModel, CameraActivitySharePictureBinding> {

    /**
     * Path of the picture file from the intent; onDestroy also uses it to delete that file.
     */
    private String picture;

    @Override
    protected int getLayoutId() {
        return R.layout.camera_activity_share_picture;
    }

    @Override
    protected void initData() {
        this.picture = getIntent().getExtras().getString("picture");
        vm.init(this, permissionsManager, null, null, 1);

        Glide.with(SharePictureActivity.this).load(picture).into(mBinding.imagePicture);

        // The capture moment set by the camera screen; getLong returns 0 if the extra is missing.
        long time = getIntent().getExtras().getLong("time");
        vm.onTimeDate(this, time, true);
    }

    @Override
    protected void initUi() {
        setTitleBg(R.color.color_434343);
        setTitle(getString(R.string.camera_picture));
        setTitleTextColor(getResources().getColor(R.color.white));
        setLeftImage(R.drawable.nav_back_white);
        setStatusBarBg(R.color.color_272727);
        setCenterBg(R.color.black);
        setAndroidNativeLightStatusBar(true);
    }

    /**
     * Clearing the translucent flag and adding the bar-background flag lets the window paint its
     * own status bar colour. With dark true the bar icons become dark and content lays out under
     * the bar; with false the layout is kept stable instead.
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

        //  当前时间
        vm.getTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                mBinding.textTime.setText(time);
            }
        });

        //  当前日期
        vm.getDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String date) {
                mBinding.textDate.setText(date);
            }
        });

        //  分享状态
        vm.getShareState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // State 1 shows no toast, and values outside -2 to 1 match no branch.
                if (state == -1) {
                    SingleToast.show(SharePictureActivity.this, getString(R.string.camera_share_failure));
                } else if (state == 0) {
                    SingleToast.show(SharePictureActivity.this, getString(R.string.camera_share_cancle));
                } else if (state == 1) {

                } else if (state == -2) {
                    SingleToast.show(SharePictureActivity.this, getString(R.string.camera_share_not_client));
                }
            }
        });

        //  保存到本地
        vm.saveToLocalState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    SingleToast.show(SharePictureActivity.this, getString(R.string.camera_save_success));
                } else {
                    SingleToast.show(SharePictureActivity.this, getString(R.string.camera_save_failure));
                }
            }
        });

        //  截屏
        vm.screenshotValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // The code passes through unchanged, so it must match the one given to screenshot
                // in onClick: 2, 4 and 0 share, and 6 saves.
                if (state == 2) {
                    vm.share(SharePictureActivity.this, 2);
                } else if (state == 4) {
                    vm.share(SharePictureActivity.this, 4);
                } else if (state == 0) {
                    vm.share(SharePictureActivity.this, 0);
                } else if (state == 6) {
                    vm.saveToLocal(SharePictureActivity.this, 6);
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The labels are hidden on every click, even clicks the base class handles, and nothing
        // here shows them again.
        mBinding.textTime.setVisibility(View.GONE);
        mBinding.textDate.setVisibility(View.GONE);
        // 分享到微信
        if (v.getId() == R.id.image_wechat) {
            // The checks are separate ifs, but a view has one id, so at most one capture runs per
            // click.
            vm.screenshot(this, mBinding.imagePicture, 2);
        }
        // 分享到朋友圈
        if (v.getId() == R.id.image_friend) {
            vm.screenshot(this, mBinding.imagePicture, 4);
        }
        // 分享到微博
        if (v.getId() == R.id.image_weibo) {
            vm.screenshot(this, mBinding.imagePicture, 0);
        }
        // 保存到本地
        if (v.getId() == R.id.image_savetoloce) {
            vm.screenshot(this, mBinding.imagePicture, 6);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.release();
        // Removes the picture received from the camera screen when this screen is left for good;
        // a screen made again after a configuration change loads it from the same intent.
        File f = new File(picture);
        if (isFinishing() && f.exists()) {
            f.delete();
        }
    }
}
