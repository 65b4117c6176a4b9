/*
 * Shows Message items in device-message rows. The shared base adapter takes the row layout from
 * getLayoutViewId and fills each row through convert. Each row shows the message's time string
 * unchanged and its description.
 */
package com.xg.roomba.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.Message;
import com.xg.roomba.message.R;

import java.util.List;

public class AdapterForDeviceMessage extends BaseRvAdapter<Message> {

    public AdapterForDeviceMessage(Context context
            , List<Message> mList) {
        super(context, mList);
    }

    @Override
    public int getLayoutViewId(int position) {
        return R.layout.item_for_device_message;
    }

    @Override
    public void convert(BaseRvHolder holder, Message item, int position) {
        View v_side_top = holder.getView(R.id.v_side_top_for_device_message);
        TextView tv_time = holder.getView(R.id.tv_time_for_device_message);
        TextView tv_content = holder.getView(R.id.tv_content_for_device_message);
        // The time is shown exactly as stored, with no trimming by year as the mall adapter does.
        tv_time.setText(item.getTime());
        tv_content.setText(item.getDesc());
    }
}
