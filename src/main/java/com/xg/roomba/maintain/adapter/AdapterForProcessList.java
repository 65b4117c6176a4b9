/*
 * Fills each process-step row with the step's creation time and detail text, and marks the status
 * icon of position 0 as selected. A payment sub-row with a fixed message and colour is shown only
 * when the step's operator type is 180; otherwise all of its views are hidden.
 */
package com.xg.roomba.maintain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.MaintainProcess;
import com.xg.roomba.maintain.R;

import java.util.List;

public class AdapterForProcessList extends BaseRvAdapter<MaintainProcess> {
    public AdapterForProcessList(Context context, List<MaintainProcess> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_maintain_details;
    }

    @Override
    public void convert(BaseRvHolder holder, MaintainProcess maintainProcess, int position) {
        TextView maintainTime;
        ImageView statusIconIv;
        TextView maintainDes;

        TextView timeForProcessItemSub;
        ImageView statusIconIvSub;
        TextView maintainDesSub;
        View bgView;
        ImageView bgIv;

        maintainTime = holder.getView(R.id.tv_time_for_process_item);
        statusIconIv = holder.getView(R.id.iv_status_icon_for_process_item);
        maintainDes = holder.getView(R.id.tv_maintain_des_for_process_item);

        timeForProcessItemSub = holder.getView(R.id.tv_time_for_process_item_sub);
        statusIconIvSub = holder.getView(R.id.iv_status_icon_for_process_item_sub);
        maintainDesSub = holder.getView(R.id.tv_maintain_des_for_process_item_sub);
        bgView = holder.getView(R.id.v_content_bg_for_process_item_sub);
        // Same view id as statusIconIvSub, so both variables refer to one view.
        bgIv = holder.getView(R.id.iv_status_icon_for_process_item_sub);

        // new StringBuffer throws if getCreated returns null.
        StringBuffer sb = new StringBuffer(maintainProcess.getCreated());
        maintainTime.setText(sb);
        maintainDes.setText(maintainProcess.getDetail());
        int operator_type = maintainProcess.getOperator_type();
        // Only the selected state differs between the branches; enabled and text colour are the
        // same at every position, so only the first row's icon shows as selected.
        if (position == 0) {
            statusIconIv.setEnabled(true);
            statusIconIv.setSelected(true);
            maintainDes.setTextColor(context.getResources().getColor(R.color.color_565656));
        } else {
            statusIconIv.setEnabled(true);
            statusIconIv.setSelected(false);
            maintainDes.setTextColor(context.getResources().getColor(R.color.color_565656));
        }

        // Visibility is set for every sub-row view in both branches, so a recycled row cannot keep
        // a payment sub-row left over from another step.
        if (operator_type == 180) {
            // The sub-row icon is disabled here, while the main icon is enabled at every position.
            statusIconIvSub.setEnabled(false);
            timeForProcessItemSub.setVisibility(View.VISIBLE);
            statusIconIvSub.setVisibility(View.VISIBLE);
            maintainDesSub.setVisibility(View.VISIBLE);
            bgView.setVisibility(View.VISIBLE);
            bgIv.setVisibility(View.VISIBLE);
            maintainDesSub.setText(context.getString(R.string.maintain_process_pay));
            maintainDesSub.setTextColor(context.getResources().getColor(R.color.color_f33b09));
        } else {
            timeForProcessItemSub.setVisibility(View.GONE);
            statusIconIvSub.setVisibility(View.GONE);
            maintainDesSub.setVisibility(View.GONE);
            bgView.setVisibility(View.GONE);
            bgIv.setVisibility(View.GONE);
        }

    }
}
