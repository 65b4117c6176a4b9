/*
 * Lets the user share one or more devices with another account by typing that account. The device
 * uids arrive as an intent extra in initData. Each edit of the account field goes to the view
 * model, whose getCanClickBtn answer enables or disables the confirm button. Pressing confirm, or
 * confirming the dialog from shareToHistoryUser, calls vm.share with the account and the uids. A
 * true result from getInviteByAccountState shows a success toast and returns to the home screen.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.databinding.ActivityForShareWithAccountBinding;
import com.xg.roomba.devicelist.viewmodel.sharedevice.AccountShareViewModel;

/**
 * 通过帐号分享
 */
public class ActivityForShareWithAccount extends BaseActivity<AccountShareViewModel, ActivityForShareWithAccountBinding> {

    /**
     * Device uids to share, read once in initData and passed unchanged to every vm.share call.
     */
    private String mUids;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_share_with_account;
    }

    @Override
    protected void initData() {
        // getExtras() must not be null, so the launching intent has to carry extras; the key is
        // the same one FragmentForShare writes when it starts its share screen.
        mUids = getIntent().getExtras().getString("SHARE_DEVICE_UIDS");
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setTitleBg(R.color.white);
        setTitle(R.string.device_text_for_add_by_account);
        setCenterBg(R.color.color_f8f8f8);
    }

    @Override
    protected void initListener() {
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.editAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the whole current text on every change; the view model's verdict comes
                // back through getCanClickBtn, observed below.
                vm.checkBtnClick(s.toString());
            }
        });
        vm.getInviteByAccountState().observe(this, res -> {
            // Only a true result is acted on; false leaves the user on this screen with the
            // entered account still in place.
            if (res) {
                playToast(getString(R.string.device_text_for_share_success));
                RouterRuler.getInstance().startHomeActivity(this);
            }
        });
        vm.getCanClickBtn().observe(this, res -> mBinding.btnConfirm.setEnabled(res));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_confirm) {
            String account = mBinding.editAccount.getText().toString();
            vm.share(account, mUids);
        }
    }

    /**
     * Asks for confirmation before sharing to the given account, with the account formatted into
     * the message. The dialog ignores back presses and outside taps, and its right button
     * dismisses it before running the same share as the confirm button.
     */
    public void shareToHistoryUser(String account) {
        DialogCommonEntity entity = new DialogCommonEntity();
        entity.title = getString(R.string.roomba_share_authorization);
        entity.titleSize = 18;
        entity.titleColor = getResources().getColor(R.color.black);
        entity.msg = String.format(getString(R.string.device_text_for_share_device_to_who), account);
        entity.msgSize = 14;
        entity.msgColor = getResources().getColor(R.color.black);
        entity.msgGravity = Gravity.CENTER;
        entity.leftBtnText = getString(R.string.device_text_for_cancel);
        entity.leftTextColorRes = R.color.color_999999;
        entity.rightBtnText = getString(R.string.device_text_for_confirm);
        entity.rightTextColorRes = R.color.color_0684f9;
        entity.cancelable = false;
        entity.canceledOnTouchOutside = false;
        entity.rightClick = v -> {
            DialogUtil.dismissDialog();
            vm.share(account, mUids);
        };
        DialogUtil.showCommonTipDialog(this, entity);
    }
}
