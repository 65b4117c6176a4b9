/*
 * Shows the "more" menu for one robot device, picked by the "deviceId" extra, and sends each menu
 * row to its screen. initData looks the device up in the SDK device manager and takes its uid and
 * whether the user is the owner (user type 0). initUi then hides the owner-only rows for shared
 * users. Each onResume asks the view model for a firmware check, and its LiveData result repaints
 * the firmware label. Delete asks for confirmation, then unbinds (owner) or drops the share
 * (shared user). A successful result posts a device-list change on EventBus and goes home, and
 * EventBus unbind or rebind events for this device close this screen and the R60 detail screen.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.ActivityManager;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;
import com.xg.roomba.cloud.entity.FirmwareUpdateVersion;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.cloud.utils.FirmwareUpdataUtils;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityForDeviceMoreBinding;
import com.xg.roomba.device.ui.map.r60.R60DeviceDetailActivity;
import com.xg.roomba.device.ui.more.r60.R60DeviceControlActivity;
import com.xg.roomba.device.viewModel.DeviceMoreViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备更多页
 */
public class ActivityForDeviceMore extends BaseActivity<DeviceMoreViewModel, RoombaActivityForDeviceMoreBinding> {
    /**
     * Device for deviceId, or null when the manager does not know the id, so each use checks it
     * first. It is looked up again each time a firmware check result arrives.
     */
    private TBDevice mDevice;
    private List<FirmwareUpdateData> list;
    private PopForCommonRemind deleteDevicePop;
    private String deviceUid;
    /**
     * Newest firmware candidate. initUi seeds it from the cached list, and each firmware check
     * result overwrites it, possibly with null. onClick opens the update screen only when it is
     * non-null and newer than the device.
     */
    private FirmwareUpdateData firmwareData;
    private int progress = 0;
    /**
     * True only when the device was found and its user type is 0. It stays false otherwise, which
     * hides every owner-only row.
     */
    private boolean isManager;
    private String deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_for_device_more;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so refreshDevices receives device events
        // only while this screen exists.
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("deviceId");
            mDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            if (mDevice != null) {//空指针问题
                deviceUid = mDevice.getDeviceUid();
                // User type 0 counts as owner, the same test the delete confirmation uses.
                isManager = mDevice.getUserType() == 0;
            }
        }
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.device_text_for_more);
        //获取设备信息
        vm.getDeviceInfoByDeviceId(deviceId);
    }

    @Override
    protected void initUi() {
        // Built once and reused for every delete tap.
        deleteDevicePop = new PopForCommonRemind(this);
        if (mDevice != null) {
            // Cached firmware data for this device. Only its first entry is compared with the
            // device's version.
            list = FirmwareUpdataUtils.loadFirmwareData(mDevice.getDeviceId());
            // The size check guards get(0). When the list is empty or its first entry is not
            // newer, the label shows the installed version string.
            if (list.size() != 0 && vm.isNewVersion(list.get(0), mDevice)) {
                firmwareData = list.get(0);
                mBinding.tvFirmwareVersionNewVersion.setVisibility(View.VISIBLE);
                mBinding.tvFirmwareVersionNewVersion.setText(Html.fromHtml("<strong>" + getString(R.string.roomba_device_more_new_version_found) + "</strong>"));//粗体
                mBinding.tvFirmwareVersionNewVersion.setTextColor(getResources().getColor(R.color.color_dc0101));
            } else {
                mBinding.tvFirmwareVersionNewVersion.setText(mDevice.getVersion());
            }
        }
        //机器人状态选项看是我的设备 则可见 是分享设备则为不可见
        mBinding.tvFirmwareVersionNewVersion.setVisibility(isManager ? View.VISIBLE : View.GONE);
        // These rows are gone for shared users. Remote control, clean history and delete are not
        // toggled, so they keep their layout visibility.
        mBinding.tvRobotSettingForMore.setVisibility(isManager ? View.VISIBLE : View.GONE);
        mBinding.tvBookCleanForMore.setVisibility(isManager ? View.VISIBLE : View.GONE);

        mBinding.tvShareManagerForMore.setVisibility(isManager ? View.VISIBLE : View.GONE);
        mBinding.tvEntitleForMore.setVisibility(isManager ? View.VISIBLE : View.GONE);
        mBinding.tvFirmwareVersionForMore.setVisibility(isManager ? View.VISIBLE : View.GONE);
        mBinding.tvHardVersionForMore.setVisibility(isManager ? View.VISIBLE : View.GONE);
        mBinding.tvConsumableTimeForMore.setVisibility(isManager ? View.VISIBLE : View.GONE);
        mBinding.tvHardVersionFor.setVisibility(isManager ? View.VISIBLE : View.GONE);
        // For a shared user the remote control row becomes the first visible row. It takes the
        // top-rounded background and loses the 1-pixel top gap that owners keep.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.tvRemoteControlForMore.getLayoutParams();
        if (isManager) {
            mBinding.tvRemoteControlForMore.setBackgroundResource(R.drawable.selector_for_white_item);
            layoutParams.setMargins(0, 1, 0, 0);
        } else {//分享用户
            mBinding.tvRemoteControlForMore.setBackgroundResource(R.drawable.selector_for_white_item_top);
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    @Override
    protected void initListener() {
        // Every row shares this activity's onClick, which dispatches by comparing the clicked view
        // with each binding field.
        mBinding.tvRobotSettingForMore.setOnClickListener(this);
        mBinding.tvBookCleanForMore.setOnClickListener(this);
        mBinding.tvRemoteControlForMore.setOnClickListener(this);
        mBinding.tvShareManagerForMore.setOnClickListener(this);
        mBinding.tvEntitleForMore.setOnClickListener(this);
        mBinding.tvFirmwareVersionForMore.setOnClickListener(this);
        mBinding.tvHardVersionForMore.setOnClickListener(this);
        mBinding.tvConsumableTimeForMore.setOnClickListener(this);//耗材用时
        mBinding.tvCleanHistoryForMore.setOnClickListener(this);
        mBinding.tvDeleteDeviceBtnForMore.setOnClickListener(this);
        //观察器-固件更新返回结果
        vm.getCheckFirmwareResult().observe(this, new Observer<FirmwareUpdateVersion>() {
            @Override
            public void onChanged(FirmwareUpdateVersion firmwareUpdateVersion) {
                // Replaced even when the result carries no data. A null value then makes a
                // firmware tap do nothing.
                firmwareData = firmwareUpdateVersion.getFirmwareUpdateData();
                //重新获取最新设备信息
                mDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
                // The device has left the manager, so the label keeps whatever it showed before.
                if (mDevice == null) {
                    return;
                }
                // "New version found" needs a non-empty name and the view model's
                // newer-than-device check. For example, an empty name falls through to the else
                // branch, which shows the installed version in grey.
                if (firmwareData != null && !TextUtils.isEmpty(firmwareData.getName()) && vm.isNewVersion(firmwareData, mDevice)) {
                    mBinding.tvFirmwareVersionNewVersion.setText(Html.fromHtml("<strong>" + getString(R.string.roomba_device_more_new_version_found) + "</strong>"));//粗体
                    mBinding.tvFirmwareVersionNewVersion.setTextColor(getResources().getColor(R.color.color_f33b09));
                } else {
                    mBinding.tvFirmwareVersionNewVersion.setText(mDevice.getVersion());
                    mBinding.tvFirmwareVersionNewVersion.setTextColor(getResources().getColor(R.color.color_565656));
                }
            }
        });
        /*
         *删除设备结果回调
         * */
        vm.getDeleteDeviceResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True means the unbind or share removal succeeded; false only logs.
                if (aBoolean) {
                    XgEvent xgEvent = new XgEvent();
                    // Tells other EventBus subscribers the device list changed before leaving for
                    // the home screen.
                    xgEvent.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
                    EventBus.getDefault().post(xgEvent);
                    playToast(R.string.roomba_device_has_delete);
                    RouterRuler.getInstance().startHomeActivity(ActivityForDeviceMore.this);
                } else {
                    MyLogger.commLog().i("设备删除失败");
                }
            }
        });
        // The hardware version string from the view model is shown as it arrives.
        vm.getHardVersionData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String hardVersion) {
                mBinding.tvHardVersionFor.setText(hardVersion);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The setting, booking, remote control, firmware and consumable rows need the device found
        // and online. Otherwise they only show the offline toast.
        if (v == mBinding.tvRobotSettingForMore) {
            if (mDevice != null && mDevice.isOnline()) {
                // The two listed product ids open the R60 variant, and any other product opens the
                // generic screen. The same split repeats for booking and remote control.
                if (mDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65") || mDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {//R60产品ID
                    RouterRuler.getInstance().startR60RobotSetupActivity(this, deviceId);
                } else {
                    RouterRuler.getInstance().startRobotSetupActivity(this, deviceId);
                }
            } else {
                playToast(R.string.roomba_device_offline);
            }
        } else if (v == mBinding.tvBookCleanForMore) {
            if (mDevice != null && mDevice.isOnline()) {
                if (mDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65") || mDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {//R60产品ID
                    RouterRuler.getInstance().startR60BookingCleanAcivity(this, deviceId);
                } else {
                    RouterRuler.getInstance().startBookingCleanAcivity(this, deviceId);
                }
            } else {
                playToast(R.string.roomba_device_offline);
            }
        } else if (v == mBinding.tvRemoteControlForMore) {
            if (mDevice != null && mDevice.isOnline()) {
                Intent intent;
                if (mDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65") || mDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                    intent = new Intent(this, R60DeviceControlActivity.class);
                } else {
                    intent = new Intent(this, DeviceControlActivity.class);
                }
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            } else {
                playToast(R.string.roomba_device_offline);
            }
        } else if (v == mBinding.tvShareManagerForMore) {
            // Share management is keyed by deviceUid, not deviceId, so it gets null when initData
            // found no device.
            RouterRuler.getInstance().startShareManagerActivity(this, deviceUid);
        } else if (v == mBinding.tvEntitleForMore) {
            Intent intent = new Intent(this, EntitleActivity.class);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        } else if (v == mBinding.tvFirmwareVersionForMore) {
            if (mDevice != null && mDevice.isOnline()) {
                // If the device is online but nothing newer is known, the tap does nothing.
                if (firmwareData != null && vm.isNewVersion(firmwareData, mDevice)) {
                    Intent intent = new Intent(this, FirmwareUpdateActivity.class);
                    intent.putExtra("updateData", firmwareData);
                    intent.putExtra("deviceId", deviceId);
                    startActivity(intent);
                }
            } else {
                playToast(R.string.roomba_device_offline);
            }
        } else if (v == mBinding.tvHardVersionForMore) {
        } else if (v == mBinding.tvConsumableTimeForMore) {
            if (mDevice != null && mDevice.isOnline()) {
                RouterRuler.getInstance().startConsumableTimingActivity(this, deviceId);
            } else {
                playToast(R.string.roomba_device_offline);
            }
        } else if (v == mBinding.tvCleanHistoryForMore) {
            Intent intent = new Intent(this, CleanHistoryListActivity.class);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        } else if (v == mBinding.tvDeleteDeviceBtnForMore) {
            String title = getString(R.string.roomba_delete_device_title);
            String content = getResources().getString(R.string.roomba_delete_device_notice);
            // Confirming looks the device up again instead of trusting isManager, so the role
            // comes from the manager's current data.
            deleteDevicePop.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... args) {
                    super.onSure(args);
                    TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
                    if (tbDevice == null) {
                        return;
                    }
                    // The owner unbinds the device and a shared user removes only their share.
                    // Both outcomes arrive through getDeleteDeviceResult.
                    if (tbDevice.getUserType() == 0) {//为设备主人身份
                        vm.unbindDevice(deviceUid);//解绑
                    } else {
                        vm.deleteShare(deviceUid);//删除
                    }
                }
            }, new String[]{title, content});
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Firmware is checked again on every resume, so coming back from the update screen
        // repaints the label through the observer in initListener.
        vm.checkFirmwareVersion(deviceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler shows a popup and finishes activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDevices(XgEvent event) {
        // strArg carries a device uid. An unbind event acts only when that uid equals this
        // device's uid, and then shows a notice first.
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND".equals(event.getAction())) {
            TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            if (device != null && device.getDeviceUid().equals(event.getStrArg())) {
                PopForCommonRemind pop = new PopForCommonRemind(this);
                pop.setOneOperationBtn();
                pop.setSureText(getString(R.string.device_text_for_i_know));
                // Single-button notice. Confirming closes the R60 detail screen and then this
                // activity.
                pop.initPopShow(new BasePopWindow.OperationPopListener() {
                    @Override
                    public void onSure(Object... args) {
                        super.onSure(args);
                        ActivityManager.getManager().CloseActivity(R60DeviceDetailActivity.class);
                        ActivityForDeviceMore.this.finish();
                    }
                }, new String[]{getResources().getString(R.string.unbind_device_by_main_title)
                        , getResources().getString(R.string.unbind_device_by_main_tips)});
            }
        }
        // When the device was bound by someone else, both screens close at once without a notice.
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_BY_OHTER".equals(event.getAction())) {
            TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            if (device != null && device.getDeviceUid().equals(event.getStrArg())) {
                ActivityManager.getManager().CloseActivity(R60DeviceDetailActivity.class);
                finish();
            }
        }
    }
}
