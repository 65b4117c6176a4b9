/*
 * Edits one scheduled cleaning, new or existing, and saves it by sending the whole booking list to
 * the view model. initData picks the booking from MapDataHolder by the "bookingIndex" extra or
 * builds an empty one, and for an existing booking sets mHour and mMinute from its start time. The
 * wheel observers then select those values, or the current time for a new booking with zero
 * values. Dialogs change the repeat period and the clean areas on mBookingUtil, and the save
 * button turns the hour and minute into a start time, writes the booking into temp and sends a
 * copy; the screen closes only when the save result is true.
 */
package com.xg.roomba.device.ui.more.r60;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.pop.PopForNoTitleRemind;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.AreaValueBean;
import com.xg.roomba.cloud.entity.R60BookingValueBean;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityR60bookingSetting1Binding;
import com.xg.roomba.device.dialog.BookingCustomRepeatDialog;
import com.xg.roomba.device.dialog.BookingRepeatDialog;
import com.xg.roomba.device.dialog.NoTitleDialog;
import com.xg.roomba.device.dialog.R60BookingModeDialog;
import com.xg.roomba.device.dialog.R60BookingSelectAreaDialog;
import com.xg.roomba.device.entity.BookingUtil;
import com.xg.roomba.device.ui.map.r60.R60AddRegionActivity;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.viewModel.r60.R60BookingCleanActivityViewModel;
import com.xg.roomba.device.views.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class R60BookingSettingActivity extends BaseActivity<R60BookingCleanActivityViewModel, RoombaActivityR60bookingSetting1Binding> {

    private R60BookingModeDialog r60BookingModeDialog;
    private BookingRepeatDialog mBookingRepeatDialog;
    private BookingCustomRepeatDialog mBookingCustomRepeatDialog;
    private R60BookingSelectAreaDialog r60BookingSelectAreaDialog;
    private NoTitleDialog toAddRegionDialog;
    private int bookIndex = -1;
    /**
     * The booking being edited; an empty period marks a one-off booking and an empty clean-area
     * list marks automatic mode.
     */
    private R60BookingValueBean mBookingUtil;
    private List<AreaValueBean> areaValueBeanList;
    private String mDeviceId;
    private PopForNoTitleRemind mReminPop;
    /**
     * The chosen hour and minute: they start from the booking, are changed by the wheels, and are
     * turned into a start time only on save.
     */
    private int mHour;
    private int mMinute;
    /**
     * Taken from MapDataHolder when the activity object is created; save and delete change this
     * list at bookIndex and send a new ArrayList built from it.
     */
    List<R60BookingValueBean> temp = MapDataHolder.getInstance().getBookingData(true);

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_r60booking_setting1;
    }

    @Override
    protected void initData() {
        // "-1" from the list screen means a new booking; a missing or non-numeric extra makes
        // parseInt throw.
        bookIndex = Integer.parseInt(getIntent().getStringExtra("bookingIndex"));
        mDeviceId = getIntent().getStringExtra("deviceId");
        // An index of zero or more with a non-empty list edits that entry, so the index must be
        // below the list size, since get is called with it directly.
        if (bookIndex >= 0 && MapDataHolder.getInstance().getBookingData(true).size() > 0) {
            mBookingUtil = MapDataHolder.getInstance().getBookingData(true).get(bookIndex);
            mBinding.btnDeleteTiming.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            // A null period takes the repeating branch below.
            if (mBookingUtil.getPeriod() != null && mBookingUtil.getPeriod().size() == 0) {
                // One-off booking: start time is an absolute unix timestamp, read in the robot's zone
                calendar.setTimeZone(TimeZone.getTimeZone(String.format("GMT%+d", robotTimeZone())));
                calendar.setTimeInMillis(mBookingUtil.getStartTime() * 1000L);
                mHour = calendar.get(Calendar.HOUR_OF_DAY);
                mMinute = calendar.get(Calendar.MINUTE);
            } else {
                // Repeating booking: start time is seconds since midnight
                int time = (int) mBookingUtil.getStartTime();
                // Example: 27000 seconds gives 7 hours, and 27000 % 3600 = 1800, / 60 = 30
                // minutes.
                mHour = time / (60 * 60);
                mMinute = time % (60 * 60) / 60;
            }

        } else {
            // A new booking starts with an empty period and no clean areas, so it is one-off and
            // automatic until the dialogs change it.
            mBookingUtil = new R60BookingValueBean();
            mBookingUtil.setPeriod(new ArrayList<>());
            mBookingUtil.setCleanAreas(new ArrayList<>());
            mBinding.btnDeleteTiming.setVisibility(View.GONE);
        }
        mBinding.textRepetitionValue.setText(BookingUtil.getRepetition(this, mBookingUtil.getPeriod()));
        mBinding.textModeAdjustmentValue.setText(BookingUtil.getMode(this, mBookingUtil.getCleanAreas()));

        vm.init(mDeviceId);
        mReminPop = new PopForNoTitleRemind(this);
    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_set_timer));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setRight2Text(getString(R.string.roomba_save));
        setRight2TextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.color_f8f8f8);
    }

    @Override
    protected void initListener() {
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.textRepetition.setOnClickListener(this);
        mBinding.textModeAdjustment.setOnClickListener(this);
        mBinding.btnDeleteTiming.setOnClickListener(this);
        mBinding.textModeAdjustment.setOnClickListener(this);
        mBinding.wpHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The wheels hold numeric strings, which are parsed directly into the hour or
                // minute.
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
            public void onItem(int type, String name) {
                // Type 4 opens the custom repeat dialog with the current period, and its result
                // sets the period; any other type goes to setRepetition and its label is shown.
                if (type == 4) {
                    mBookingCustomRepeatDialog.show(mBookingUtil.getPeriod());
                } else {
                    mBookingUtil.setRepetition(type);
                    mBinding.textRepetitionValue.setText(name);
                }
            }
        });
        mBookingCustomRepeatDialog = new BookingCustomRepeatDialog(this, 1);
        mBookingCustomRepeatDialog.setOnItemClickListener(new BookingCustomRepeatDialog.OnItemClickListener() {
            @Override
            public void onItem(int type, String name, List<Integer> data) {
                mBookingUtil.setPeriod(data);
                mBinding.textRepetitionValue.setText(name);
            }
        });
        r60BookingModeDialog = new R60BookingModeDialog(this);
        r60BookingModeDialog.setOnItemClickListener(new R60BookingModeDialog.OnItemClickListener() {
            @Override
            public void onItem(int type, String name) {
                if (type == 0) {   //自动
                    // Automatic mode is stored as an empty clean-area list, which makes the mode
                    // dialog open on 0 the next time.
                    mBookingUtil.setCleanAreas(new ArrayList<>());
                    mBinding.textModeAdjustmentValue.setText(name);
                } else {    // 分区
                    areaValueBeanList = MapDataHolder.getInstance().getAreaValueBeanList(1);
                    List<AreaValueBean> valueBeanList = new ArrayList<>();
                    for (AreaValueBean bean : areaValueBeanList) {
                        // Areas whose active value is "forbid" are left out of the selection.
                        if (!bean.getActive().equals("forbid")) {
                            valueBeanList.add(bean);
                        }
                    }
                    r60BookingSelectAreaDialog.setDataList(valueBeanList);
                    if (areaValueBeanList.size() == 0) {   //暂无分区前往添加
                        toAddRegionDialog.show();
                    } else {
                        r60BookingSelectAreaDialog.show(mBookingUtil.getCleanAreas());
                    }
                }
            }
        });
        toAddRegionDialog = new NoTitleDialog(this);
        toAddRegionDialog.setSureClickListener(new NoTitleDialog.onSureClickListener() {
            @Override
            public void onConfirm() {
                toAddRegionDialog.dismiss();
                Intent intent = new Intent(R60BookingSettingActivity.this, R60AddRegionActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            }
        });
        r60BookingSelectAreaDialog = new R60BookingSelectAreaDialog(this);
        r60BookingSelectAreaDialog.setOnItemClickListener(new R60BookingSelectAreaDialog.OnItemClickListener() {
            @Override
            public void onItem(String name, List<Integer> list) {
                // Every selection gets -3 appended before it is stored, so the clean-area list is
                // never empty after a pick and the mode dialog reopens on 1.
                list.add(-3);
                mBookingUtil.setCleanAreas(list);
                mBinding.textModeAdjustmentValue.setText(getString(R.string.roomba_clean_region));
            }
        });
        vm.getmHour().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                mBinding.wpHour.setData(strings);
                // A new booking's hour of 0 is treated as unset and replaced by the current hour. The hour is
                // used directly as the position, so the hour list must start at "00".
                if (mHour > 0 || bookIndex > -1) {
                    mBinding.wpHour.setSelectedItemPosition(mHour);
                } else {
                    // This hour comes from the phone's default time zone, while saving a one-off
                    // booking reads it as the robot's local time.
                    mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    mBinding.wpHour.setSelectedItemPosition(mHour);
                }
            }
        });
        vm.getmMinute().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                mBinding.wpMinute.setData(strings);
                // Same rule as for the hour: a new booking's minute of 0 takes the current minute instead.
                if (mMinute > 0 || bookIndex > -1) {
                    mBinding.wpMinute.setSelectedItemPosition(mMinute);
                } else {
                    mMinute = Calendar.getInstance().get(Calendar.MINUTE);
                    mBinding.wpMinute.setSelectedItemPosition(mMinute);
                }
            }
        });
        vm.getSaveResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true closes the screen; false keeps the edits open with a failure toast, so the
                // user can save again.
                if (aBoolean) {
                    finish();
                } else {
                    playToast(getString(R.string.roomba_request_failed));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_repetition) {
            mBookingRepeatDialog.show(BookingUtil.getRepetition(this, mBookingUtil.getPeriod()));
        } else if (v.getId() == R.id.tv_right2) {
            if (mBookingUtil.getPeriod().size() == 0) {
                // One-off booking: next occurrence of the chosen time in the robot's zone, as a unix timestamp
                long booking = System.currentTimeMillis() / 1000 / 86400 * 86400 - robotTimeZone() * 3600 + mHour * 60 * 60 + mMinute * 60;
                // Example with robot zone +8 and 07:30 chosen: the start value is UTC midnight
                // minus 28800 plus 27000, which is 23:30 UTC the day before, or 07:30 at +8. The
                // first loop steps back while a day earlier is still not past, and the second
                // steps forward while the value is past, leaving the earliest 07:30 at or after
                // now. At 09:00 local time, it moves to 07:30 the next day.
                while (booking - 24 * 60 * 60 >= System.currentTimeMillis() / 1000) {
                    booking = booking - 24 * 60 * 60;
                }
                while (booking < System.currentTimeMillis() / 1000) {
                    booking = booking + 24 * 60 * 60;
                }
                mBookingUtil.setStartTime(booking);
            } else {
                // Repeating bookings store seconds since midnight; for example, 07:30 gives 27000.
                mBookingUtil.setStartTime(mHour * 60 * 60 + mMinute * 60);
            }
            // Every save switches the booking on.
            mBookingUtil.setUnlock(true);
            mBookingUtil.setActive(true);
            // A new booking is appended and bookIndex is moved to it, so pressing save again after
            // a failed result replaces that entry instead of adding a second copy.
            if (bookIndex > -1) {
                temp.set(bookIndex, mBookingUtil);
            } else {
                temp.add(mBookingUtil);
                bookIndex = temp.size() - 1;
            }
            // The view model gets a new list object, not temp itself; the booking objects inside
            // are shared.
            vm.setBooking(new ArrayList<>(temp), true);
        } else if (v.getId() == R.id.btn_delete_timing) {
            // An entry is removed only for an index inside the list. bookIndex then becomes -1, so
            // a second press cannot remove another entry, and the list is sent either way.
            if (bookIndex > -1 && temp.size() > bookIndex) {
                temp.remove(bookIndex);
                bookIndex = -1;
            }
            vm.setBooking(new ArrayList<>(temp), true);
        } else if (v.getId() == R.id.text_mode_adjustment) {
            // The mode dialog opens on 0 (automatic) for an empty clean-area list and on 1
            // otherwise.
            r60BookingModeDialog.show(mBookingUtil.getCleanAreas().size()==0? 0:1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the five dialogs is dismissed before the view model is released; only the two
        // repeat dialogs are also set to null.
        if (mBookingRepeatDialog != null) {
            mBookingRepeatDialog.dismiss();
            mBookingRepeatDialog = null;
        }
        if (mBookingCustomRepeatDialog != null) {
            mBookingCustomRepeatDialog.dismiss();
            mBookingCustomRepeatDialog = null;
        }
        if (r60BookingModeDialog != null) {
            r60BookingModeDialog.dismiss();
        }
        if (r60BookingSelectAreaDialog != null) {
            r60BookingSelectAreaDialog.dismiss();
        }
        if (toAddRegionDialog != null) {
            toAddRegionDialog.dismiss();
        }
        vm.release();
    }

    /**
     * The robot's offset from GMT in whole hours, looked up by mDeviceId on each call; it is used
     * both as a "GMT%+d" zone and, multiplied by 3600, as seconds.
     */
    private int robotTimeZone() {
        return TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(mDeviceId).getTimeZone();
    }
}
