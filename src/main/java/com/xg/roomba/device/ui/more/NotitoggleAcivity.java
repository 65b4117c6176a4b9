/*
 * Do-not-disturb settings screen for one device, with an on/off switch and start and end times.
 * The view model owns the state. The activity forwards user actions (switch taps and dialog
 * confirmations) to it and redraws only from its LiveData. Times are kept as minutes since
 * midnight: dialog hour/minute pairs are converted to minutes, and incoming minutes are converted
 * back to HH:MM text. The time rows stay hidden until the view model reports the mode as on.
 */
package com.xg.roomba.device.ui.more;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityNotitoggleBinding;
import com.xg.roomba.device.dialog.NotitoggleDialog;
import com.xg.roomba.device.viewModel.NotitoggleAcivityViewModel;

/**
 *
 * 勿扰设置
 *
 **/
public class NotitoggleAcivity extends BaseActivity<NotitoggleAcivityViewModel, RoombaActivityNotitoggleBinding> {

    private String mDeviceId;

    /**
     * Last start and end values received from the view model, in minutes since midnight (90 means
     * 01:30). They preset the dialogs and are 0 until the first report.
     */
    private int mStartTime;
    private int mEndTime;

    private NotitoggleDialog mStartTimeDialog, mEndTimeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_notitoggle;
    }

    @Override
    protected void initData() {
        // The intent must carry extras containing the device id; getExtras() returns null when
        // there are none.
        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);
        // Each dialog is created once here and reused for every show.
        mStartTimeDialog = new NotitoggleDialog(this, getString(R.string.roomba_start_time));
        mEndTimeDialog = new NotitoggleDialog(this, getString(R.string.roomba_end_time));
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_notitoggle));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f2f2f2);
        // Starts off with the time rows hidden; the disturbState observer then sets the real
        // state.
        mBinding.switchNotitoggle.setChecked(false);
        mBinding.textStartTime.setVisibility(View.GONE);
        mBinding.textStartTimeValue.setVisibility(View.GONE);
        mBinding.textEndTime.setVisibility(View.GONE);
        mBinding.textEndTimeValue.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        mBinding.textStartTime.setOnClickListener(this);
        mBinding.textEndTime.setOnClickListener(this);

        mStartTimeDialog.setOnClickListener(new NotitoggleDialog.OnClickListener() {
            @Override
            public void onConfirm(int hour, int minute) {
                // Converts the chosen time to minutes, for example 22:15 becomes 22 * 60 + 15 =
                // 1335. The label is not set here but waits for the view model's start-time
                // LiveData.
                vm.disturbStartTime(hour * 60 + minute);
            }
        });
        mEndTimeDialog.setOnClickListener(new NotitoggleDialog.OnClickListener() {
            @Override
            public void onConfirm(int hour, int minute) {
                vm.disturbEndTime(hour * 60 + minute);
            }
        });

        mBinding.switchNotitoggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in the disturbState observer also fires this listener. Checking
                // isPressed forwards only real user taps, so programmatic updates are not echoed
                // back to the view model.
                if (buttonView.isPressed()) {
                    vm.disturb(isChecked);
                }
            }
        });

        vm.disturbState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                 // The switch and the visibility of all four time views follow the view model's
                 // state together.
                 mBinding.switchNotitoggle.setChecked(aBoolean);
                 if (aBoolean) {
                    mBinding.textStartTime.setVisibility(View.VISIBLE);
                    mBinding.textStartTimeValue.setVisibility(View.VISIBLE);
                    mBinding.textEndTime.setVisibility(View.VISIBLE);
                    mBinding.textEndTimeValue.setVisibility(View.VISIBLE);
                } else {
                    mBinding.textStartTime.setVisibility(View.GONE);
                    mBinding.textStartTimeValue.setVisibility(View.GONE);
                    mBinding.textEndTime.setVisibility(View.GONE);
                    mBinding.textEndTimeValue.setVisibility(View.GONE);
                }
            }
        });

        vm.disturbStartTime().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mStartTime = integer;
                // Splits minutes into zero-padded hours and minutes. For example, 1335 gives 22
                // and 15, shown as "22:15", and 65 gives "01:05".
                String hourString = mStartTime / 60 < 10 ? "0"+mStartTime / 60 : ""+mStartTime / 60;
                String minString = mStartTime % 60 < 10 ? "0" +mStartTime % 60 : ""+mStartTime % 60;
                mBinding.textStartTimeValue.setText(hourString + ":" + minString);
            }
        });

        vm.disturbEndTime().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mEndTime = integer;
                String hourString = mEndTime / 60 < 10 ? "0"+mEndTime / 60 : ""+mEndTime / 60;
                String minString = mEndTime % 60 < 10 ? "0" +mEndTime % 60 : ""+mEndTime % 60;
                mBinding.textEndTimeValue.setText(hourString + ":" + minString);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_start_time) {
            // Opens the dialog preset to the last known start time.
            mStartTimeDialog.show(mStartTime);
        } else if (v.getId() == R.id.text_end_time) {
            mEndTimeDialog.show(mEndTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialogs before dropping them keeps their windows from outliving the
        // activity; the view model is released afterwards.
        if (mStartTimeDialog != null) {
            mStartTimeDialog.dismiss();
            mStartTimeDialog = null;
        }
        if (mEndTimeDialog != null) {
            mEndTimeDialog.dismiss();
            mEndTimeDialog = null;
        }
        vm.release();
    }
}
