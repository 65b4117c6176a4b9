/*
 * Settings screen for one robot: the device id from the launching intent goes to the view model,
 * whose observable values keep the message alert, light and observe-push switches in step with the
 * device. User toggles on those switches are forwarded to the view model. The volume, notification
 * and voice package rows open their own screens with the same device id. The view model is set up
 * in initData and released in onDestroy.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.cloud.entity.PushSwitchEntity;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityRobotSetupBinding;
import com.xg.roomba.device.viewModel.RobotSetupAcivityViewModel;

/**
 * Registered under this router path so it can be opened through ARouter by path rather than by
 * class.
 */
@Route(path = RouterRuler.ROUTER_PATH_ROBOT_SETUP)
public class RobotSetupAcivity extends BaseActivity<RobotSetupAcivityViewModel, RoombaActivityRobotSetupBinding> {

    /**
     * Read once in initData and passed on unchanged to every sub-screen opened from onClick.
     */
    private String mDeviceId;

    @Override
    protected int getLayoutId() {

        return R.layout.roomba_activity_robot_setup;

    }

    @Override
    protected void initData() {
        // The launcher has to supply the id under the "deviceId" extra, the same key this screen
        // uses when starting its sub-screens.
        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_robot_setup));

        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);

        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f2f2f2);

    }

    @Override
    protected void initListener() {

        mBinding.textVolumeAdjustment.setOnClickListener(this);
        mBinding.textNotitoggle.setOnClickListener(this);
        mBinding.textVoicePackage.setOnClickListener(this);
        mBinding.switchMessageAlertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user touch counts here. The observers below call setChecked, which also
                // fires this listener, so without the isPressed check each state report from the
                // device would be sent straight back as a command.
                if (buttonView.isPressed()){
                    vm.message(isChecked);
                }

            }
        });
        mBinding.switchLightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()){
                    vm.light(isChecked);
                }

            }
        });
        mBinding.switchObservePush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()){
                    vm.observePush(isChecked);
                }
            }
        });
        vm.getPushSwitchValue().observe(this, new Observer<PushSwitchEntity>() {
            @Override
            public void onChanged(PushSwitchEntity pushSwitchEntity) {

                // Type 0 drives the observe push switch and any other type drives the message
                // alert switch. A setting of 0 turns the switch on, 1 turns it off, and any other
                // value leaves it unchanged.
                if (pushSwitchEntity.getType() == 0){
                    //观察推送
                    if (pushSwitchEntity.getSwitchSetting() ==  0){
                        mBinding.switchObservePush.setChecked(true);
                    }else if (pushSwitchEntity.getSwitchSetting() == 1){
                        mBinding.switchObservePush.setChecked(false);
                    }
                }else {
                    //消息通知
                    if (pushSwitchEntity.getSwitchSetting() ==  0){
                        mBinding.switchMessageAlertSwitch.setChecked(true);
                    }else if (pushSwitchEntity.getSwitchSetting() == 1){
                        mBinding.switchMessageAlertSwitch.setChecked(false);
                    }
                }
            }
        });

        // This setChecked does not reach vm.light, because the switch is not pressed when the
        // update comes from the observer.
        vm.isLight().observe(this, aBoolean -> mBinding.switchLightSwitch.setChecked(aBoolean));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each row passes mDeviceId under the "deviceId" key, which VolumeAdjustmentAcivity and
        // VoicePackageAcivity read in their initData.
        if (v.getId() == R.id.text_volume_adjustment){
            Intent intent = new Intent(this, VolumeAdjustmentAcivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        }else if (v.getId() == R.id.text_notitoggle){
            Intent intent = new Intent(this, NotitoggleAcivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        }else if (v.getId() == R.id.text_voice_package){
            Intent intent = new Intent(this, VoicePackageAcivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the vm.init call made in initData and runs after super.onDestroy.
        vm.release();
    }
}
