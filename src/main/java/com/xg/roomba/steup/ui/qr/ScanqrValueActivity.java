/*
 * Confirms joining a shared device through the inviteId extra that ScanqrActivity sets. The add
 * button passes that id to the view model's scanQrAddDevice. When the observed result is true, an
 * XgEvent with the device-list-change action goes to the default EventBus, a success toast is
 * shown and the screen closes; when it is false, the screen just closes. The right toolbar item
 * acts as back.
 */
package com.xg.roomba.steup.ui.qr;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityScanQrValueBinding;
import com.xg.roomba.steup.viewmodel.ScanqrValueActivityViewModel;

import org.greenrobot.eventbus.EventBus;

public class ScanqrValueActivity extends BaseActivity<ScanqrValueActivityViewModel, NetActivityScanQrValueBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_scan_qr_value;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.net_scan_qr_value));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f2f2f2);
    }

    @Override
    protected void initListener() {
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.btnAddDevice.setOnClickListener(this);
        vm.getScanQrAddDeviceValue().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result) {
                    XgEvent event = new XgEvent();
                    // Subscribers listening for this action string can refresh their device list
                    // after the add succeeds.
                    event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
                    EventBus.getDefault().post(event);
                    SingleToast.show(ScanqrValueActivity.this, getString(R.string.net_add_device_success));
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right2) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_add_device) {
            // If the launching intent had no inviteId extra, getStringExtra returns null and that
            // null is what gets passed on.
            vm.scanQrAddDevice(getIntent().getStringExtra("inviteId"));
        }
    }
}
