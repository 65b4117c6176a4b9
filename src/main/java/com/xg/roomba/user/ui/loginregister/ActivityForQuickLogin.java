/*
 * Runs a login screen where the user signs in with an account and an SMS code instead of a
 * password. Text watchers and clicks read the account, the code and the agreement icon and pass
 * them to QuickLoginViewModel. Its LiveData answers come back through observers that enable
 * buttons, start the code countdown, open agreement web pages and, on success, announce that login
 * pages should close and open the home screen. The countdown is the state shared by the watchers
 * and the observers: its isCountDown flag decides whether typing may re-check the get-code button.
 */
package com.xg.roomba.user.ui.loginregister;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.utils.SmsCodeCountDown;
import com.velrivik.lib.common.views.NoUnderLineSpan;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForQuickLoginBinding;
import com.xg.roomba.user.viewmodel.loginregister.QuickLoginViewModel;

import org.greenrobot.eventbus.EventBus;

public class ActivityForQuickLogin extends
        BaseActivity<QuickLoginViewModel, ActivityForQuickLoginBinding> {
    /**
     * Created in initData. The sent-code observer starts it, and the account watcher reads its
     * isCountDown flag.
     */
    private SmsCodeCountDown smsCodeCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_quick_login;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData created the countdown.
        // Cancelling stops it from still driving the button after the page is gone.
        if (smsCodeCountDown != null) {
            smsCodeCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Built with 60000 and 1000 and bound to the get-code button. The same resend string is
        // used as both the counting text and the finished text, so the label wording does not
        // change between the two states.
        smsCodeCountDown = new SmsCodeCountDown(60000, 1000);
        smsCodeCountDown.setSmsCodeBtn(mBinding.tvGetSmsCodeForQuickLogin);
        smsCodeCountDown.setCountDownText(getResources().getString(R.string.user_text_resend_sms_code));
        smsCodeCountDown.setFinishText(getResources().getString(R.string.user_text_resend_sms_code));
    }

    @Override
    protected void initUi() {
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setTitle(R.string.user_text_quick_login);
        setTextSpan();

    }

    /**
     * Finds each of three link phrases in the full agreement sentence with indexOf and marks it
     * from its start to its start plus its length. For example, a phrase of length 4 found at
     * index 10 covers characters 10 to 13, with 14 as the exclusive end. Each span is tinted
     * #f53a39. A tap asks the view model for a URL, which comes back through the matching observer
     * in initListener to toH5Page.
     */
    private void setTextSpan() {
        String text = getString(R.string.user_privacy_protocol);
        String s1 = getString(R.string.user_privacy_name);
        String s2 = getString(R.string.user_disclaimer);
        String s3 = getString(R.string.user_user_protocol_name);
        int i1 = text.indexOf(s1);
        int i2 = i1 + s1.length();
        int i3 = text.indexOf(s2);
        int i4 = i3 + s2.length();
        int i5 = text.indexOf(s3);
        int i6 = i5 + s3.length();
        SpannableString spannableString = new SpannableString(text);
        NoUnderLineSpan noUnderLineSpan1 = new NoUnderLineSpan(text, "#f53a39");
        NoUnderLineSpan noUnderLineSpan2 = new NoUnderLineSpan(text, "#f53a39");
        NoUnderLineSpan noUnderLineSpan3 = new NoUnderLineSpan(text, "#f53a39");
        spannableString.setSpan(noUnderLineSpan1, i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(noUnderLineSpan2, i3, i4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(noUnderLineSpan3, i5, i6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noUnderLineSpan1.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appPrivacyProtocol();
            }
        });
        noUnderLineSpan2.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appDisclaimer();
            }
        });
        noUnderLineSpan3.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appUserProtocol();
            }
        });
        mBinding.tvPrivacyProtocol.setText(spannableString);
        // LinkMovementMethod lets the TextView pass taps to the clickable spans in its text.
        // Without it, the links would show but not respond.
        mBinding.tvPrivacyProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {
        mBinding.tvGetSmsCodeForQuickLogin.setOnClickListener(this);
        mBinding.ivAgreementIconForQuickLogin.setOnClickListener(this);
        mBinding.tvLoginBtnForQuickLogin.setOnClickListener(this);

        // Every change to the account may re-check the get-code button and always re-checks the
        // login button.
        mBinding.etInputAccountForQuickLogin.getInput().addTextChangedListener(new
                                                                                       CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // While the countdown runs, the view model is not asked to re-check the get-code
                // button, so typing does not feed that check mid-wait.
                if (!smsCodeCountDown.isCountDown) {
                    vm.checkGetSmsCodeBtnClick(editable.toString());
                }
                checkLoginBtnClick();
            }
        });

        mBinding.etInputSmsCodeForQuickLogin.getInput().addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkLoginBtnClick();
            }
        });
        // The view model makes the decision, and this observer only copies its Boolean onto the
        // button's enabled state. The login-button observer below works the same way.
        vm.getCanClickGetBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.tvGetSmsCodeForQuickLogin.setEnabled(aBoolean);
            }
        });

        vm.getHasSentSmsCode().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it shows the confirmation toast, re-checks the login
                // button and starts the countdown.
                if (aBoolean) {
                    playToast(R.string.user_text_has_send_sms_code);
                    checkLoginBtnClick();
                    smsCodeCountDown.startCount();

                }
            }
        });

        vm.getCanClickQuickLoginBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.tvLoginBtnForQuickLogin.setEnabled(aBoolean);
            }
        });

        vm.getQuickLoginResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success, an XgEvent carrying the close-login action is posted to EventBus for
                // any subscriber that closes login pages. Then the home screen opens; this
                // activity does not call finish here.
                if (aBoolean) {
                    playToast(getResources().getString(R.string.user_text_login_success));
                    XgEvent xgEvent = new XgEvent();
                    xgEvent.setAction("com.xg.roomba.user.EVENT_ACTION_FOR_CLOSE_LOGIN_PAGE");
                    EventBus.getDefault().post(xgEvent);
                    RouterRuler.getInstance().startHomeActivity(ActivityForQuickLogin.this);
                }
            }
        });

        // The three URL observers differ only in the title string they hand to toH5Page.
        vm.getAppUserProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                toH5Page(s, R.string.user_text_register_agreement_2);
            }
        });

        vm.getAppPrivacyProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                toH5Page(s, R.string.user_text_privacy_protocol);
            }
        });

        vm.getAppDisclaimer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                toH5Page(s, R.string.user_text_disclaimer);
            }
        });
    }

    /**
     * Opens the shared web page activity. The title resource is resolved to text, and the URL
     * comes from the view model; both are passed as extras.
     */
    private void toH5Page(String url, int title) {
        Intent intent = new Intent(ActivityForQuickLogin.this, CommonWebPageActivity.class);
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, getResources().getString(title));
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
        startActivity(intent);
    }

    /**
     * Collects the account, the code and the agreement icon's selected state. The view model's
     * answer returns through getCanClickQuickLoginBtn, which enables or disables the login button.
     */
    private void checkLoginBtnClick() {
        String account = mBinding.etInputAccountForQuickLogin.getText();
        String smsCode = mBinding.etInputSmsCodeForQuickLogin.getText();
        boolean isSelect = mBinding.ivAgreementIconForQuickLogin.isSelected();
        vm.checkQuickLoginBtnClick(account, smsCode, isSelect);
    }

    /**
     * The clicked view is matched by reference against the binding's fields.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        //快捷登录
        if (v == mBinding.tvGetSmsCodeForQuickLogin) {
            vm.sendSmsCode(mBinding.etInputAccountForQuickLogin.getText(),
                    7);
        } else if (v == mBinding.ivAgreementIconForQuickLogin) {
            // The icon's selected state is the agreement flag itself, so each toggle must be
            // followed by a re-check of the login button.
            mBinding.ivAgreementIconForQuickLogin.setSelected(!mBinding.ivAgreementIconForQuickLogin.isSelected());
            checkLoginBtnClick();
        } else if (v == mBinding.tvLoginBtnForQuickLogin) {
            // Only the account and the code go to login. The agreement is enforced solely by the
            // login button's enabled state.
            vm.toQuickLogin(mBinding.etInputAccountForQuickLogin.
                    getText(), mBinding.etInputSmsCodeForQuickLogin.getText());
        }
    }
}
