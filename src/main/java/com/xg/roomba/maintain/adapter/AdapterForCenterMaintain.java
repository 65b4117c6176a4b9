/*
 * Binds each maintenance order to one list row. The row shows a title built from the status text
 * with category and model, the formatted creation time, and an icon and a background picked from
 * the order's integer status code. convert fills one row from one order, and getLayoutViewId
 * returns the same row layout whatever the view type.
 */
package com.xg.roomba.maintain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.MaintainOrder;
import com.xg.roomba.maintain.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @Description 维修中心订单列表Adapter
 */
public class AdapterForCenterMaintain extends BaseRvAdapter<MaintainOrder> {

    /**
     * Shared by all instances; SimpleDateFormat is not thread-safe, so calls to it must stay on
     * one thread.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public AdapterForCenterMaintain(Context context, List<MaintainOrder> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_center_maintain;
    }

    @Override
    public void convert(BaseRvHolder holder, MaintainOrder maintainOrder, int position) {
        TextView maintainTime;
        TextView statusIcon1;
        ImageView maintainBg;
        ImageView maintainIcon;
        maintainTime = holder.getView(R.id.tv_time_for_maintain_item);
        statusIcon1 = holder.getView(R.id.tv_status_icon1_for_maintain_item);
        maintainBg = holder.getView(R.id.iv_maintain_bg);
        maintainIcon = holder.getView(R.id.iv_maintain_icon);
        // Title example: status text S, category C and model M give "S  (C/M)", while an empty or
        // null model gives "S  (C)". new StringBuffer throws if the status text is null.
        StringBuffer sb = new StringBuffer(maintainOrder.getStatusStr());
        if (TextUtils.isEmpty(maintainOrder.getModel())) {
            sb.append("  (");
            sb.append(maintainOrder.getProductCategoryName());
            sb.append(")");
        } else {
            sb.append("  (");
            sb.append(maintainOrder.getProductCategoryName() + "/" + maintainOrder.getModel());
            sb.append(")");
        }

        // createTime holds epoch milliseconds as text, and Long.parseLong throws on anything
        // non-numeric. When the value is empty, the time text is cleared.
        if (!TextUtils.isEmpty(maintainOrder.getCreateTime()))
            maintainTime.setText("订单时间：" + dateFormat.format(Long.parseLong(maintainOrder.getCreateTime())));
        else
            maintainTime.setText("");
        statusIcon1.setText(sb.toString());
        // Icon choice: codes 10 and 27 get the terminated icon, 110 gets the finished icon, and
        // every other code gets the default icon.
        if (maintainOrder.getStatus() == 10 || maintainOrder.getStatus() == 27) {
            maintainIcon.setBackgroundResource(R.drawable.icon_terminated);
        } else if (maintainOrder.getStatus() == 110) {
            maintainIcon.setBackgroundResource(R.drawable.icon_finished);
        } else {
            maintainIcon.setBackgroundResource(R.drawable.icon_adddd);
        }

        // Each branch sets the background for one group of codes. A code that falls in no group
        // sets nothing, so the view keeps whatever background it already had, including one from a
        // recycled row.
        if (maintainOrder.getStatus() == 10 || maintainOrder.getStatus() == 27 || maintainOrder.getStatus() == 29) { //工单终止
            maintainBg.setBackgroundResource(R.drawable.bg_weixi_a);
        } else if (maintainOrder.getStatus() == 20 || maintainOrder.getStatus() == 23 || maintainOrder.getStatus() == 25 || maintainOrder.getStatus() == 28) { //等待处理
            maintainBg.setBackgroundResource(R.drawable.bg_weixi_b);
        } else if (maintainOrder.getStatus() == 30 || maintainOrder.getStatus() == 35) { //维修中
            maintainBg.setBackgroundResource(R.drawable.bg_weixi_c);
        } else if (maintainOrder.getStatus() == 40) { //配件准备中
            maintainBg.setBackgroundResource(R.drawable.bg_weixi_d);
        } else if (maintainOrder.getStatus() == 50 || maintainOrder.getStatus() == 55) { //配送中
            maintainBg.setBackgroundResource(R.drawable.bg_weixi_e);
        } else if (maintainOrder.getStatus() == 95) { //等待支付
            maintainBg.setBackgroundResource(R.drawable.bg_weixi_f);
        } else if (maintainOrder.getStatus() == 110) { //维修完成
            maintainBg.setBackgroundResource(R.drawable.bg_weixi_g);
        }
    }

}
