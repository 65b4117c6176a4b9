/*
 * Binds BookingUtil items into roomba_item_booking rows: the start time, then repetition and mode
 * joined by two spaces, and a switch showing isOpen. A tap on the switch goes to this adapter's
 * isChecked callback with the new checked state. A tap elsewhere on the row goes to RowAdapter's
 * onItemClick.
 */
package com.xg.roomba.device.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.device.R;
import com.xg.roomba.device.entity.BookingUtil;

/**
 * 预约列表：每行显示开始时间、重复和吸力，开关打开或关闭这条预约
 */
public class BookingAdapter extends RowAdapter<BookingUtil> {

    @Override
    int getLayoutId() {
        return R.layout.roomba_item_booking;
    }

    @Override
    void convert(final BaseRvHolder holder, BookingUtil item, int position) {
        Context context = holder.itemView.getContext();
        ((TextView) holder.getView(R.id.text_booking_time)).setText(item.getStartTime());
        ((TextView) holder.getView(R.id.text_booking_repetition)).setText(item.getRepetition(context) + "  " + item.getMode(context));
        final Switch switchBooking = holder.getView(R.id.switch_booking);
        switchBooking.setChecked(item.isOpen());
        // A click, not a change listener: setChecked above must not report.
        switchBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is stored as the base type, so this cast only works when the caller
                // set this adapter's own OnItemClickListener. The position is read at click time,
                // so it stays right after rows move.
                if (mOnItemClickListener != null) {
                    ((OnItemClickListener) mOnItemClickListener).isChecked(switchBooking.isChecked(), holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener extends RowAdapter.OnItemClickListener {
        void isChecked(boolean isChecked, int position);
    }
}
