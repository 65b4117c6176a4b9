/*
 * Edits or deletes one scheduled cleaning booking for a device, kept in the BookingUtil passed in
 * the intent. initData reads the booking and decides between edit and new mode, and initUi hides
 * suction controls for one product id. initListener wires the hour and minute wheels, the repeat,
 * custom-repeat and suction dialogs, and the view-model observers. Every choice is written into
 * mBookingUtil. Save or delete hands it to vm.sendData, and the activity closes only when the view
 * model reports success.
 */
package com.xg.roomba.device.ui.more;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityBookingSettingBinding;
import com.xg.roomba.device.dialog.BookingCustomRepeatDialog;
import com.xg.roomba.device.dialog.BookingRepeatDialog;
import com.xg.roomba.device.dialog.BookingSuctionAdjustmentDialog;
import com.xg.roomba.device.entity.BookingUtil;
import com.xg.roomba.device.viewModel.BookingSettingActivityViewModel;
import com.xg.roomba.device.views.wheel.WheelPicker;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class BookingSettingActivity extends BaseActivity<BookingSettingActivityViewModel, RoombaActivityBookingSettingBinding> {
    private BookingRepeatDialog mBookingRepeatDialog;
    private BookingCustomRepeatDialog mBookingCustomRepeatDialog;
    private BookingSuctionAdjustmentDialog mBookingSuctionAdjustmentDialog;
    private String mDeviceId;
    private BookingUtil mBookingUtil;
    /**
     * Hour of day, 0 to 23. The stored start time sets it in edit mode, the hour wheel updates it,
     * and it goes into the minute count on save.
     */
    private int mHour;
    private int mMinute;
    private String mProductId;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_booking_setting;
    }

    @Override
    protected void initData() {
        mBookingUtil = getIntent().getParcelableExtra("booking");
        mDeviceId = getIntent().getStringExtra("deviceId");
        mProductId = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(mDeviceId).getProductId();
        // A start time above zero marks an existing booking, so the delete button is shown and the
        // form is filled from it.
        if (mBookingUtil.getBookRequest().getStartTime() > 0) {
            mBinding.btnDeleteTiming.setVisibility(View.VISIBLE);
            Calendar instance = Calendar.getInstance();
            // Builds a zone id from the signed offset, such as 8 giving "GMT+8" and -5 giving
            // "GMT-5", so the stored time is read as wall-clock time in the booking's zone.
            instance.setTimeZone(TimeZone.getTimeZone(String.format("GMT%+d", mBookingUtil.getTimezone())));
            // The stored start time is in seconds, so it is scaled to milliseconds for Calendar.
            instance.setTimeInMillis(mBookingUtil.getBookRequest().getStartTime() * 1000L);
            mHour = instance.get(Calendar.HOUR_OF_DAY);
            mMinute = instance.get(Calendar.MINUTE);
            mBinding.textRepetitionValue.setText(mBookingUtil.getRepetition(this));
            mBinding.textSuctionAdjustmentValue.setText(mBookingUtil.getMode(this));
        } else {
            // A new booking defaults to mode 1 and no repeat days. Because periods is 0, save is
            // refused until a repetition is chosen.
            mBookingUtil.getBookRequest().setMode(1);
            mBookingUtil.getBookRequest().setPeriods(0);
            mBinding.textRepetitionValue.setText(mBookingUtil.getRepetition(this));
            mBinding.btnDeleteTiming.setVisibility(View.GONE);
        }
        vm.init(mDeviceId);
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_set_timer));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setRight2Text(getString(R.string.roomba_save));
        setRight2TextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.color_f2f2f2);
        //该产品无吸力调节
        if (mProductId.equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            mBinding.textSuctionAdjustment.setVisibility(View.GONE);
            mBinding.textSuctionAdjustmentValue.setVisibility(View.GONE);
        } else {
            mBinding.textSuctionAdjustment.setVisibility(View.VISIBLE);
            mBinding.textSuctionAdjustmentValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.textRepetition.setOnClickListener(this);
        mBinding.textSuctionAdjustment.setOnClickListener(this);
        mBinding.btnDeleteTiming.setOnClickListener(this);
        mBinding.wpHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mHour = Integer.parseInt((String) data);
            }
        });

        mBinding.wpMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mMinute = Integer.parseInt((String) data);
            }
        });

        mBookingRepeatDialog = new BookingRepeatDialog(this);
        mBookingRepeatDialog.setOnItemClickListener(new BookingRepeatDialog.OnItemClickListener() {
            @Override
            public void onItem(int item, String value) {
                // Item 4 is the custom choice. It opens the day picker seeded with the current
                // periods instead of storing a preset.
                if (item == 4) {
                    mBookingCustomRepeatDialog.show(mBookingUtil.getBookRequest().getPeriods());
                } else {
                    mBookingUtil.setRepetition(item);
                    mBinding.textRepetitionValue.setText(value);
                }
            }
        });
        mBookingCustomRepeatDialog = new BookingCustomRepeatDialog(this, 0);
        mBookingCustomRepeatDialog.setOnItemClickListener(new BookingCustomRepeatDialog.OnItemClickListener() {
            @Override
            public void onItem(int item, String value, List<Integer> data) {
                // & binds tighter than |, so this keeps only bit 0x80 of the old periods and
                // replaces the rest with item. For example, old 0x85 and item 0x03 give 0x83.
                mBookingUtil.getBookRequest().setPeriods(item | mBookingUtil.getBookRequest().getPeriods() & 0x80);
                mBinding.textRepetitionValue.setText(value);
            }
        });
        mBookingSuctionAdjustmentDialog = new BookingSuctionAdjustmentDialog(this);
        mBookingSuctionAdjustmentDialog.setOnClickListener(new BookingSuctionAdjustmentDialog.OnClickListener() {
            @Override
            public void onConfirm(int mode, String value) {
                mBookingUtil.setMode(mode);
                mBinding.textSuctionAdjustmentValue.setText(value);
            }
        });
        vm.getHour().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                mBinding.wpHour.setData(strings);
                // The hour is used directly as the list position, so this relies on the list
                // starting at hour 0. When no booking exists and no hour above 0 is chosen yet,
                // the wheel starts at the current hour, which is then stored as well.
                if (mHour > 0 || mBookingUtil.getBookRequest().getStartTime() > 0) {
                    mBinding.wpHour.setSelectedItemPosition(mHour);
                } else {
                    mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    mBinding.wpHour.setSelectedItemPosition(mHour);
                }
            }
        });
        vm.getMinute().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                mBinding.wpMinute.setData(strings);
                // Same rule as the hour wheel: the minute is the list position, and a new booking
                // with minute 0 starts at the current minute.
                if (mMinute > 0 || mBookingUtil.getBookRequest().getStartTime() > 0) {
                    mBinding.wpMinute.setSelectedItemPosition(mMinute);
                } else {
                    mMinute = Calendar.getInstance().get(Calendar.MINUTE);
                    mBinding.wpMinute.setSelectedItemPosition(mMinute);
                }
            }
        });
        vm.sendDataState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 1 and 2 mean the save or delete succeeded, and the screen closes. -1 and -2 are
                // failures, which are only logged, so the user stays on the form.
                if (integer == 1) {
                    MyLogger.commLog().i("保存成功");
                    onBackPressed();
                } else if (integer == 2) {
                    MyLogger.commLog().i("删除成功");
                    onBackPressed();
                } else if (integer == -1) {
                    MyLogger.commLog().i("保存失败");
                } else if (integer == -2) {
                    MyLogger.commLog().i("删除失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_suction_adjustment) {
            mBookingSuctionAdjustmentDialog.show(mBookingUtil.getMode(this));
        } else if (v.getId() == R.id.text_repetition) {
            mBookingRepeatDialog.show(mBookingUtil.getRepetition(this));
        } else if (v.getId() == R.id.tv_right2) {
            // Passes minutes since midnight, so 8:30 becomes 8 * 60 + 30 = 510.
            mBookingUtil.setStartTime(mHour * 60 + mMinute);
            mBookingUtil.setOpen(true);
            //该产品不支持吸力调节，固定为模式1
            if (mProductId.equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
                mBookingUtil.setMode(1);
            }
            // Checked after the mode is forced for that product, so its bookings never fail the
            // mode check.
            if (mBookingUtil.getBookRequest().getPeriods() == 0) {
                SingleToast.show(this, getString(R.string.roomba_unselect_period));
            } else if (mBookingUtil.getBookRequest().getMode() == 0) {
                SingleToast.show(this, getString(R.string.roomba_unselect_mode));
            } else {
                vm.sendData(mBookingUtil, false);
            }
        } else if (v.getId() == R.id.btn_delete_timing) {
            // Clears time, mode and repetition and marks the booking closed before sending. The
            // second argument is true here and false on save.
            mBookingUtil.setStartTime(0L);
            mBookingUtil.setMode(0);
            mBookingUtil.setRepetition(0);
            mBookingUtil.setOpen(false);
            vm.sendData(mBookingUtil, true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing when the activity is destroyed are dismissed so their windows are
        // not leaked. Clearing the fields also drops their references.
        if (mBookingRepeatDialog != null) {
            mBookingRepeatDialog.dismiss();
            mBookingRepeatDialog = null;
        }
        if (mBookingCustomRepeatDialog != null) {
            mBookingCustomRepeatDialog.dismiss();
            mBookingCustomRepeatDialog = null;
        }
        if (mBookingSuctionAdjustmentDialog != null) {
            mBookingSuctionAdjustmentDialog.dismiss();
            mBookingSuctionAdjustmentDialog = null;
        }
        vm.release();
    }
}
