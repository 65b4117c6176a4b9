/*
 * Rename screen for a device. initData fills the text field with the device's current name, places
 * the cursor at the end, and enables the OK button. Every text change sends the full text to the
 * view model, and its getCanClickSureBtn value sets whether OK is enabled. A click validates the
 * name again, then either shows an invalid-name toast or requests the rename. A true rename result
 * shows a success toast and closes the screen.
 */
package com.xg.roomba.device.ui.more;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityForEntitleBinding;
import com.xg.roomba.device.viewModel.EntitleViewModel;

/**
 * 类功能描述：修改名称
 */


public class EntitleActivity extends BaseActivity<EntitleViewModel, RoombaActivityForEntitleBinding> {
    /**
     * Fires after every change to the field and passes the whole current text to checkSureBtn.
     */
    private CommonTextWatcher textWatcher = new CommonTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkSureBtn();
        }
    };

    private String deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_for_entitle;
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("deviceId");
            TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            // When the device is not found, the field stays empty and only the view model's check
            // changes the button.
            if (tbDevice != null) {
                mBinding.etRenameForDevice.setText(tbDevice.getDeviceName());
                // Places the cursor after the last character of the prefilled name.
                mBinding.etRenameForDevice.setSelection(mBinding.etRenameForDevice.getText().length());
                mBinding.tvOkForRename.setEnabled(true);
            }
        }

    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitle(R.string.roomba_rename_title);
        setCenterBg(R.color.white);
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(R.drawable.icon_back);
    }

    @Override
    protected void initListener() {
        mBinding.etRenameForDevice.addTextChangedListener(textWatcher);
        mBinding.tvOkForRename.setOnClickListener(this);
        vm.getCanClickSureBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.tvOkForRename.setEnabled(aBoolean);
            }
        });
        vm.getRenameResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The loading indicator is hidden for either result. Only a true result toasts and
                // finishes, so after a failure the screen stays open with the text kept.
                vm.showLoading(false);
                if (aBoolean) {
                    playToast(R.string.roomba_rename_save_success);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // setOnClickListener(this) routes OK clicks here, after the base class handles them first.
        if (v == mBinding.tvOkForRename) {
            String renameStr = mBinding.etRenameForDevice.getText().toString();
            // The name is checked again at click time, regardless of the button's enabled state.
            // An invalid name only shows a toast, and no rename is requested.
            boolean valid = vm.isNameValid(renameStr);
            if (valid) {
                vm.renameDevice(deviceId,mBinding.etRenameForDevice.getText().toString());
            } else {
                playToast(R.string.roomba_rename_invalidate);
            }
        }
    }

    private void checkSureBtn() {
        String newName = mBinding.etRenameForDevice.getText().toString();
        vm.checkSureBtnClick(newName);
    }
}
