/*
 * Binds R60 booking entries into the same row layout as BookingAdapter. Each row shows the start
 * time, the repetition from the period and the mode from the cleaning areas, with a switch showing
 * isUnlock. The start time uses the time zone of the booking data held by MapDataHolder, which is
 * read again each time a row is bound.
 */
package com.xg.roomba.device.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.R60BookingCleanBean;
import com.xg.roomba.cloud.entity.R60BookingValueBean;
import com.xg.roomba.device.R;
import com.xg.roomba.device.entity.BookingUtil;
import com.xg.roomba.device.utils.MapDataHolder;

/**
 * R60预约列表：每行显示开始时间（机器的时区）、重复和清扫方式，开关打开或关闭这条预约
 */
public class R60BookingAdapter extends RowAdapter<R60BookingValueBean> {

    @Override
    int getLayoutId() {
        return R.layout.roomba_item_booking;
    }

    @Override
    void convert(final BaseRvHolder holder, R60BookingValueBean item, int position) {
        Context context = holder.itemView.getContext();
        // The booking data can be null, and then 0 is passed as the time zone.
        R60BookingCleanBean booking = MapDataHolder.getInstance().getBookingData();
        ((TextView) holder.getView(R.id.text_booking_time)).setText(item.getStartTime(booking == null ? 0 : booking.getTimeZone()));
        ((TextView) holder.getView(R.id.text_booking_repetition)).setText(BookingUtil.getRepetition(context, item.getPeriod())
                + "  " + BookingUtil.getMode(context, item.getCleanAreas()));
        final Switch switchBooking = holder.getView(R.id.switch_booking);
        switchBooking.setChecked(item.isUnlock());
        // A click, not a change listener: setChecked above must not report.
        switchBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same contract as BookingAdapter: the cast only works when the
                // stored listener is this adapter's OnItemClickListener. The position is taken at
                // click time, so it is RecyclerView.NO_POSITION (-1) if the row has already left
                // the adapter.
                if (mOnItemClickListener != null) {
                    ((OnItemClickListener) mOnItemClickListener).isChecked(switchBooking.isChecked(), holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener extends RowAdapter.OnItemClickListener {
        void isChecked(boolean checked, int position);
    }
}
