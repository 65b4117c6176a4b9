/*
 * Sets the device volume through a vertical seek bar, a silent mode switch and an optional
 * audition check box. A volume is sent to the view model only when the user lifts a finger from
 * the bar. When the view model reports a volume, it is shown on the bar, or, if it differs from
 * the user's last choice, that choice is sent again. Silent mode locks the bar against dragging.
 */
package com.xg.roomba.device.ui.more;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityVolumeAdjustmentBinding;
import com.xg.roomba.device.viewModel.VolumeAdjustmentAcivityViewModel;
import com.xg.roomba.device.views.PureVerticalSeekBar;

public class VolumeAdjustmentAcivity extends BaseActivity<VolumeAdjustmentAcivityViewModel, RoombaActivityVolumeAdjustmentBinding> {

    private String mDeviceId;

    /**
     * The last volume at which the user released the bar; it stays 0 until the first drag ends.
     */
    private int volume;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_volume_adjustment;
    }

    @Override
    protected void initData() {

        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_volume_adjustment));

        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);

        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f8f8f8);


        // These two products have no audition option
        if (vm.getmTBDevice() != null){
            if (vm.getmTBDevice().getProductId().equals("1fde6b8208be428caea3c42124f6ff65") || vm.getmTBDevice().getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                mBinding.textExplain.setVisibility(View.GONE);
                mBinding.checkAudition.setVisibility(View.GONE);
            } else {
                mBinding.textExplain.setVisibility(View.VISIBLE);
                mBinding.checkAudition.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void initListener() {

        mBinding.switchSilentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The drag lock follows every change, including those made by the mute observer,
                // whereas the mute command below is sent only when the user touches the switch.
                if (isChecked){

                    mBinding.seekVolume.setDragable(false);

                } else {

                    mBinding.seekVolume.setDragable(true);

                }
                if (buttonView.isPressed()){

                    vm.mute(isChecked);

                }
            }
        });
        mBinding.seekVolume.setOnSlideChangeListener(new PureVerticalSeekBar.OnSlideChangeListener() {
            @Override
            public void OnSlideChangeListener(View view, float progress) {
                // During a drag the progress is only logged, so no volume command goes out until
                // the finger lifts.
                Log.i("seekVolume", "OnSlideChangeListener: " + progress);
            }

            @Override
            public void onSlideStopTouch(View view, float progress) {
                Log.i("seekVolume", "onSlideStopTouch: " + progress);
                // The float progress is truncated, so 42.7 becomes 42. The audition flag is read
                // from the check box at this moment.
                volume = (int) progress;
                vm.seekVolume(volume, mBinding.checkAudition.isChecked());
            }
        });
        vm.isMute().observe(this, aBoolean -> {
            // This setChecked fires the switch listener, which updates the drag lock, but it sends
            // no mute command because the switch is not pressed.
            mBinding.switchSilentMode.setChecked(aBoolean);
        });
        vm.getSeekVolumeValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // Resend the chosen volume while the device reports a different one
                if (volume != 0 && volume != integer){
                    vm.seekVolume(volume, mBinding.checkAudition.isChecked());
                }else {
                    // For example, after a release at 40, a report of 30 sends 40 again. A report
                    // of 40, or any report before the first release, moves the bar to the reported
                    // value.
                    mBinding.seekVolume.setProgress(integer);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the vm.init call in initData and runs after super.onDestroy.
        vm.release();
    }
}
