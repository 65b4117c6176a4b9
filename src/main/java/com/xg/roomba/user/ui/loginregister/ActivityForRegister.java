/*
 * Runs the account registration screen, which also serves as register-and-bind when started with a
 * non-zero type and a third-party login bean. The three text fields and the agreement icon feed
 * RegisterViewModel checks. Its LiveData answers come back through observers that enable buttons,
 * start the code countdown and open agreement pages. A confirmed registration saves the account,
 * returns RESULT_OK with the user name and password to the caller, and finishes. The state shared
 * between listeners and observers is the countdown's isCountDown flag and the account captured on
 * the register click.
 */
package com.xg.roomba.user.ui.loginregister;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.SmsCodeCountDown;
import com.velrivik.lib.common.views.NoUnderLineSpan;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForRegisterBinding;
import com.xg.roomba.user.viewmodel.RegisterViewModel;

public class ActivityForRegister extends BaseActivity<RegisterViewModel, ActivityForRegisterBinding> {
    /**
     * Created in initData, started by the sent-code observer and read by the account watcher
     * through isCountDown.
     */
    private SmsCodeCountDown smsCodeCountDown;
    /**
     * The agreement sentence with its three clickable spans, kept as a field once setTextSpan
     * builds it.
     */
    private SpannableString text;
    /**
     * Read from the intent only when type is 1. Otherwise it stays null and is passed to
     * toRegister as it is.
     */
    private ThirdLoginBean thirdLoginBean;
    /**
     * 0 means plain registration; any other value switches the title and the button to
     * register-and-bind.
     */
    private int type;
    /**
     * Snapshot of the account taken when the register button is pressed. The result observer saves
     * and returns this value, not whatever the field holds when the result arrives.
     */
    private String account;
    /**
     * Type 0 starts for a result with request code 257, so the caller gets RESULT_OK back on
     * success. Any other type starts for a result with REGISTER_BIND and carries the third-party
     * bean.
     */
    public static void startActivity(Activity activity, int type, ThirdLoginBean bean) {
        Intent intent = new Intent(activity, ActivityForRegister.class);
        intent.putExtra("type", type);
        if (type == 0) {
            activity.startActivityForResult(intent, 257);
        } else {
            intent.putExtra("thirdBean", bean);
            activity.startActivityForResult(intent, ActivityForBindAccount.REGISTER_BIND);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_register;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, so a bare intent opens plain registration.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            thirdLoginBean = getIntent().getParcelableExtra("thirdBean");
        }
        //获取验证码倒计时
        smsCodeCountDown = new SmsCodeCountDown(60000, 1000);
        // Bound to the get-code button, with the same resend label for both the counting and
        // finished states.
        smsCodeCountDown.setSmsCodeBtn(mBinding.tvGetSmsCodeForRegister);
        smsCodeCountDown.setCountDownText(getResources().getString(R.string.user_text_resend_sms_code));
        smsCodeCountDown.setFinishText(getResources().getString(R.string.user_text_resend_sms_code));
    }

    @Override
    protected void initUi() {
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        // A non-zero type renames both the title and the register button to the register-and-bind
        // text.
        if (type == 0) {
            setTitle(R.string.user_text_register);
        } else {
            setTitle(R.string.user_text_register_and_bind);
            mBinding.tvRegisterBtnForRegister.setText(R.string.user_text_register_and_bind);
        }
        setTextSpan();
    }

