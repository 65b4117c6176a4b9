/*
 * Binds rows of device shares received from other users. Each row shows the device name, the
 * sender, a circle-cropped device picture and an agree label whose text and colour follow the
 * share status. The divider line is hidden only on the last row.
 */
package com.xg.roomba.devicelist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.devicelist.R;

import java.util.List;

public class AdapterForReceiveList extends BaseRvAdapter<DeviceShare> {

    public AdapterForReceiveList(Context context, List<DeviceShare> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {

        return R.layout.list_item_for_receive_list;
    }

    @Override
    public void convert(BaseRvHolder holder, final DeviceShare t, int position) {
        View lineView = holder.getView(R.id.line);
        TextView tvDeviceName = holder.getView(R.id.text_device_name);
        TextView tvShareUser = holder.getView(R.id.text_share_user);
        ImageView ivDeviceIcon = holder.getView(R.id.image_device_icon);
        TextView tvIsAgree = holder.getView(R.id.text_agree);
        // Both branches set visibility because holders are reused; a holder last bound at the end
        // of the list would otherwise keep its line hidden.
        if (position == getItemCount() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        tvDeviceName.setText(t.getDeviceName());
        // The sender is shown by name, falling back to the phone number when the name is null or
        // empty; the result fills the list_text_sender format string.
        String showName = t.getSenderName();
        if (TextUtils.isEmpty(showName)) {
            showName = t.getSenderPhone();
        }
        tvShareUser.setText(String.format(holder.itemView.getContext().getString(R.string.list_text_sender), showName));
        // Status 0 shows the agree prompt in f33b09 and status 1 shows the already-agreed text in
        // a2a2a2; any other status sets neither the text nor the colour.
        if (t.getStatus() == 0) {
            tvIsAgree.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_f33b09));
            tvIsAgree.setText(holder.itemView.getContext().getString(R.string.list_text_agree));
        } else if (t.getStatus() == 1) {
            tvIsAgree.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_a2a2a2));
            tvIsAgree.setText(holder.itemView.getContext().getString(R.string.list_text_have_agree));
        }
        //暂时设置默认
        Glide.with(holder.itemView.getContext()).load(t.getPicture())
                .apply(RequestOptions.errorOf(R.drawable.icon_equ))
                .apply(RequestOptions.placeholderOf(R.drawable.icon_equ))
                .apply(RequestOptions.circleCropTransform())
                .into(ivDeviceIcon);


    }


}
