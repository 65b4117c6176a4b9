/*
 * Fills each row of a RecyclerView list of shipping addresses from the item_for_address layout,
 * one ShippingAddress per row; the base adapter supplies the holder and calls convert for each
 * bound position.
 */
package com.xg.roomba.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.user.R;

import java.util.List;

/**
 * 收货地址列表适配器
 */
public class AdapterForAddressList extends BaseRvAdapter<ShippingAddress> {

    public AdapterForAddressList(Context context, List<ShippingAddress> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_address;
    }

    @Override
    public void convert(BaseRvHolder holder, ShippingAddress bean, int position) {
        View vTopExcess = holder.getView(R.id.v_top_excess_for_address_item);
        TextView tvName = holder.getView(R.id.tv_user_name_for_address_item);
        TextView tvDefault = holder.getView(R.id.tv_default_text_for_address_item);
        TextView tvAddress = holder.getView(R.id.tv_address_value_for_address_item);
        // Only position 0 shows the top spacer, so extra space appears above the first row alone.
        vTopExcess.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvDefault.setVisibility(bean.getFlag() == 1 ? View.VISIBLE : View.GONE);
        tvName.setText(bean.getName());
        // setText followed by append builds "name(mobile)" in one TextView; for example, name "A"
        // and mobile "1" give "A(1)".
        tvName.append("(");
        tvName.append(bean.getMobile());
        tvName.append(")");
        // Slashes are stripped from the area before the street part is added, with no separator,
        // so area "X/Y/Z" and addr "5 Road" give "XYZ5 Road".
        tvAddress.setText(bean.getArea().replaceAll("/", "") + bean.getAddr());
    }
}
