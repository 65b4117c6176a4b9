/*
 * Binds TBDevice items to message-center rows, showing each device's name and an icon. The icon is
 * a drawable chosen from the device's product id. Three fixed product ids each pick their own
 * drawable, and every other id, null included, falls back to icon_equ. Glide then puts that
 * drawable into the row's ImageView.
 */
package com.xg.roomba.message.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.message.R;

import java.util.List;

public class AdapterForMessageCenter extends BaseRvAdapter<TBDevice> {

    public AdapterForMessageCenter(Context context
            , List<TBDevice> mList) {
        super(context, mList);
    }

    @Override
    public int getLayoutViewId(int position) {
        return R.layout.item_for_message_center;
    }

    @Override
    public void convert(BaseRvHolder holder, TBDevice item, int position) {
        TextView tv_name = holder.getView(R.id.tv_device_name_for_message_center);
        ImageView iv_icon = holder.getView(R.id.iv_user_icon_for_message_center);
        tv_name.setText(item.getDeviceName());

        int defaultIcon = R.drawable.icon_equ;

        // Calling equals on the constant means a null product id does not throw and simply keeps
        // the default icon.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(item.getProductId())) {
            defaultIcon = R.drawable.f10_11;
        }else if ("1fde6b8208be428caea3c42124f6ff65".equals(item.getProductId())) {
            defaultIcon = R.drawable.r60;
        }else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(item.getProductId())) {
            defaultIcon = R.drawable.r60_cyclone;
        }

        // The load model is an empty string, so the image shown comes from the placeholder and
        // error drawables, both set to the chosen defaultIcon.
        Glide.with(context).load("")
                .apply(RequestOptions.errorOf(defaultIcon))
                .apply(RequestOptions.placeholderOf(defaultIcon))
                .into(iv_icon);
    }
}
