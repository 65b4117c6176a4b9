/*
 * Edits a single on/off booking entry for one device: a switch setting its unlock flag and a start
 * and end time stored as seconds since midnight. initData reads the device id, creates the two
 * time dialogs and asks the view model to load bookings. The bookingCleanData observer fills
 * bookingValueBean and the mStartTime/mEndTime mirrors, then setData renders them as HH:MM. The
 * dialogs and switch edit the bean in place, and the Save button sends it as a one-element list
 * through vm.setBooking(list, false); getSaveResult closes the screen on success.
 */
package com.xg.roomba.device.ui.more.r60;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.cloud.entity.R60BookingValueBean;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityNotitoggleBinding;
import com.xg.roomba.device.dialog.NotitoggleDialog;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.viewModel.r60.R60BookingCleanActivityViewModel;

import java.util.ArrayList;
import java.util.List;

public class R60NotitoggleAcivity extends BaseActivity<R60BookingCleanActivityViewModel, RoombaActivityNotitoggleBinding> {
    /**
     * Starts as a fresh instance so the empty-data branch of the observer has a bean to fill with
     * defaults; it is replaced by the first stored booking when one exists.
     */
    private R60BookingValueBean bookingValueBean = new R60BookingValueBean();

    private String mDeviceId;
    private NotitoggleDialog mStartTimeDialog;
    private NotitoggleDialog mEndTimeDialog;
    /**
     * Seconds since midnight, kept in step with the bean's times and converted to minutes to seed
     * each dialog in onClick.
     */
    private long mStartTime;
    private long mEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_notitoggle;
    }

    @Override
    protected void initData() {
        // Assumes the launching Intent carries extras with a "deviceId" entry, as
        // R60RobotSetupAcivity supplies.
        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);
        // initListener attaches listeners to these dialogs, so they must exist before it runs.
        mStartTimeDialog = new NotitoggleDialog(this,getString(R.string.roomba_start_time));
        mEndTimeDialog = new NotitoggleDialog(this, getString(R.string.roomba_end_time));
        vm.getUploadBookListener();
        vm.getBooking();
    }


    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_notitoggle));
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f8f8f8);
        setRight2Text(getString(R.string.roomba_save));
        setRight2TextColor(getResources().getColor(R.color.color_333333));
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
        mBaseBinding.tvRight2.setOnClickListener(this);
        vm.bookingCleanData().observe(this, new Observer<List<R60BookingValueBean>>() {
            @Override
            public void onChanged(List<R60BookingValueBean> bookingValueBeanList) {

                // The list passed to onChanged is not read; the data comes from MapDataHolder, and
                // only its first entry is used.
                if (MapDataHolder.getInstance().getBookingData(false).size() != 0) {
                    bookingValueBean = MapDataHolder.getInstance().getBookingData(false).get(0);
                } else {
                    bookingValueBean.setActive(false);
                    // Default window when nothing is stored: 79200 s renders as 22:00 and 28800 s
                    // as 08:00 through setTimeText. The unlock flag is left as the bean already
                    // had it.
                    bookingValueBean.setStartTime(79200);
                    bookingValueBean.setEndTime(28800);
                }

                mStartTime = bookingValueBean.getStartTime();
                mEndTime = bookingValueBean.getEndTime();
                setData();
            }
        });
        mStartTimeDialog.setOnClickListener(new NotitoggleDialog.OnClickListener() {
            @Override
            public void onConfirm(int h, int m) {
                // Converts the picked hour and minute to seconds, e.g. 7:30 gives 7*3600 + 30*60 =
                // 27000, the same unit setTimeText reads back.
                bookingValueBean.setStartTime(h * 3600 + m * 60);
                mStartTime = h * 3600 + m * 60;
                setHourMin(mBinding.textStartTimeValue, h, m);
            }
        });

        mEndTimeDialog.setOnClickListener(new NotitoggleDialog.OnClickListener() {
            @Override
            public void onConfirm(int h, int m) {
                bookingValueBean.setEndTime(h * 3600 + m * 60);
                mEndTime = h * 3600 + m * 60;
                setHourMin(mBinding.textEndTimeValue, h, m);
            }
        });
        mBinding.switchNotitoggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user tap changes the unlock flag; the setChecked call in setData also
                // lands here but must not rewrite the loaded value. Visibility below is updated in
                // both cases.
                if (buttonView.isPressed()) {
                    bookingValueBean.setUnlock(isChecked);
                }

                if (isChecked){
                    mBinding.textStartTime.setVisibility(View.VISIBLE);
                    mBinding.textStartTimeValue.setVisibility(View.VISIBLE);
                    mBinding.textEndTime.setVisibility(View.VISIBLE);
                    mBinding.textEndTimeValue.setVisibility(View.VISIBLE);
                    mBinding.line1.setVisibility(View.VISIBLE);
                    mBinding.line2.setVisibility(View.VISIBLE);
                }else {
                    mBinding.textStartTime.setVisibility(View.GONE);
                    mBinding.textStartTimeValue.setVisibility(View.GONE);
                    mBinding.textEndTime.setVisibility(View.GONE);
                    mBinding.textEndTimeValue.setVisibility(View.GONE);
                    mBinding.line1.setVisibility(View.GONE);
                    mBinding.line2.setVisibility(View.GONE);
                }

            }
        });
        vm.getSaveResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    playToast(R.string.roomba_save_success);
                    finish();
                }else {
                    playToast(R.string.roomba_rename_save_fail);
                }

            }
        });
    }


    /**
     * Some data need to be set.
     */
    public void setData(){
        // Shows the time rows only when the loaded booking is unlocked, matching the switch state
        // set just after.
        if (bookingValueBean.isUnlock()){
            mBinding.textStartTime.setVisibility(View.VISIBLE);
            mBinding.textStartTimeValue.setVisibility(View.VISIBLE);
            mBinding.textEndTime.setVisibility(View.VISIBLE);
            mBinding.textEndTimeValue.setVisibility(View.VISIBLE);
        }else {
            mBinding.textStartTime.setVisibility(View.GONE);
            mBinding.textStartTimeValue.setVisibility(View.GONE);
            mBinding.textEndTime.setVisibility(View.GONE);
            mBinding.textEndTimeValue.setVisibility(View.GONE);
        }
        mBinding.switchNotitoggle.setChecked(bookingValueBean.isUnlock());
        setTimeText(mBinding.textStartTimeValue,bookingValueBean.getStartTime());
        setTimeText(mBinding.textEndTimeValue,bookingValueBean.getEndTime());
    }

    /**
     * Splits seconds since midnight into hours and leftover minutes, e.g. 28800 gives h = 8, m =
     * 0, and any remaining seconds are dropped.
     */
    public void setTimeText(TextView tv, long time) {
        long h = time / 3600;
        long m = time % 3600 / 60;
        setHourMin(tv, h, m);
    }

    private void setHourMin(TextView tv, long h, long m) {
        // Pads single digits with a leading zero so 8 and 0 print as "08:00"; values of 10 or more
        // are used unchanged.
        String hS = h < 10 ? "0" + h : h + "";
        String mS = m < 10 ? "0" + m : m + "";
        tv.setText(hS + ":" + mS);
    }

    @Override
    public void onClick ( View view ) {
        super.onClick(view);
        if (view.getId()==R.id.text_start_time){
            // The cast applies to mStartTime before dividing, so 27000 seconds opens the dialog at
            // 450 minutes.
            mStartTimeDialog.show((int) mStartTime / 60);
        }else if (view.getId()==R.id.text_end_time){
            mEndTimeDialog.show((int) mEndTime / 60);
        }else if (view == mBaseBinding.tvRight2){
            // A start equal to the end gives an empty window, so saving is refused while the
            // switch is on; with it off the times are sent unchecked.
            if (bookingValueBean.isUnlock()&&bookingValueBean.getStartTime()==bookingValueBean.getEndTime()){
                playToast(R.string.roomba_notitoggle_time_same);
                return;
            }

            List<R60BookingValueBean> list = new ArrayList<>();
            list.add(bookingValueBean);
            // The outcome arrives through the getSaveResult observer, which shows a toast and
            // finishes only on success.
            vm.setBooking(list,false);
        }
    }


    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Dialogs are dismissed before the activity goes away and nulled so they no longer hold
        // this activity.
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
