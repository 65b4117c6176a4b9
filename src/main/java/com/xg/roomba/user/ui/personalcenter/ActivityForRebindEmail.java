/*
 * Lets the user bind or rebind an email by entering a password, the email and a verification code
 * sent to it, while RebindViewModel decides when each button is enabled. Watchers on all three
 * fields call checkSureBtn, which passes the current texts to vm.checkSureBtnClick, and the email
 * watcher also asks vm.checkIsEmail to judge the get-code button unless a countdown is running.
 * LiveData from the view model sets both buttons' enabled state, starts the 60-second countdown
 * once a code is sent, and finishes the activity after a successful bind. The intent action chosen
 * by the caller only changes the title.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.utils.SmsCodeCountDown;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForRebindEmailBinding;
import com.xg.roomba.user.viewmodel.personalcenter.RebindViewModel;

public class ActivityForRebindEmail extends BaseActivity<RebindViewModel, ActivityForRebindEmailBinding> {

    /**
     * Runs 60000 ms in 1000 ms ticks on the get-code button; cancelled in onDestroy so it stops
     * touching the button once the screen is gone.
     */
    private SmsCodeCountDown smsCodeCountDown;
    /**
     * Read from the launching intent in initData and compared in initUi, so initData has to run
     * first.
     */
    private String action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_rebind_email;
    }

    @Override
    protected void onDestroy() {
        if (smsCodeCountDown != null) {
            smsCodeCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        action = intent.getAction();
        smsCodeCountDown = new SmsCodeCountDown(60000L, 1000);
        smsCodeCountDown.setSmsCodeBtn(mBinding.tvGetSmsCodeForRebindEmail);
        smsCodeCountDown.setCountDownText(getResources().getString(R.string.user_text_resend_sms_code));
        smsCodeCountDown.setFinishText(getResources().getString(R.string.user_text_resend_sms_code));
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setTitle(R.string.mine_text_rebind_email);
        // The title defaults to rebind and switches to bind only for the bind-email action.
        if (action.equals("com.xg.roomba.user.ACTION_FOR_BIND_EMAIL")) {
            setTitle(R.string.mine_text_bind_email);
        }
        // The password starts masked; the switch icon in onClick flips between this and the
        // visible variation.
        mBinding.etInputPasswordForRebindEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initListener() {
        mBinding.etInputPasswordForRebindEmail.addTextChangedListener(textWatcher);
        mBinding.etInputEmailForRebindEmail.addTextChangedListener(new CommonTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // During a countdown the email check is skipped, so typing does not push a new
                // get-code state from the view model while the countdown controls the button.
                if (!smsCodeCountDown.isCountDown) {
                    vm.checkIsEmail(s.toString());
                }
                checkSureBtn();
            }
        });
        mBinding.etInputSmsCodeForRebindEmail.addTextChangedListener(textWatcher);
        mBinding.ivPasswordSwitchIconForRebindEmail.setOnClickListener(this);
        mBinding.tvGetSmsCodeForRebindEmail.setOnClickListener(this);
        mBinding.tvSureBtnForRebindEmail.setOnClickListener(this);
        vm.getCanClickGetBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCanClick) {
                mBinding.tvGetSmsCodeForRebindEmail.setEnabled(isCanClick);
            }
        });
        vm.getHasSentSmsCode().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasSent) {
                if (hasSent) {
                    playToast(R.string.user_text_has_send_sms_code);
                    // The sure button is rechecked with the current field texts as soon as the
                    // send succeeds, then the countdown starts.
                    checkSureBtn();
                    smsCodeCountDown.startCount();
                }
            }
        });
        vm.getCanClickSureBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCanSure) {
                mBinding.tvSureBtnForRebindEmail.setEnabled(isCanSure);
            }
        });
        vm.getBindResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Only true shows the toast and closes the screen; false keeps the inputs for
                // another try.
                if (isSuccess) {
                    playToast(R.string.mine_text_save_success);
                    finish();
                }
            }
        });
    }

    /**
     * Shared by the password and code fields, which only affect the sure button and not the
     * get-code button.
     */
    private CommonTextWatcher textWatcher = new CommonTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkSureBtn();
        }
    };

    private void checkSureBtn() {
        String inputEmail = mBinding.etInputEmailForRebindEmail.getText().toString();
        String inputPassword = mBinding.etInputPasswordForRebindEmail.getText().toString();
        String smsCode = mBinding.etInputSmsCodeForRebindEmail.getText().toString();
        // The arguments go in the order password, email, code, which differs from the order the
        // fields are read above.
        vm.checkSureBtnClick(inputPassword, inputEmail, smsCode);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBinding.ivPasswordSwitchIconForRebindEmail) {
            // Selected means the password is shown, so a selected icon switches back to masked
            // text and an unselected one to visible text.
            if (mBinding.ivPasswordSwitchIconForRebindEmail.isSelected()) {
                mBinding.etInputPasswordForRebindEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.ivPasswordSwitchIconForRebindEmail.setSelected(false);
            } else {
                mBinding.etInputPasswordForRebindEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.ivPasswordSwitchIconForRebindEmail.setSelected(true);
            }
            // Moves the cursor back to the end of the text after the input type changes.
            mBinding.etInputPasswordForRebindEmail.setSelection(mBinding.etInputPasswordForRebindEmail.getText().length());
        } else if (view == mBinding.tvGetSmsCodeForRebindEmail) {
            vm.sendSmsCode(mBinding.etInputEmailForRebindEmail.getText().toString(), 3);
        } else if (view == mBinding.tvSureBtnForRebindEmail) {
            // Uses the same password, email, code order as checkSureBtnClick.
            vm.rebindAccount(mBinding.etInputPasswordForRebindEmail.getText().toString(),
                    mBinding.etInputEmailForRebindEmail.getText().toString(),
                    mBinding.etInputSmsCodeForRebindEmail.getText().toString());
        }
    }
}
