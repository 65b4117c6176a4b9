/*
 * Fills mall-message rows with a message's title and a time trimmed by year. A message from
 * another year keeps its year in the shown time, while one from the current year drops it.
 */
package com.xg.roomba.message.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.Message;
import com.xg.roomba.message.R;

import java.util.Calendar;
import java.util.List;

/**
 * 商城消息的adapter
 */
public class AdapterForMallMessage extends BaseRvAdapter<Message> {

    public AdapterForMallMessage(Context context
            , List<Message> mList) {
        super(context, mList);
    }

    @Override
    public int getLayoutViewId(int position) {
        return R.layout.item_for_mall_message;
    }

    @Override
    public void convert(BaseRvHolder holder, Message item, int position) {
        TextView tv_title = holder.getView(R.id.tv_title_for_mall_message);
        TextView tv_time = holder.getView(R.id.tv_time_for_mall_message);
        tv_title.setText(item.getTitle());

        // The time must start with a four-digit year and be at least 16 characters long. A shorter
        // string throws StringIndexOutOfBoundsException and a non-numeric year throws
        // NumberFormatException.
        int messageYear = Integer.valueOf(item.getTime().substring(0, 4));
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (messageYear != currentYear) {
            // If the time is laid out as yyyy-MM-dd HH:mm..., characters 0 to 16 keep the full
            // date and minutes. In the else branch, characters 5 to 16 drop "yyyy-" and leave
            // MM-dd HH:mm.
            tv_time.setText(item.getTime().substring(0,16));

        }else {
            tv_time.setText(item.getTime().substring(5,16));
        }

    }
}
