/*
 * Lists the scheduled cleanings of one device and opens the editor for a schedule slot. The view
 * model, set up with the "deviceId" extra, publishes a map of booking slots. Each map change
 * splits the slots into filled ones (non-zero start time), shown in the list, and free ones, kept
 * for the add button. A row tap edits that slot, the row switch stores the open flag and sends it
 * through vm.openBooking, and the add button opens the first free slot or a "maximum reached"
 * dialog when none is free.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.BookingAdapter;
import com.xg.roomba.device.databinding.RoombaActivityBookingCleanBinding;
import com.xg.roomba.device.entity.BookingUtil;
import com.xg.roomba.device.viewModel.BookingCleanActivityViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 预约清扫
 */
@Route(path = RouterRuler.ROUTER_PATH_BOOKING_CLEAN)
public class BookingCleanActivity extends BaseActivity<BookingCleanActivityViewModel, RoombaActivityBookingCleanBinding> {
    private BookingAdapter mBookingAdapter;
    private String mDeviceId;
    /**
     * Free slots (start time 0) from the latest map. It is cleared and refilled on every change,
     * so the add button always sees the current free set.
     */
    private List<BookingUtil> mEmptyData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_booking_clean;
    }

    @Override
    protected void initData() {
        // Assumes the launching intent carries extras with "deviceId".
        mDeviceId = getIntent().getExtras().getString("deviceId");
        vm.init(mDeviceId);
    }

    @Override
    protected void initUi() {

        setTitle(getString(R.string.roomba_bookingclean));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        // The add icon sits in the base title bar and is clicked through mBaseBinding.tvRight2.
        setRight2Image(R.drawable.nav_add);
        setCenterBg(R.color.color_f2f2f2);

        mBookingAdapter = new BookingAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.rvBookingList.setLayoutManager(layoutManager);
        mBinding.rvBookingList.setAdapter(mBookingAdapter);
        mBinding.rvBookingList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initListener() {
        mBaseBinding.tvRight2.setOnClickListener(this);
        // Positions index the adapter's current list, which holds only filled slots.
        mBookingAdapter.setOnItemClickListener(new BookingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BookingCleanActivity.this, BookingSettingActivity.class);
                intent.putExtra("booking", (Parcelable) mBookingAdapter.getList().get(position));
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            }

            @Override
            public void isChecked(boolean isChecked, int position) {
                BookingUtil bookingUtil = (BookingUtil) mBookingAdapter.getList().get(position);
                // The flag is set on the listed object before it is sent, so the row and the
                // request agree.
                bookingUtil.setOpen(isChecked);
                vm.openBooking(bookingUtil);
            }
        });
        vm.bookingCleanData().observe(this, new Observer<Map<Integer, BookingUtil>>() {
            @Override
            public void onChanged(Map<Integer, BookingUtil> bookingUtilMap) {
                mEmptyData.clear();
                List<BookingUtil> dataList = new ArrayList<>();

                Collection<BookingUtil> result = bookingUtilMap.values();
                for (BookingUtil bookingUtil : result) {
                    // A start time of 0 marks a slot as free. For example, a map of three slots
                    // where one starts at 0 gives two list rows and one free slot.
                    if (bookingUtil.getBookRequest().getStartTime() == 0) {
                        mEmptyData.add(bookingUtil);
                    } else {
                        dataList.add(bookingUtil);
                    }
                }

                // The empty placeholder shows only when no slot is filled.
                if (!dataList.isEmpty()) {
                    mBinding.layoutEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                }
                mBookingAdapter.refresh(dataList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == mBaseBinding.tvRight2) {
            // Uses the first free slot in the map's iteration order.
            if (!mEmptyData.isEmpty()) {
                Intent intent = new Intent(this, BookingSettingActivity.class);
                intent.putExtra("booking", mEmptyData.get(0));
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                // Every slot is in use: a single-button notice whose button only dismisses it.
                DialogCommonEntity entity = new DialogCommonEntity();
                entity.msg = getString(R.string.roomba_booking_maximum);
                entity.msgGravity = Gravity.CENTER;
                entity.msgColor = getResources().getColor(R.color.color_343434);
                entity.msgSize = 15;
                entity.leftBtnText = getString(R.string.roomba_i_know);
                entity.leftTextColorRes = R.color.color_0099ff;
                entity.cancelable = true;
                entity.canceledOnTouchOutside = false;
                entity.leftClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                    }
                };
                DialogUtil.showCommonTipDialog(this, entity);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs initData again when coming back to this screen, so vm.init is called again with the
        // same deviceId.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open before releasing the view model.
        DialogUtil.dismissDialog();
        vm.release();
    }
}
