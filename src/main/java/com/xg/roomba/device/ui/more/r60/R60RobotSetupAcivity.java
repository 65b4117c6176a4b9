/*
 * Shows the robot settings screen for one device, passed in as "deviceId". Four switches forward
 * user taps to the view model, and four LiveData observers set the same switches from the view
 * model's state. Each switch listener acts only when the button is pressed, so the setChecked
 * calls made by the observers update the UI without sending a command back. Two text rows open the
 * volume and notitoggle screens for the same device.
 */
package com.xg.roomba.device.ui.more.r60;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SPHelper;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityR60robotSetupBinding;
import com.xg.roomba.device.ui.more.VolumeAdjustmentAcivity;
import com.xg.roomba.device.viewModel.r60.R60RobotSetupAcivityViewModel;

/**
 * R60机器人设置
 */
@Route(path = RouterRuler.ROUTER_PATH_R60ROBOT_SETUP)
public class R60RobotSetupAcivity extends BaseActivity<R60RobotSetupAcivityViewModel, RoombaActivityR60robotSetupBinding> {
    /**
     * Read once in initData and passed on to the view model, SPHelper and both child screens.
     */
    private String mDeviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_r60robot_setup;
    }


    @Override
    protected void initData() {
        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);

    }


    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_robot_setup));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f2f2f2);
    }


    @Override
    protected void initListener() {
        mBinding.textVolumeAdjustment.setOnClickListener(this);
        mBinding.textNotitoggle.setOnClickListener(this);
        mBinding.switchMessageAlertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Message alert and remote control both go through observePush, told apart by the
                // second argument: 1 here, 2 for remote control.
                if (buttonView.isPressed()) {
                    vm.observePush(isChecked, 1);
                }
            }
        });
        mBinding.switchLightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    vm.light(isChecked);
                }

            }
        });
        mBinding.switchBreakPointSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    vm.setBreakPointSweep(isChecked);
                }
            }
        });
        mBinding.switchRemoteControlSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    vm.observePush(isChecked, 2);
                }
            }
        });

        // Each observer only mirrors the view model's value onto its switch; the isPressed checks
        // above keep these programmatic changes from being sent back.
        vm.isMessage().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.switchMessageAlertSwitch.setChecked(aBoolean);
            }
        });

        vm.isLight().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.switchLightSwitch.setChecked(aBoolean);
            }
        });

        vm.getBreakPointSweep().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.switchBreakPointSwitch.setChecked(aBoolean);

            }
        });

        vm.getRemoteControl().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mBinding.switchRemoteControlSwitch.setChecked(aBoolean);
                // The remote control state is also stored locally under this device id each time
                // the view model publishes it.
                SPHelper.setOpenRemoteControl(mDeviceId, aBoolean);

            }
        });
    }



    @Override
    public void onClick ( View view ) {
        super.onClick(view);
        // Both child screens receive the same device id under the "deviceId" key they read in
        // their own initData.
        if (view.getId()==R.id.text_volume_adjustment){
            Intent i = new Intent(this, VolumeAdjustmentAcivity.class);
            i.putExtra("deviceId", mDeviceId);
            startActivity(i);
        }else if (view.getId()==R.id.text_notitoggle){
            Intent i = new Intent(this, R60NotitoggleAcivity.class);
            i.putExtra("deviceId", mDeviceId);
            startActivity(i);
        }
    }


    @Override
    protected void onDestroy () {
        super.onDestroy();
        // The view model is released after the base teardown, matching R60NotitoggleAcivity's
        // onDestroy.
        vm.release();
    }
}
