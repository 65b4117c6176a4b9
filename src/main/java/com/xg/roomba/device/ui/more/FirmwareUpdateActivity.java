/*
 * Shows one pending firmware package for a device and drives its upgrade. initData reads the
 * package and device id from the intent, looks up the device, registers the view model's update
 * listener on it and asks for the current firmware status. initUi fills the version labels and
 * release notes. Three observers in initListener all write the same button text and the isUpgrade
 * flag. Tapping the button starts an upgrade only while no upgrade is known to be running, and
 * onDestroy unregisters the listener.
 */
package com.xg.roomba.device.ui.more;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.FirmwareUpdate;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;
import com.xg.roomba.cloud.entity.FirmwareUpdateStatus;
import com.xg.roomba.cloud.entity.FirmwareUpdateVersion;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityFirmwareUpdateBinding;
import com.xg.roomba.device.viewModel.DeviceMoreViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * @function：固件更新界面
 **/
public class FirmwareUpdateActivity extends BaseActivity<DeviceMoreViewModel, RoombaActivityFirmwareUpdateBinding> {
    private FirmwareUpdateData updateData;
    private TBDevice mTbdevice;
    /**
     * Set true by any observer that reports an accepted or running upgrade, and false on a failure
     * code or negative progress; onClick refuses to send a second start request while it is true.
     */
    private boolean isUpgrade = false;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_firmware_update;
    }

    @Override
    protected void initData() {
        updateData = getIntent().getParcelableExtra("updateData");
        String deviceId = getIntent().getStringExtra("deviceId");
        mTbdevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        // The listener registered here must be removed again in onDestroy.
        vm.setFirmwareUpdateListener(mTbdevice);
        vm.checkFirmwareVersion(deviceId);
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.roomba_firmware_update_title);
        if (updateData != null) {
            mBinding.tvUpdateNewVersionName.setText(getString(R.string.roomba_update_firmware_update_version,updateData.getName()));
            // The current version comes from the device looked up in initData, so that lookup must
            // have found it when a package is present.
            mBinding.tvUpdateOldVersionName.setText(getString(R.string.roomba_update_firmware_current_version,mTbdevice.getVersion()));
            mBinding.tvUpdateRemarkContent.setText(updateData.getRemarks());
        }
        // Lets long release notes scroll inside the fixed-size text view.
        mBinding.tvUpdateRemarkContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {
        mBinding.tvUpdateRightNow.setOnClickListener(this);
        //升级回调
        vm.getUpgradeResult().observe(this, upgrade -> {
            // An accepted request only switches the button to the in-progress text; a percentage
            // appears once a progress report arrives.
            if (upgrade) {
                isUpgrade = true;
                mBinding.tvUpdateRightNow.setText(getString(R.string.roomba_upgrade_ing));
            }
        });
        //查询固件版本回调
        vm.getCheckFirmwareResult().observe(this, version -> {
            if (version != null) {
                FirmwareUpdateStatus status = version.getFirmwareUpdateStatus();
                if (status == null) {
                    return;
                }
                if (!TextUtils.isEmpty(status.getStatus())) {
                    // Only status "1" counts as a running upgrade; any other value leaves the
                    // button and flag unchanged.
                    if (status.getStatus().equals("1")) {
                        isUpgrade = true;
                        // Raw progress is scaled by 2.5 and truncated. For example, 30 becomes
                        // 75.0 and shows "75%", and 39 becomes 97.5 and shows "97%". Any value
                        // from 40 upward reaches 100 and is shown as "99%".
                        double mProgress = status.getProgress() * 2.5;
                        if (mProgress < 100) {
                            mBinding.tvUpdateRightNow.setText(getString(R.string.roomba_upgrade_ing) + (int) mProgress + "%");
                        } else {
                            mBinding.tvUpdateRightNow.setText(getString(R.string.roomba_upgrade_ing) + "99%");
                        }
                    }
                }
            }
        });
        vm.getFirmwareUpdateStatusMutableLiveData().observe(this, updateStatus -> {
            // A non-zero code is a failure. In that case the flag is cleared, the view model
            // receives the code, and the button reverts so the user can retry.
            if (updateStatus.getCode() == 0) {
                isUpgrade = true;
                if (updateStatus.getProgress() >= 0) {
                    // The completion test uses the raw value before scaling. A raw value of
                    // exactly 100 posts a device-list-change event, shows a toast and closes the
                    // screen, while raw values 40 to 99 stay at "99%".
                    if (updateStatus.getProgress() == 100) {
                        XgEvent xgEvent = new XgEvent();
                        xgEvent.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
                        EventBus.getDefault().post(xgEvent);
                        playToast(R.string.upgrade_success);
                        finish();
                    } else {
                        double mProgress = updateStatus.getProgress() * 2.5;
                        if (mProgress < 100) {
                            mBinding.tvUpdateRightNow.setText(getString(R.string.roomba_upgrade_ing) + (int) mProgress + "%");
                        } else {
                            mBinding.tvUpdateRightNow.setText(getString(R.string.roomba_upgrade_ing) + "99%");
                        }
                    }
                } else {
                    // Negative progress is handled like a failure. The view model receives the
                    // value, and the flag is cleared so the button works again.
                    vm.getProgressStr(updateStatus.getProgress());
                    isUpgrade = false;
                    mBinding.tvUpdateRightNow.setText(getString(R.string.roomba_update_right_now));
                }
            } else {
                isUpgrade = false;
                vm.getCodeStr(updateStatus.getCode());
                mBinding.tvUpdateRightNow.setText(getString(R.string.roomba_update_right_now));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.tvUpdateRightNow) {
            // Without a package there is nothing to send, and while an upgrade is flagged, taps
            // are ignored.
            if (!isUpgrade && updateData != null) {
                FirmwareUpdate firmwareUpdate = new FirmwareUpdate(1);
                // The request carries the package's file path as the URL, its CRC, its MD5 as the
                // hash and its name as the version.
                firmwareUpdate.setUrl(updateData.getFilePath());
                firmwareUpdate.setCrc(updateData.getCrc());
                firmwareUpdate.setHash(updateData.getMd5());
                firmwareUpdate.setVersion(updateData.getName());
                vm.startFirmwareUpgrade(mTbdevice, firmwareUpdate);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep the listener from being removed twice.
        if (mTbdevice != null) {
            vm.removeFirmwareUpdateListener(mTbdevice);
            mTbdevice = null;
        }
    }

}
