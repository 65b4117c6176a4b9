/*
 * Login screen: account and password login, third-party authorization, links to register, quick
 * login and password reset, and tappable policy links. Account and password edits and the policy
 * checkbox all go through checkLoginBtn, so the view model decides whether the login button is
 * enabled. A third-party login first reports an authorization result; that result goes to
 * vm.checkBind, and a bind result opens ActivityForBindAccount carrying the returned bean.
 * LiveData observers set up in initListener handle the login, loading and protocol-URL results.
 * The EventBus registration made in initData is undone in onDestroy, and onActivityResult sends
 * each result to QQ, the account fields or the Facebook callback depending on the request code.
 */
package com.xg.roomba.user.ui.loginregister;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.authorize.AuthorizePlatformFactory;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.SingleToast;
import com.velrivik.lib.common.views.NoUnderLineSpan;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForLoginBinding;
import com.xg.roomba.user.viewmodel.loginregister.LoginViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterRuler.ROUTER_PATH_LOGIN_ACTIVITY)
public class ActivityForLogin extends BaseActivity<LoginViewModel, ActivityForLoginBinding> {
    /**
     * Request code for returning from registration; a successful return fills the account field
     * from stored preferences.
     */
    public static final int TO_REGISTER = 0x101;
    /**
     * Request code used when opening the reset-password page, so its result is handled like a
     * registration return.
     */
    private final int FORGET_PASSWORD = 0x102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_login;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Reaching the login page marks the first launch as done.
        SPHelper.setFirstLaunch(false);
        final String message = getIntent().getStringExtra("message");
        final int msgKey = getIntent().getIntExtra("kikt", 0);

