/*
 * Starts the app at launch: applies the saved language, initialises the cloud SDK and then the
 * view model, and waits for the view model's ad result to choose the next screen. On a first
 * launch it shows a privacy dialog instead. The dialog's links ask the view model for document
 * URLs, which come back through three LiveData observers and open in a web page activity.
 * Otherwise it opens the first ad if there is one, or else the home or login screen depending on
 * login state.
 */
package com.xg.roomba.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.pop.PrivacyPolicyDialog;
import com.velrivik.lib.common.utils.AppStatusManager;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.LanguageUtil;
import com.velrivik.lib.common.utils.SPHelper;
import com.xg.roomba.R;
import com.xg.roomba.app.MyApp;
import com.xg.roomba.cloud.api.impl.TBSdkInitCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.AdEntity;
import com.xg.roomba.databinding.ActivityMainBinding;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.viewmodel.WelcomeViewModel;

import java.util.List;

@Route(path = RouterRuler.ROUTER_PATH_WELCOME_ACTIVITY)
public class WelcomeActivity extends BaseActivity<WelcomeViewModel, ActivityMainBinding> {

    /**
     * Assigned each time the ad result arrives on a first launch; each new dialog replaces any
     * earlier reference.
     */
    private PrivacyPolicyDialog policyDialog;

    @Override
    protected void onCreate(Bundle block) {
        // Both the application and this activity get the stored language before super.onCreate
        // runs, so the base class setup already happens under that locale.
        LanguageUtil.changeAppLanguage(BaseApplication.getApp(), SPHelper.getLanguage());
        LanguageUtil.changeActivityLanguage(this, SPHelper.getLanguage());
        // The same status value is set again when the ad result arrives.
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(block);
    }

    @Override
    protected void initData() {
        // vm.init is called only from this callback, so view model work starts after the cloud SDK
        // reports back; the init code and message are ignored, so a failed init still proceeds.
        MyApp.getApp().initCloud(new TBSdkInitCallback() {
            @Override
            public void onInit(int init, String msg) {
                vm.init(WelcomeActivity.this);
            }
        });
    }

    @Override
    protected void initUi() {
        hintViewTop();
        setToolbarShow(false);
        AppUtils.hideBottomUIMenu(this);
        setEnableFlingBack(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        // The view model is released after the base class teardown.
        super.onDestroy();
        vm.release();
    }

    @Override
    protected void initListener() {
        vm.getAdResult().observe(this, new Observer<List<AdEntity>>() {
            @Override
            public void onChanged(List<AdEntity> ad) {
                AppStatusManager.getInstance().setAppStatus(1);
                // The first-launch check takes priority: the ad list is not looked at, and the
                // method returns right after showing the dialog.
                if (SPHelper.isFirstLaunch()) {
                    policyDialog = new PrivacyPolicyDialog(WelcomeActivity.this);
                    policyDialog.setOnTextClickListener(new PrivacyPolicyDialog.onTextClickListener() {
                        @Override
                        public void onClick(int index) {
                            // Indices 0, 1 and 2 request the privacy policy, the user agreement
                            // and the disclaimer; any other index does nothing. Each request is
                            // answered through one of the observers registered at the end of this
                            // method.
                            if (index == 0) {
                                vm.appPrivacyProtocol();
                            } else if (index == 1) {
                                vm.appUserProtocol();
                            } else if (index == 2) {
                                vm.appDisclaimer();
                            }
                        }
                    });
                    policyDialog.setOnSureClickListener(new PrivacyPolicyDialog.onSureClickListener() {
                        @Override
                        public void onConfirm() {
                            RouterRuler.getInstance().startGuideActivity(WelcomeActivity.this);
                            finish();
                        }
                    });
                    policyDialog.setOnCancelListener(new PrivacyPolicyDialog.onCancelListener() {
                        @Override
                        public void onCancel() {
                            // Declining ends the activity and then the whole process.
                            finish();
                            System.exit(0);
                        }
                    });
                    policyDialog.show();
                    return;
                }
                // Only the first ad is shown, and this branch does not finish the activity. A null
                // list and an empty list both fall through to the login check.
                if (ad != null && !ad.isEmpty()) {
                    RouterRuler.getInstance().startAdActivity(WelcomeActivity.this, ad.get(0));
                } else {
                    if (TBSdkManager.getTBUserManager().hasLogin()) {
                        WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, HomePageActivity.class));
                        WelcomeActivity.this.finish();
                    } else {
                        WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, ActivityForLogin.class));
                        WelcomeActivity.this.finish();
                    }
                }
            }
        });

        vm.getAppUserProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                toH5Page(url,R.string.user_text_register_agreement_2);
            }
        });
        vm.getAppPrivacyProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                toH5Page(url,R.string.user_text_privacy_protocol);
            }
        });
        vm.getAppDisclaimer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                toH5Page(url,R.string.user_text_disclaimer);
            }
        });
    }

    /**
     * The title is the resolved text of the string resource id, not the id itself; the URL is
     * passed on unchanged, null included.
     */
    private void toH5Page(String url,int title) {
        Intent intent = new Intent(this, CommonWebPageActivity.class);
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, getResources().getString(title));
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
        startActivity(intent);
    }


}
