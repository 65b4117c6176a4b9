/*
 * Runs the screen that registers a new account and binds it to a third-party login, whose
 * ThirdLoginBean comes from the intent extra "third". Each edit to the account, SMS code or
 * password field, and each tap on the agreement icon, sends the current values to
 * BindAccountViewModel. The view model's LiveData then drives whether the get-code and register
 * buttons are enabled. Once the view model reports the code was sent, a 60-second SmsCodeCountDown
 * starts, and while it runs account edits no longer re-check the get-code button. A successful
 * bind shows a toast and routes to the home activity.
 */
package com.xg.roomba.user.ui.loginregister;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.utils.SmsCodeCountDown;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.FragmentForRegisterBindAccountBinding;
import com.xg.roomba.user.viewmodel.loginregister.BindAccountViewModel;

public class ActivityForRegisterAndBindAccount extends BaseActivity<BindAccountViewModel, FragmentForRegisterBindAccountBinding> {
    /**
     * Created in initData and used by the account watcher, the sent-code observer and onDestroy,
     * so it must exist before any text change or click arrives.
     */
    private SmsCodeCountDown smsCodeCountDown;
    /**
     * Shared by the SMS code and password fields; any edit in either one re-runs the
     * register-button check.
     */
    private CommonTextWatcher textWatcher = new CommonTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkRegisterBtn();
        }
    };
    /**
     * Handed unchanged to toRegister when the register button is tapped; it is null if the intent
     * carried no "third" extra.
     */
    private ThirdLoginBean mThirdLoginBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_register_bind_account;
    }

    @Override
    protected void initData() {
        mThirdLoginBean = getIntent().getParcelableExtra("third");
        // 60_000 ms total with a 1_000 ms step, that is 60 one-second ticks.
        smsCodeCountDown = new SmsCodeCountDown(60_000,1_000);
        smsCodeCountDown.setSmsCodeBtn(mBinding.tvGetSmsCodeForRegisterBind);
        // The countdown text and the finish text are set to the same string resource.
        smsCodeCountDown.setCountDownText(getResources().getString(R.string.user_text_resend_sms_code));
        smsCodeCountDown.setFinishText(getResources().getString(R.string.user_text_resend_sms_code));
    }

    @Override
    protected void initUi() {
        setBaseBg(R.drawable.register_bg);
        setLeftImage(R.drawable.icon_back);
        setTitleBg(R.drawable.bg_nav);
        setRight1Text(getString(R.string.user_text_register_and_bind));
        setTitle(R.string.user_text_bind_account);
        mBinding.tvAgreementText2ForRegisterBind.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        // The field is only assigned in initData, so it is checked before cancel is called.
        if(smsCodeCountDown != null){
            smsCodeCountDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads all three fields at call time plus the agreement icon's selected state. Note that the
     * view model takes them as account, password, smsCode, which is not the order they are read
     * in.
     */
    private void checkRegisterBtn(){
        String account = mBinding.etInputAccountForRegisterBind.getText();
        String smsCode = mBinding.etInputSmsCodeForRegisterBind.getText();
        String password = mBinding.etInputPasswordForRegisterBind.getText();
        boolean isSelected = mBinding.ivAgreementIconForRegisterBind.isSelected();
        vm.checkRegisterBtnClick(account,password,smsCode,isSelected);
    }

    @Override
    protected void initListener() {
        mBinding.etInputAccountForRegisterBind.getInput().addTextChangedListener(new CommonTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // While the countdown runs, the get-code button is not re-evaluated, so editing
                // the account cannot re-enable it mid-countdown. The register check below still
                // runs on every edit.
                if(!smsCodeCountDown.isCountDown){
                    vm.checkGetSmsCodeBtnClick(s.toString());
                }
                checkRegisterBtn();
            }
        });
        mBinding.etInputSmsCodeForRegisterBind.getInput().addTextChangedListener(textWatcher);
        mBinding.etInputPasswordForRegisterBind.getInput().addTextChangedListener(textWatcher);

        mBinding.tvGetSmsCodeForRegisterBind.setOnClickListener(this);
        mBinding.ivAgreementIconForRegisterBind.setOnClickListener(this);
        mBinding.tvAgreementText2ForRegisterBind.setOnClickListener(this);
        mBinding.tvRegisterAndBindBtnForRegisterBind.setOnClickListener(this);

        // Each observer applies one view-model Boolean directly to a button's enabled state.
        vm.getCanClickGetBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.tvGetSmsCodeForRegisterBind.setEnabled(aBoolean);
            }
        });
        vm.getHasSentSmsCode().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true acts here. The code then re-checks the register button and starts the
                // 60-second countdown.
                if(aBoolean){
                    playToast(R.string.user_text_has_send_sms_code);
                    checkRegisterBtn();
                    smsCodeCountDown.startCount();
                }
            }
        });
        vm.getCanClickRegisterBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.tvRegisterAndBindBtnForRegisterBind.setEnabled(aBoolean);
            }
        });
        vm.getBindResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false bind result is ignored here, and the screen stays open.
                if(aBoolean){
                    playToast(getResources().getString(R.string.user_text_login_success));
                    RouterRuler.getInstance().startHomeActivity(ActivityForRegisterAndBindAccount.this);
                }
            }
        });
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        if(v == mBinding.tvGetSmsCodeForRegisterBind){
            // Sends the raw account text, not trimmed, together with the literal 0.
            vm.sendSmsCode(mBinding.etInputAccountForRegisterBind.getText(),0);
        } else if(v == mBinding.ivAgreementIconForRegisterBind){
            // The icon's selected state is the agreement flag itself, so it is toggled and then
            // re-checked at once.
            mBinding.ivAgreementIconForRegisterBind.setSelected(!mBinding.ivAgreementIconForRegisterBind.isSelected());
            checkRegisterBtn();
        } else if(v == mBinding.tvAgreementText2ForRegisterBind){
            // Starts CommonWebPageActivity with no extras attached.
            startActivity(new Intent(this, CommonWebPageActivity.class));
        } else if(v == mBinding.tvRegisterAndBindBtnForRegisterBind){
            // Fields are read again at tap time and nothing is cached; mThirdLoginBean goes along
            // to link the new account.
            String account = mBinding.etInputAccountForRegisterBind.getText();
            String password = mBinding.etInputPasswordForRegisterBind.getText();
            String smsCode = mBinding.etInputSmsCodeForRegisterBind.getText();
            vm.toRegister(account,password,smsCode,mThirdLoginBean);
        }
    }
}