    private void setTextSpan() {
        String s = getString(R.string.user_privacy_protocol);
        String s1 = getString(R.string.user_privacy_name);
        String s2 = getString(R.string.user_disclaimer);
        String s3 = getString(R.string.user_user_protocol_name);
        // Phrases are located with indexOf, which returns -1 when a phrase is missing from the
        // sentence.
        int i1 = s.indexOf(s1);
        int i2 = i1 + s1.length();
        int i3 = s.indexOf(s2);
        int i4 = i3 + s2.length();
        int i5 = s.indexOf(s3);
        int i6 = i5 + s3.length();
        text = new SpannableString(s);
        NoUnderLineSpan noUnderLineSpan1 = new NoUnderLineSpan(s, "#f53a39");
        NoUnderLineSpan noUnderLineSpan2 = new NoUnderLineSpan(s, "#f53a39");
        NoUnderLineSpan noUnderLineSpan3 = new NoUnderLineSpan(s, "#f53a39");
        // Each span is set only when its phrase was found, because setSpan rejects a negative
        // start. For example, a phrase of length 6 found at 12 is marked from 12 up to 18
        // exclusive, while a missing phrase leaves that part as plain text.
        if (i1 >= 0 && i2 >= 0) {
            text.setSpan(noUnderLineSpan1, i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (i3 >= 0 && i4 >= 0) {
            text.setSpan(noUnderLineSpan2, i3, i4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (i5 >= 0 && i6 >= 0) {
            text.setSpan(noUnderLineSpan3, i5, i6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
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
        // LinkMovementMethod lets the TextView deliver taps to the span callbacks. Those callbacks
        // ask the view model for a URL, which the observers in initListener then handle.
        mBinding.tvPrivacyProtocol1.setText(text);
        mBinding.tvPrivacyProtocol1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends the account, password, code and agreement flag to the view model. Its answer returns
     * through getCanClickRegisterBtn and enables or disables the register button.
     */
    private void checkRegisterBtn() {
        String account_ = mBinding.etInputAccountForRegister.getText();
        String smsCode = mBinding.etInputSmsCodeForRegister.getText();
        String password = mBinding.etInputPasswordForRegister.getText();
        boolean isSelect = mBinding.ivAgreementIconForRegister.isSelected();
        vm.checkRegisterBtnClick(account_, password, smsCode, isSelect);
    }

    @Override
    protected void initListener() {
        mBinding.etInputAccountForRegister.getInput().
                addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // While the countdown runs, account edits do not feed the get-code check. The
                // register button is still re-checked on every change.
                if (!smsCodeCountDown.isCountDown) {
                    vm.checkGetSmsCodeBtnClick(editable.toString());
                }
                checkRegisterBtn();
            }
        });

        // The code and password fields share one watcher instance, since both only need the
        // register button re-checked.
        mBinding.etInputSmsCodeForRegister.getInput().
                addTextChangedListener(textWatcher);
        mBinding.etInputPasswordForRegister.getInput().
                addTextChangedListener(textWatcher);

        mBinding.tvGetSmsCodeForRegister.setOnClickListener(this);
        mBinding.ivAgreementIconForRegister.setOnClickListener(this);
        mBinding.ivAgreementIconForRegister.setOnClickListener(this);
        mBinding.tvRegisterBtnForRegister.setOnClickListener(this);

        vm.getCanClickGetBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.tvGetSmsCodeForRegister.setEnabled(aBoolean);
            }
        });

        vm.getHasSentSmsCode().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it shows the toast, re-checks the register button and
                // starts the countdown.
                if (aBoolean) {
                    playToast(R.string.user_text_has_send_sms_code);
                    checkRegisterBtn();
                    smsCodeCountDown.startCount();
                }
            }
        });

        vm.getCanClickRegisterBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.tvRegisterBtnForRegister.setEnabled(aBoolean);
            }
        });

        vm.getRegisterResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    playToast(R.string.user_text_register_success);
                    // Stores the account captured at click time and an empty stored password
                    // through SPHelper.
                    SPHelper.setAccount(account);
                    SPHelper.setPassword("");
                    // RESULT_OK with the new account and password is the only result this page
                    // sets. Finishing hands control back to the caller.
                    setResult(RESULT_OK, new Intent().putExtra("userName", account)
                            .putExtra("password", mBinding.etInputPasswordForRegister.getText()));
                    finish();
                }
            }
        });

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
     * Opens the shared web page activity with the resolved title text and the view model's URL as
     * extras.
     */
    private void toH5Page(String url, int title) {
        Intent intent = new Intent(ActivityForRegister.this, CommonWebPageActivity.class);
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, getResources().getString(title));
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initData ran. Cancelling stops the countdown from
        // outliving the page.
        if (smsCodeCountDown != null) {
            smsCodeCountDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * As a field initializer, it exists from construction, before initListener attaches it to two
     * fields.
     */
    private CommonTextWatcher textWatcher = new CommonTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            checkRegisterBtn();
        }
    };

    @Override
    public void onClick(View v) {
        // The clicked view is matched by reference against the binding's fields.
        super.onClick(v);
        //注册
        if (v == mBinding.tvGetSmsCodeForRegister) {
            vm.sendSmsCode(mBinding.etInputAccountForRegister.getText(), 0);
        } else if (v == mBinding.ivAgreementIconForRegister) {
            // The selected state of the icon is the agreement flag, so each toggle is followed by
            // a register-button re-check.
            mBinding.ivAgreementIconForRegister.setSelected(!mBinding.ivAgreementIconForRegister.isSelected());
            checkRegisterBtn();
        } else if (v == mBinding.tvRegisterBtnForRegister) {
            // Captured before the call so the register-result observer saves and returns the same
            // account that was submitted.
            account = mBinding.etInputAccountForRegister.getText();
            // Passes type and thirdLoginBean along with the credentials. The bean is null for
            // plain registration.
            vm.toRegister(account, mBinding.etInputPasswordForRegister.getText(),
                    mBinding.etInputSmsCodeForRegister.getText(), type, thirdLoginBean);
        }
    }
}
