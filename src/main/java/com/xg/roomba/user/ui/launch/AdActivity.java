/*
 * Splash screen that shows a locally stored ad image with a countdown, then routes the user
 * onward. The ad entity comes from the launching intent. Its file path supplies the image, and its
 * link path, if any, makes the image tappable to open a web page. skipPage moves on only when the
 * countdown has stopped and no ad page is open. It chooses the guide on first launch, otherwise
 * home for a logged-in user or the login screen.
 */
package com.xg.roomba.user.ui.launch;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.SPHelper;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.AdEntity;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityAdBinding;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.views.TimingView;

import java.io.File;

/**
 * 广告页
 */


@Route(path = RouterRuler.ROUTER_PATH_LAUNCH_AD)
public class AdActivity extends BaseActivity<BaseViewModel, ActivityAdBinding> {

    private AdEntity mAdEntity;

    /**
     * True while the ad's web page is open, so the countdown finishing in the meantime does not
     * leave this screen.
     */
    private boolean isDetails = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData() {
        mAdEntity = getIntent().getExtras().getParcelable("ad");
    }

    @Override
    protected void initUi() {
        hintViewTop();
        setToolbarShow(false);
        AppUtils.hideBottomUIMenu(this);
        // With no entity or an empty file path, no image is loaded.
        if (mAdEntity != null && !TextUtils.isEmpty(mAdEntity.getFilePath())) {
            Glide.with(AdActivity.this).load(Uri.fromFile(new File(mAdEntity.getFilePath())))
                    .into(mBinding.imageAd);
        }

        mBinding.viewTiming.startAnim();
        setEnableFlingBack(false);
    }

    @Override
    protected void initListener() {
        // The image only gets a click listener when there is a link, which is what lets the image
        // branch in onClick use mAdEntity without a null check.
        if (mAdEntity != null && !TextUtils.isEmpty(mAdEntity.getLinkPath())) {
            mBinding.imageAd.setOnClickListener(this);
        }
        mBinding.btnSkip.setOnClickListener(this);
        mBinding.viewTiming.setOnTimingListener(new TimingView.OnTimingListener() {
            @Override
            public void onStart() {

            }

            // The countdown ending is the normal way out of this screen.
            @Override
            public void onFinish() {
                skipPage();
            }
        });
    }

    public void skipPage() {
        // Both guards must pass; for example, returning from the ad page while the countdown is
        // still running does nothing here, and navigation waits for a later call.
        if (!mBinding.viewTiming.isRunning() && !isDetails) {
            if (SPHelper.isFirstLaunch()) {
                RouterRuler.getInstance().startGuideActivity(AdActivity.this);
            } else {
                if (TBSdkManager.getTBUserManager().hasLogin()) {
                    RouterRuler.getInstance().startHomeActivity(AdActivity.this);
                } else {
                    startActivity(new Intent(AdActivity.this, ActivityForLogin.class));
                    // The login screen is started directly and this screen is finished, so back
                    // does not return to the ad.
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_skip) {
            // Skip only stops the countdown; it does not call skipPage directly.
            mBinding.viewTiming.stopAnim();
        } else if (v.getId() == R.id.image_ad) {
            isDetails = true;
            Intent intent = new Intent(AdActivity.this, CommonWebPageActivity.class);
            intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, mAdEntity.getLinkPath());
            intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, mAdEntity.getTitle());
            // Request code 100 is the one onActivityResult checks before resuming navigation.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for any returning request, so the details guard no longer blocks skipPage.
        isDetails = false;
        if (requestCode == 100) {
            skipPage();
        }
    }
}
