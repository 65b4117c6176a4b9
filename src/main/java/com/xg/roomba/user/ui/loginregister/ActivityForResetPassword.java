/*
 * Runs a reset-password screen whose flow is chosen by the intent action: modifying a password or
 * recovering a forgotten one. Edits to the account, SMS code and password fields go to
 * ResetPasswordViewModel, whose LiveData enables the get-code and confirm buttons. The get-code
 * tap asks the view model for a domain with a type derived from the action, and a reported send
 * starts a 60-second countdown. On a successful reset the trimmed account is saved through
 * SPHelper, the saved password is cleared, RESULT_OK is returned and the activity finishes.
 */
package com.xg.roomba.user.ui.loginregister;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.SmsCodeCountDown;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForResetPasswordBinding;
import com.xg.roomba.user.viewmodel.loginregister.ResetPasswordViewModel;

public class ActivityForResetPassword extends BaseActivity<ResetPasswordViewModel, ActivityForResetPasswordBinding> {
    private SmsCodeCountDown smsCodeCountDown;
    /**
     * Shared by the SMS code and password fields so that either edit re-checks the confirm button.
     */
    private CommonTextWatcher textWatcher = new CommonTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkSureBtn();
        }
    };
    /**
     * Read once in initData and compared against the two action strings in onClick; both
     * comparisons call equals on it.
     */
    private String action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_reset_password;
    }

    @Override
    protected void initData() {
        action = getIntent().getAction();
        // 60_000 ms with 1_000 ms steps gives 60 one-second ticks. Both texts use the same
        // resource.
        smsCodeCountDown = new SmsCodeCountDown(60_000,1_000);
        smsCodeCountDown.setSmsCodeBtn(mBinding.tvGetSmsCodeForResetPassword);
        smsCodeCountDown.setCountDownText(getResources().getString(R.string.user_text_resend_sms_code));
        smsCodeCountDown.setFinishText(getResources().getString(R.string.user_text_resend_sms_code));
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setTitle(R.string.user_text_reset_password);
    }

    @Override
    protected void initListener() {
        mBinding.etInputAccountForResetPassword.getInput().addTextChangedListener(new CommonTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Skipped while counting down so that account edits cannot re-enable the get-code
                // button early.
                if(!smsCodeCountDown.isCountDown){
                    vm.checkGetSmsCodeBtnClick(s.toString());
                }
                checkSureBtn();
            }
        });
        mBinding.etInputSmsCodeForResetPassword.getInput().addTextChangedListener(textWatcher);
        mBinding.etInputPasswordForResetPassword.getInput().addTextChangedListener(textWatcher);

        mBinding.tvGetSmsCodeForResetPassword.setOnClickListener(this);
        mBinding.tvSureBtnForResetPassword.setOnClickListener(this);

        // The casts give each lambda the Observer<Boolean> type that observe expects.
        vm.getCanClickGetBtn().observe(this,(Observer<Boolean>) aBoolean ->mBinding.tvGetSmsCodeForResetPassword.setEnabled(aBoolean));
        vm.getHasSentSmsCode().observe(this,(Observer<Boolean>) aBoolean->{
            // Only a true value shows the toast, re-checks the confirm button and starts the
            // countdown.
            if(aBoolean){
                playToast(R.string.user_text_has_send_sms_code);
                checkSureBtn();
                smsCodeCountDown.startCount();
            }
        });
        vm.getCanClickResetBtn().observe(this,(Observer<Boolean>) aBoolean -> mBinding.tvSureBtnForResetPassword.setEnabled(aBoolean));
        vm.getResetPasswordResult().observe(this,(Observer<Boolean>) aBoolean->{
            if(aBoolean){
                playToast(R.string.user_text_reset_password_success);
                // The account is trimmed before it is stored. The password is set to an empty
                // string so the old saved one is not kept after the reset.
                SPHelper.setAccount(mBinding.etInputAccountForResetPassword.getText().trim());
                SPHelper.setPassword("");
                // Reports success to the caller with an empty Intent, then closes the screen.
                setResult(RESULT_OK,new Intent());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if(smsCodeCountDown != null){
            smsCodeCountDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * Unlike the register screen, there is no agreement flag here. Values are passed as account,
     * password, smsCode.
     */
    private void checkSureBtn(){
        String account = mBinding.etInputAccountForResetPassword.getText();
        String smsCode = mBinding.etInputSmsCodeForResetPassword.getText();
        String password = mBinding.etInputPasswordForResetPassword.getText();
        vm.checkResetBtnClick(account,password,smsCode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v == mBinding.tvGetSmsCodeForResetPassword){
            // 1 when modifying the password, 2 when it was forgotten
            int domainType = action.equals("com.xg.roomba.user.ACTION_FOR_MODIFY_PASSWORD") ? 1 : 2;
            // For example, the modify action gives 1, while the forget action or any other action
            // gives 2. The untrimmed account text is passed.
            vm.getDomain(mBinding.etInputAccountForResetPassword.getText(),domainType);
        } else if(v == mBinding.tvSureBtnForResetPassword){
            String account = mBinding.etInputAccountForResetPassword.getText();
            String smsCode = mBinding.etInputSmsCodeForResetPassword.getText();
            String password = mBinding.etInputPasswordForResetPassword.getText();
            // Only the exact forget-password action takes the forget path. Every other action,
            // including modify, calls the modify reset.
            if(action.equals("com.xg.roomba.user.ACTION_FOR_FORGET_PASSWORD")){
                vm.toResetPasswordWithForget(account,password,smsCode);
            } else {
                vm.toResetPasswordWithModify(account,password,smsCode);
            }
        }
    }
}
