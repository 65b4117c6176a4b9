/*
 * Shows the repeat options as rows, and at most one of them is ticked: the one whose position
 * matches mSelectedItemPosition.
 */
package com.xg.roomba.device.adapter;

import android.widget.CheckedTextView;

import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.device.R;

/**
 * 重复方式列表（执行一次、每天、工作日、周末、自定义），选中的一行打勾
 */
public class BookingRepeatAdapter extends RowAdapter<String> {

    /**
     * -1 matches no position, so no row is ticked until a position is set.
     */
    private int mSelectedItemPosition = -1;

    /**
     * Redraws every row, so the old tick clears in the same pass that draws the new one.
     */
    public void setSelectedItemPosition(int position) {
        mSelectedItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    int getLayoutId() {
        return R.layout.roomba_item_booking_repeat;
    }

    @Override
    void convert(BaseRvHolder holder, String item, int position) {
        CheckedTextView text = holder.getView(R.id.text_repeat);
        text.setText(item);
        text.setChecked(position == mSelectedItemPosition);
    }
}
