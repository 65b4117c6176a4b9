/*
 * Binds virtual experience booking records. The update time, type name, model and booked time
 * quantum are shown as text, and the icon image is chosen from the product id as in the other
 * device adapters. The status code then sets the status text and the enabled and selected states
 * of both the icon and the status text.
 */
package com.xg.roomba.devicelist.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.VirtualE;
import com.xg.roomba.devicelist.R;

import java.util.List;

public class AdapterForVirtualExperience extends BaseRvAdapter<VirtualE> {

    public AdapterForVirtualExperience(Context context, List<VirtualE> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_virtual_experience;
    }

    @Override
    public void convert(BaseRvHolder holder, VirtualE virtualE, int position) {
        TextView tvTime = holder.getView(R.id.tv_time_for_virtual_experience);
        ImageView ivIcon = holder.getView(R.id.iv_icon_for_virtual_experience);
        TextView tvStatusText = holder.getView(R.id.tv_status_text_for_virtual_experience);
        TextView tvCategoryValue = holder.getView(R.id.tv_device_category_value_for_virtual_experience);
        TextView tvTypeValue = holder.getView(R.id.tv_device_type_value_for_virtual_experience);
        TextView tvBookTimeValue = holder.getView(R.id.tv_book_time_value_for_virtual_experience);
        tvTime.setText(virtualE.getUpdateTime());
        tvCategoryValue.setText(virtualE.getTypeName());
        tvTypeValue.setText(virtualE.getModel());
        tvBookTimeValue.setText(virtualE.getTimeQuantum());
        //暂时设置默认
        int placeholder = R.drawable.icon_equ;
        // Three hard-coded product ids map to their own image, any other keeps icon_equ, and that
        // resource is both the placeholder and the error image.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(virtualE.getProductId())) {
            placeholder = R.drawable.f10_11;
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(virtualE.getProductId())) {
            placeholder = R.drawable.r60;
        } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(virtualE.getProductId())) {
            placeholder = R.drawable.r60_cyclone;
        }
        Glide.with(context).load("")
                .apply(RequestOptions.errorOf(placeholder))
                .apply(RequestOptions.placeholderOf(placeholder))
                .into(ivIcon);

        //处理状态
        int status = virtualE.getStatus();
        // Status 0 is enabled but not selected, with the waiting text. Status 1 is enabled and
        // selected, with the start text. Status 2 disables both views, shows the timed-out text
        // and leaves their selected state as it was. Any other code changes nothing.
        if (status == 0) {
            ivIcon.setEnabled(true);
            ivIcon.setSelected(false);
            tvStatusText.setText(context.getResources().getString(R.string.device_text_for_wait_experience));
            tvStatusText.setEnabled(true);
            tvStatusText.setSelected(false);
        } else if (status == 1) {
            ivIcon.setEnabled(true);
            ivIcon.setSelected(true);
            tvStatusText.setText(context.getResources().getString(R.string.device_text_for_start_experience));
            tvStatusText.setEnabled(true);
            tvStatusText.setSelected(true);
        } else if (status == 2) {
            ivIcon.setEnabled(false);
            tvStatusText.setText(context.getResources().getString(R.string.device_text_for_book_time_out));
            tvStatusText.setEnabled(false);

        }
    }

}
