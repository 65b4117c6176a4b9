/*
 * Shows each AreaValueBean's name as a check row in roomba_item_booking_check, ticked when it is
 * selected. The adapter never changes the selection itself; it only reflects the items after a
 * refresh or a notify.
 */
package com.xg.roomba.device.adapter;

import android.widget.CheckedTextView;

import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.AreaValueBean;
import com.xg.roomba.device.R;

/**
 * R60预约的清扫区域：机器的区域，选中的打勾
 */
public class BookingAreaAdapter extends RowAdapter<AreaValueBean> {

    @Override
    int getLayoutId() {
        return R.layout.roomba_item_booking_check;
    }

    @Override
    void convert(BaseRvHolder holder, AreaValueBean item, int position) {
        CheckedTextView text = holder.getView(R.id.text_check);
        text.setText(item.getName());
        text.setChecked(item.isSelected());
    }
}
