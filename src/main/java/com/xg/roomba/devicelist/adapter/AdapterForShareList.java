/*
 * Binds rows of the user's bound devices in the share screen. A selection frame appears only for
 * devices that can be selected. The selected and shared flags are copied onto the views' selected
 * states, and a status text says whether the device is already shared. The device picture is
 * chosen from the product id, as in the device grid.
 */
package com.xg.roomba.devicelist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.MyBindDevice;
import com.xg.roomba.devicelist.R;

import java.util.List;

public class AdapterForShareList extends BaseRvAdapter<MyBindDevice> {

    public AdapterForShareList(Context context, List<MyBindDevice> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {

        return R.layout.list_item_for_share_device;
    }

    @Override
    public void convert(BaseRvHolder holder, final MyBindDevice t, int position) {
        FrameLayout flSelectShare = holder.getView(R.id.fl_select_share);
        // Devices that cannot be selected have the whole selection frame removed, not just left
        // unchecked.
        if (t.isCanSelected()) {
            flSelectShare.setVisibility(View.VISIBLE);
        } else {
            flSelectShare.setVisibility(View.GONE);
        }

        ImageView imgSelect = holder.getView(R.id.image_select);
        final ImageView ivDeviceIcon = holder.getView(R.id.iv_device_icon_for_share_item);
        TextView tvDeviceName = holder.getView(R.id.tv_device_name_for_share_item);
        TextView tvShareStatus = holder.getView(R.id.tv_share_status_for_share_item);
        View lineView = holder.getView(R.id.line);
        // Flags are applied as view selected states rather than by swapping images here: the
        // select image follows isSelected and the device icon follows isShared.
        imgSelect.setSelected(t.isSelected());
        ivDeviceIcon.setSelected(t.isShared());
        tvDeviceName.setText(t.getDeviceName());
        if (t.isShared()) {
            tvShareStatus.setText(holder.itemView.getContext().getString(R.string.device_text_for_have_share));
        } else {
            tvShareStatus.setText(holder.itemView.getContext().getString(R.string.device_text_for_not_share));
        }
        // The line view is shown only on the first row; every other row hides it.
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        //暂时设置默认
        int placeholder = R.drawable.icon_equ;
        // Three hard-coded product ids map to their own image, any other keeps icon_equ, and the
        // same resource is used as both Glide's placeholder and error image.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(t.getProductId())) {
            placeholder = R.drawable.f10_11;
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(t.getProductId())) {
            placeholder = R.drawable.r60;
        } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(t.getProductId())) {
            placeholder = R.drawable.r60_cyclone;
        }
        Glide.with(context).load("")
                .apply(RequestOptions.errorOf(placeholder))
                .apply(RequestOptions.placeholderOf(placeholder))
                .into(ivDeviceIcon);


    }


}
