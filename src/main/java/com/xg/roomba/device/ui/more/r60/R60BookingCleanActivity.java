/*
 * Lists the robot's scheduled cleanings for one device and lets the user add, open or toggle them.
 * The device id from the intent is given to the view model. Whenever the view model's booking data
 * changes, the list is read again from MapDataHolder into mEmptyData and the adapter. Tapping a
 * row or the add icon opens R60BookingSettingActivity with a booking index as a string, with "-1"
 * meaning a new booking. Toggling a row writes that booking into mEmptyData and sends the whole
 * list back through vm.setBooking.
 */
package com.xg.roomba.device.ui.more.r60;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.cloud.entity.R60BookingValueBean;
import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.R60BookingAdapter;
import com.xg.roomba.device.databinding.RoombaActivityBookingCleanBinding;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.viewModel.r60.R60BookingCleanActivityViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterRuler.ROUTER_PATH_R60BOOKING_CLEAN)
public class R60BookingCleanActivity extends BaseActivity<R60BookingCleanActivityViewModel, RoombaActivityBookingCleanBinding> {
    private R60BookingAdapter mBookingAdapter;
    private String mDeviceId;
    /**
     * Mirrors the list shown in the adapter, so adapter positions index into it; it starts empty
     * and is replaced on every booking update.
     */
    private List<R60BookingValueBean> mEmptyData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_booking_clean;
    }

    @Override
    protected void initData() {
        // Requires a deviceId extra; with no extras at all, getExtras() returns null and this line
        // throws.
        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);
        vm.getUploadBookListener();
        vm.getBooking();
        showTitleDivider();

    }

    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_bookingclean));
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setRight2Image(R.drawable.icon_add_plus);
        setRight2TextColor(getResources().getColor(R.color.color_333333));
        setCenterBg(R.color.color_f8f8f8);
        mBookingAdapter = new R60BookingAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvBookingList.setLayoutManager(layoutManager);
        mBinding.rvBookingList.setAdapter(mBookingAdapter);
        mBinding.rvBookingList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initListener() {
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBookingAdapter.setOnItemClickListener(new R60BookingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(R60BookingCleanActivity.this, R60BookingSettingActivity.class);
                // The index is sent as a string because the setting screen parses it with
                // Integer.parseInt.
                intent.putExtra("bookingIndex", String.valueOf(position));
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            }

            @Override
            public void isChecked(boolean checked, int position) {
                R60BookingValueBean bean = mBookingAdapter.getList().get(position);
                bean.setUnlock(checked);
                // Repeating bookings keep their start as seconds since midnight. Only one-off
                // bookings, which have an empty period, hold an absolute time that can already
                // have passed.
                if (bean.getPeriod().size() == 0) {
                    // One-off booking: move the start time forward by whole days until it lies in the future
                    long booking = bean.getStartTime();
                    // Example: a one-off start three days and two hours in the past takes four
                    // steps of 86400 seconds and ends up 22 hours ahead, at the same clock time.
                    while (booking < System.currentTimeMillis() / 1000) {
                        booking = booking + 24 * 60 * 60;
                    }
                    bean.setStartTime(booking);
                }
                // The adapter item is written back at the same position in mEmptyData and the full
                // list is sent with true, so one toggle resends every booking.
                mEmptyData.set(position, bean);
                vm.setBooking(mEmptyData, true);
            }
        });
        vm.bookingCleanData().observe(this, new Observer<List<R60BookingValueBean>>() {
            @Override
            public void onChanged(List<R60BookingValueBean> r60BookingValueBeans) {
                // The observed value is not used; the list is read again from MapDataHolder, the
                // same source the setting screen edits.
                mEmptyData = MapDataHolder.getInstance().getBookingData(true);
                mBookingAdapter.refresh(mEmptyData);
                if (mEmptyData.size() > 0) {
                    mBinding.layoutEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBaseBinding.tvRight2) {
            // At most ten bookings: with nine, the add icon opens the setting screen with index
            // "-1"; with ten or more, a tip dialog is shown instead.
            if (mEmptyData.size() < 10) {
                Intent intent = new Intent(this, R60BookingSettingActivity.class);
                intent.putExtra("bookingIndex", "-1");
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                DialogCommonEntity dialogCommonEntity = new DialogCommonEntity();
                dialogCommonEntity.msg = getString(R.string.roomba_booking_maximum);
                dialogCommonEntity.msgGravity = Gravity.CENTER;
                dialogCommonEntity.msgColor = getResources().getColor(R.color.color_343434);
                dialogCommonEntity.msgSize = 15;
                dialogCommonEntity.leftBtnText = getString(R.string.roomba_i_know);
                dialogCommonEntity.leftTextColorRes = R.color.color_0099ff;
                // The back key closes the tip, but a touch outside it does not.
                dialogCommonEntity.cancelable = true;
                dialogCommonEntity.canceledOnTouchOutside = false;
                dialogCommonEntity.leftClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.dismissDialog();
                    }
                };
                DialogUtil.showCommonTipDialog(this, dialogCommonEntity);
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open through DialogUtil, such as the limit tip, before the view
        // model is released.
        DialogUtil.dismissDialog();
        vm.release();
    }
}
