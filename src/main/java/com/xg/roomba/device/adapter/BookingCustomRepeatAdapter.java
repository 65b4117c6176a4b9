/*
 * Fills the same check row layout as the area list with each WeekBean's day name, ticked when
 * selected. Row taps reach the listener through RowAdapter; the ticks change only when the items
 * do.
 */
package com.xg.roomba.device.adapter;

import android.widget.CheckedTextView;

import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.device.R;
import com.xg.roomba.device.entity.WeekBean;

/**
 * 自定义重复：一周七天，选中的天打勾
 */
public class BookingCustomRepeatAdapter extends RowAdapter<WeekBean> {

    @Override
    int getLayoutId() {
        return R.layout.roomba_item_booking_check;
    }

    @Override
    void convert(BaseRvHolder holder, WeekBean item, int position) {
        CheckedTextView text = holder.getView(R.id.text_check);
        text.setText(item.getWeek());
        text.setChecked(item.isSelected());
    }
}