        // Asks the activity manager to close all activities, passing this class; the login page is
        // the screen that stays up.
        ActivityManager.getManager().closeAllActivity(ActivityForLogin.class);
        // Keys 0x11 and 0x31 both show the description stored for 0x31, 0x32 shows its own, and
        // any other key, including the default 0, shows no toast.
        if (msgKey == 0x11 || msgKey == 0x31) {
            playToast(CloudErrorDes.instance().getErrorDes(0x31, message));
        } else if(msgKey == 0x32){
            playToast(CloudErrorDes.instance().getErrorDes(msgKey, message));
        }
    }

    @Override
    protected void initUi() {
        hintViewTop();
        setToolbarShow(false);
        setEnableFlingBack(false);
        // Pre-fills the account the view model remembers, so only the password needs typing.
        mBinding.etInputAccountForLogin.setText(vm.getAccount());
        // Only the QQ and WeChat icons are shown; the Facebook and Twitter handlers stay wired but
        // their icons are hidden.
        mBinding.ivFacebookLoginIconForLogin.setVisibility(View.GONE);
        mBinding.ivTwitterLoginIconForLogin.setVisibility(View.GONE);
        mBinding.ivQqLoginIconForLogin.setVisibility(View.VISIBLE);
        mBinding.ivWechatLoginIconForLogin.setVisibility(View.VISIBLE);
        mBinding.tvTextLogin.setVisibility(View.GONE);
        setTextSpan();
    }

    /**
     * Builds the policy sentence with three tappable names inside it, each found by searching the
     * full protocol string for that name.
     */
    private void setTextSpan(){
        String string = getString(R.string.user_privacy_protocol);
        String privacyName = getString(R.string.user_privacy_name);
        String disclaimer = getString(R.string.user_disclaimer);
        String userName = getString(R.string.user_user_protocol_name);

        int privacyStart = string.indexOf(privacyName);
        int privacyEnd = privacyStart + privacyName.length();

        int disclaimerStart = string.indexOf(disclaimer);
        int disclaimerEnd = disclaimerStart + disclaimer.length();

        int userStart = string.indexOf(userName);
        int userEnd = userStart + userName.length();

        SpannableString spannableString = new SpannableString(string);
        NoUnderLineSpan privacyPolicySpan = new NoUnderLineSpan(string,"#f53a39");
        NoUnderLineSpan disclaimerSpan = new NoUnderLineSpan(string,"#f53a39");
        NoUnderLineSpan userPolicySpan = new NoUnderLineSpan(string,"#f53a39");


        // indexOf returns -1 when the name is absent from the sentence, so the start check skips
        // that span; for example, a 6-character name not found gives end 5, which alone would
        // still pass.
        if (privacyStart >= 0 && privacyEnd >= 0) {
            spannableString.setSpan(privacyPolicySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (disclaimerStart >= 0 && disclaimerEnd >= 0) {
            spannableString.setSpan(disclaimerSpan, disclaimerStart, disclaimerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (userStart >= 0 && userEnd >= 0) {
            spannableString.setSpan(userPolicySpan, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        privacyPolicySpan.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appPrivacyProtocol();
            }
        });

        disclaimerSpan.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appDisclaimer();
            }
        });

        userPolicySpan.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appUserProtocol();
            }
        });
        mBinding.textPolicy.setText(spannableString);
        // Clickable spans only receive taps when the TextView uses LinkMovementMethod.
        mBinding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasQuickLogin(XgEvent event) {
        // Another screen posts this action to close the login page, for example after a successful
        // login elsewhere.
        if ("com.xg.roomba.user.EVENT_ACTION_FOR_CLOSE_LOGIN_PAGE".equals(event.getAction())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases view-model resources and any open dialog before unregistering from EventBus.
        vm.release();
        DialogUtil.dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {
        mBinding.etInputAccountForLogin.getInput().addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkLoginBtn();
            }
        });

        mBinding.etInputPasswordForLogin.getInput().addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkLoginBtn();
            }
        });

        mBinding.tvLoginBtnForLogin.setOnClickListener(this);
        mBinding.tvRegisterNewAccountForLogin.setOnClickListener(this);
        mBinding.tvQuickLoginForLogin.setOnClickListener(this);
        mBinding.tvForgetPasswordForLogin.setOnClickListener(this);
        mBinding.ivQqLoginIconForLogin.setOnClickListener(this);
        mBinding.ivWechatLoginIconForLogin.setOnClickListener(this);
        mBinding.ivFacebookLoginIconForLogin.setOnClickListener(this);
        mBinding.ivTwitterLoginIconForLogin.setOnClickListener(this);

        mBinding.cbPolicy.setOnClickListener(this);
        // Enabled state comes from vm.checkLoginBtnClick, called through checkLoginBtn.
        vm.getCanClickLoginBtn().observe(this, status -> mBinding.tvLoginBtnForLogin.setEnabled(status));
        vm.getLoginResult().observe(this, status -> {
            if (status) {
                playToast(getResources().getString(R.string.user_text_login_success));
                RouterRuler.getInstance().startHomeActivity(this);
            }
        });

        // A successful authorization is checked for an existing binding; an unbound account comes
        // back through getBindResult.
        vm.getThirdLoginAuthorizeResult().observe(this, status -> vm.checkBind(status));
        // The bean is put under "third", the key ActivityForBindAccount reads in initData.
        vm.getBindResult().observe(this, result -> {
            Intent intent = new Intent(ActivityForLogin.this, ActivityForBindAccount.class);
            intent.putExtra("third",result);
            startActivity(intent);
        });

        //第三方授权
        vm.getThirdLoginResult().observe(this, types -> {
            // -1 is failure, 0 is cancelled and 1 means the client app is missing; any other value
            // shows nothing.
            if (types == -1) {
                SingleToast.show(this,getString(R.string.user_login_failure));
            } else if (types == 0) {
                SingleToast.show(this,getString(R.string.user_login_cancel));
            } else if (types == 1) {
                SingleToast.show(this,getString(R.string.user_login_not_client));
            }
        });
        vm.getLoadingShow().observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading();
            } else {
                dismissLoading();
            }
        });

        vm.getAppUserProtocol().observe(this,userProtocolUrl -> {
            toH5Page(userProtocolUrl,R.string.user_text_register_agreement_2);
        });
        vm.getAppPrivacyProtocol().observe(this,privacyProtocolUrl -> {
            toH5Page(privacyProtocolUrl,R.string.user_text_privacy_protocol);
        });
        vm.getAppDisclaimer().observe(this,logoutUrl -> {
            toH5Page(logoutUrl,R.string.user_text_disclaimer);
        });
    }

    /**
     * Request code whose results must be forwarded to the QQ platform so its authorization
     * callback completes.
     */
    final int QQ_REQUEST_LOGIN = 11101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ第三方
        if (requestCode == QQ_REQUEST_LOGIN) {
            AuthorizePlatformFactory.getQQPlatform().onActivityResult(requestCode, resultCode, data);
        } else if ((requestCode == TO_REGISTER || requestCode == FORGET_PASSWORD)
                && resultCode == RESULT_OK && data != null) { // 从注册页返回，获取账号密码
            mBinding.etInputAccountForLogin.setText(SPHelper.getAccount());
            mBinding.etInputPasswordForLogin.setText("");
        } else if (data != null && TBSdkManager.getTBThirdManager().getFacebookCallbackManager() != null) {
            TBSdkManager.getTBThirdManager().getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    private void checkLoginBtn() {
        String email = mBinding.etInputAccountForLogin.getText();
        String pwd = mBinding.etInputPasswordForLogin.getText();
        // The checkbox uses the view's selected flag, which onClick toggles by hand, not a checked
        // state.
        boolean status = mBinding.cbPolicy.isSelected();
        vm.checkLoginBtnClick(email, pwd, status);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Views are matched by reference against the binding, not by id.
        if (view == mBinding.tvLoginBtnForLogin) { // login
            vm.getDomain(mBinding.etInputAccountForLogin.getText(), mBinding.etInputPasswordForLogin.getText());
        } else if (view == mBinding.tvRegisterNewAccountForLogin) {
            // Mode 0 with no third-party bean opens a plain registration.
            ActivityForRegister.startActivity(this, 0, null);
        } else if (view == mBinding.tvQuickLoginForLogin) {
            startActivity(new Intent(this, ActivityForQuickLogin.class));
        } else if (view == mBinding.tvForgetPasswordForLogin) { // forget password
            Intent forgetPasswordIntent = new Intent(ActivityForLogin.this, ActivityForResetPassword.class);
            forgetPasswordIntent.setAction("com.xg.roomba.user.ACTION_FOR_FORGET_PASSWORD");
            startActivityForResult(forgetPasswordIntent, FORGET_PASSWORD);
        } else if (view == mBinding.ivQqLoginIconForLogin) { // qq login
            // QQ, WeChat and Twitter share thirdLoginAuthorize with platform codes 1, 2 and 5;
            // Facebook uses its own faceBookLogin call.
            vm.thirdLoginAuthorize(this, 1);
        } else if (view == mBinding.ivWechatLoginIconForLogin) {
            vm.thirdLoginAuthorize(this, 2);
        } else if (view == mBinding.ivFacebookLoginIconForLogin) { // facebook login
            vm.faceBookLogin(this);
        } else if (view == mBinding.ivTwitterLoginIconForLogin) {// twitter
            vm.thirdLoginAuthorize(this, 5);
        } else if (view == mBinding.cbPolicy) {
            // Toggling the policy box rechecks the button, so the login button follows the
            // agreement state.
            mBinding.cbPolicy.setSelected(!mBinding.cbPolicy.isSelected());
            checkLoginBtn();
        }
    }

    /**
     * Opens the shared web page with the given URL and the string resource used as its title.
     */
    private void toH5Page(String url,int page){
        Intent userProtocolIntent = new Intent(ActivityForLogin.this, CommonWebPageActivity.class);
        userProtocolIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, getResources().getString(page));
        userProtocolIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
        startActivity(userProtocolIntent);
    }
}
