/*
 * Lets the user rebind a phone number by entering a password, the new number and a verification
 * code sent to it, while RebindViewModel decides when each button is enabled. Watchers on all
 * three fields call checkSureBtn, which passes the current texts to vm.checkSureBtnClick, and the
 * phone watcher also asks vm.checkGetSmsCodeBtnClick to judge the get-code button unless a
 * countdown is running. LiveData from the view model sets both buttons' enabled state, starts the
 * 60-second countdown once a code is sent, and finishes the activity after a successful rebind.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.text.Editable;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.velrivik.lib.common.utils.SmsCodeCountDown;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForRebindPhoneBinding;
import com.xg.roomba.user.viewmodel.personalcenter.RebindViewModel;

public class ActivityForRebindPhone extends BaseActivity<RebindViewModel, ActivityForRebindPhoneBinding> {

    /**
     * Runs 60000 ms in 1000 ms ticks on the get-code button; cancelled in onDestroy so it stops
     * touching the button once the screen is gone.
     */
    private SmsCodeCountDown smsCodeCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_rebind_phone;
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
        // Created here because the phone watcher in initListener reads its isCountDown flag, so
        // initData must run before any typing reaches that watcher.
        smsCodeCountDown = new SmsCodeCountDown(60000L, 1000);
        smsCodeCountDown.setSmsCodeBtn(mBinding.tvGetSmsCodeForRebindPhone);
        smsCodeCountDown.setCountDownText(getResources().getString(R.string.user_text_resend_sms_code));
        smsCodeCountDown.setFinishText(getResources().getString(R.string.user_text_resend_sms_code));
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setTitle(R.string.mine_text_rebind_phone);
        // The password starts masked; the switch icon in onClick toggles it.
        mBinding.etInputPasswordForRebindPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initListener() {
        mBinding.etInputPasswordForRebindPhone.addTextChangedListener(textWatcher);
        mBinding.etInputPhoneForRebindPhone.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // During a countdown the phone check is skipped, so editing the number does not
                // push a new get-code state from the view model while the countdown controls the
                // button.
                if (!smsCodeCountDown.isCountDown) {
                    vm.checkGetSmsCodeBtnClick(s.toString());
                }
                checkSureBtn();
            }
        });
        mBinding.etInputSmsCodeForRebindPhone.addTextChangedListener(textWatcher);
        mBinding.ivPasswordSwitchIconForRebindPhone.setOnClickListener(this);
        mBinding.tvGetSmsCodeForRebindPhone.setOnClickListener(this);
        mBinding.tvSureBtnForRebindPhone.setOnClickListener(this);
        vm.getCanClickGetBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCanClick) {
                mBinding.tvGetSmsCodeForRebindPhone.setEnabled(isCanClick);
            }
        });
        vm.getHasSentSmsCode().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasSent) {
                if (hasSent) {
                    playToast(R.string.user_text_has_send_sms_code);
                    // The sure button is rechecked with the current texts as soon as the send
                    // succeeds, then the countdown starts.
                    checkSureBtn();
                    smsCodeCountDown.startCount();
                }
            }
        });
        vm.getCanClickSureBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCanSure) {
                mBinding.tvSureBtnForRebindPhone.setEnabled(isCanSure);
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
        String inputPhone = mBinding.etInputPhoneForRebindPhone.getText().toString();
        String inputPassword = mBinding.etInputPasswordForRebindPhone.getText().toString();
        String smsCode = mBinding.etInputSmsCodeForRebindPhone.getText().toString();
        // The arguments go in the order password, phone, code, not the order the fields are read
        // above.
        vm.checkSureBtnClick(inputPassword, inputPhone, smsCode);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBinding.ivPasswordSwitchIconForRebindPhone) {
            // Selected means the password is shown, so a selected icon switches back to masked
            // text and an unselected one to visible text.
            if (mBinding.ivPasswordSwitchIconForRebindPhone.isSelected()) {
                mBinding.etInputPasswordForRebindPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.ivPasswordSwitchIconForRebindPhone.setSelected(false);
            } else {
                mBinding.etInputPasswordForRebindPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.ivPasswordSwitchIconForRebindPhone.setSelected(true);
            }
            // Moves the cursor back to the end of the text after the input type changes.
            mBinding.etInputPasswordForRebindPhone.setSelection(mBinding.etInputPasswordForRebindPhone.getText().length());
        } else if (view == mBinding.tvGetSmsCodeForRebindPhone) {
            vm.sendSmsCode(mBinding.etInputPhoneForRebindPhone.getText().toString(), 3);
        } else if (view == mBinding.tvSureBtnForRebindPhone) {
            // Uses the same password, phone, code order as checkSureBtnClick.
            vm.rebindAccount(mBinding.etInputPasswordForRebindPhone.getText().toString(),
                    mBinding.etInputPhoneForRebindPhone.getText().toString(),
                    mBinding.etInputSmsCodeForRebindPhone.getText().toString());
        }
    }
}
