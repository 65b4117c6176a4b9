/*
 * Binds each tile of the device grid. The position picks the row and column spacing, and the last
 * position becomes an add tile instead of a device. Every other tile shows the device name, an
 * image chosen from the product id, and a status text with a coloured dot and matching text
 * colour. The status comes from the online flag and, for online devices, from data point 1, whose
 * codes are read through one of three tables picked by the product id. convert holds all the
 * binding, and setLeftDotBg is its one helper for the dot drawable.
 */
package com.xg.roomba.devicelist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.TextViewUtils;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.devicelist.R;

import java.util.List;

/**
 * Items are TBDevice objects kept by BaseRvAdapter; the view type is ignored, so every tile, the
 * add tile included, uses one layout.
 */
public class AdapterForDeviceList extends BaseRvAdapter<TBDevice> {

    public AdapterForDeviceList(Context context, List<TBDevice> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_device_list;
    }

    @Override
    public void convert(BaseRvHolder holder, TBDevice device, int position) {
        // Views are looked up on each bind, and each branch below sets both the device views and
        // the add views, so a recycled holder carries nothing over.
        ImageView ivStatusIcon = holder.getView(R.id.tv_status_icon_for_device_item);
        TextView tvStatusText = holder.getView(R.id.tv_status_text_for_device_item);
        TextView tvDeviceName = holder.getView(R.id.tv_device_name_for_device_item);
        ImageView ivListAdd = holder.getView(R.id.iv_list_add);
        TextView tvListAdd = holder.getView(R.id.tv_list_add);
        View viewHorDivider = holder.getView(R.id.view_hor_divider);
        View viewVerDividerLeft = holder.getView(R.id.view_ver_divider_left);
        View viewVerDividerRight = holder.getView(R.id.view_ver_divider_right);
        // Positions 0 and 1 are the first row of the two-column grid and get a 20dp top divider;
        // later rows get 10dp, for example position 2 starts row two with 10dp.
        if (position < 2) {
            //第一行
            viewHorDivider.getLayoutParams().height = DensityUtil.dip2px(context, 20.0f);
        } else {
            viewHorDivider.getLayoutParams().height = DensityUtil.dip2px(context, 10.0f);
        }

        // Even positions are the left column, with the left divider shown and a 10dp right
        // divider; odd positions hide the left divider and widen the right to 15dp, so position 3
        // gets 10dp on top, no left divider and 15dp on the right.
        if (position % 2 == 0) {
            //第一列
            viewVerDividerLeft.setVisibility(View.VISIBLE);
            viewVerDividerRight.getLayoutParams().width = DensityUtil.dip2px(context, 10.0f);
        } else {
            viewVerDividerLeft.setVisibility(View.GONE);
            viewVerDividerRight.getLayoutParams().width = DensityUtil.dip2px(context, 15.0f);
        }

        // The last position is the add tile whatever the data holds: device views are hidden, the
        // add icon and text are shown, and the method returns before any device field is read.
        if (position == getItemCount() - 1) {

            ivStatusIcon.setVisibility(View.GONE);
            tvStatusText.setVisibility(View.GONE);
            tvDeviceName.setVisibility(View.GONE);

            ivListAdd.setVisibility(View.VISIBLE);
            tvListAdd.setVisibility(View.VISIBLE);

            return;
        }

        // Device tiles must show their views again and hide the add views, because the holder may
        // last have been bound as the add tile.
        ivStatusIcon.setVisibility(View.VISIBLE);
        tvStatusText.setVisibility(View.VISIBLE);
        tvDeviceName.setVisibility(View.VISIBLE);

        ivListAdd.setVisibility(View.GONE);
        tvListAdd.setVisibility(View.GONE);

        // The device is fetched through getItem(position) rather than taken from the device
        // argument.
        TBDevice tbDevice = getItem(position);
        tvDeviceName.setText(tbDevice.getDeviceName());
        //暂时设置默认
        int placeholder = R.drawable.icon_equ;
        // Three hard-coded product ids each map to their own image; any other id keeps icon_equ.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(tbDevice.getProductId())) {
            placeholder = R.drawable.f10_11;
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(tbDevice.getProductId())) {
            placeholder = R.drawable.r60;
        } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(tbDevice.getProductId())) {
            placeholder = R.drawable.r60_cyclone;
        }
        // The chosen resource is given to Glide as both the placeholder and the error image.
        Glide.with(context).load("")
                .apply(RequestOptions.errorOf(placeholder))
                .apply(RequestOptions.placeholderOf(placeholder))
                .into(ivStatusIcon);


        //处理在线逻辑
        if (tbDevice.getProductId().equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            // The offline check comes first, so data point 1 is read only for online devices;
            // offline tiles get the off-line text, icon_dotlx and grey 666666.
            if (!tbDevice.isOnline()) {
                tvStatusText.setText(R.string.device_text_for_status_off_line);
                setLeftDotBg(tvStatusText, R.drawable.icon_dotlx);
                tvStatusText.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else {
                //设备状态 0:待机   1:清扫中 2:暂停  3:休眠 4:回充中 5:充电中
                int result = tbDevice.getDataPoint(1).getAsSignedInt();
                // Codes outside 0 to 5 fall to the empty default and change nothing, so the text
                // view keeps whatever text, dot and colour it last had.
                switch (result) {
                    // Standby here uses the roomba_standing_by string, while the last table uses
                    // device_text_for_status_standby; it shares icon_dotzt and ff5402 with pause.
                    case 0: { //待机
                        tvStatusText.setText(R.string.roomba_standing_by);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    case 1: {  //清扫中
                        tvStatusText.setText(R.string.device_text_for_status_cleaning);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotqsz);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_00aeff));
                        break;
                    }
                    case 2: { //暂停
                        tvStatusText.setText(R.string.device_text_for_status_pause);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    // Dormant is styled exactly like offline: icon_dotlx and grey 666666.
                    case 3: { //休眠
                        tvStatusText.setText(R.string.device_text_for_status_dormant);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotlx);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        break;
                    }
                    // Returning to charge and charging share icon_dotcd and green 10a115 and
                    // differ only in their text.
                    case 4: { //回充中
                        tvStatusText.setText(R.string.device_text_for_status_charge_back);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotcd);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_10a115));
                        break;
                    }
                    case 5: { //充电中
                        tvStatusText.setText(R.string.device_text_for_status_charging);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotcd);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_10a115));
                        break;
                    }
                    default:
                }
            }
        } else if (tbDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65") || tbDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
            //处理在线逻辑
            if (!tbDevice.isOnline()) {
                // The two other listed product ids share this wider table, and offline is styled
                // the same as in the first family.
                tvStatusText.setText(R.string.device_text_for_status_off_line);
                setLeftDotBg(tvStatusText, R.drawable.icon_dotlx);
                tvStatusText.setTextColor(context.getResources().getColor(R.color.color_666666));

            } else {
                //设备状态 0:待机   1:清扫中 2:暂停  3:休眠 4:回充中 5:充电中 6:故障中 7:手动遥控中 8:关机中 9:回充中断 10:充满电
                int result = tbDevice.getDataPoint(1).getAsSignedInt();
                // Codes 0 to 5 get the same text, dot and colour as the first family; codes 6 to
                // 10 add more states, and any other code changes nothing.
                switch (result) {
                    case 0: { //待机
                        tvStatusText.setText(R.string.roomba_standing_by);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    case 1: {  //清扫中
                        tvStatusText.setText(R.string.device_text_for_status_cleaning);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotqsz);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_00aeff));
                        break;
                    }
                    case 2: { //暂停
                        tvStatusText.setText(R.string.device_text_for_status_pause);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    case 3: { //休眠
                        tvStatusText.setText(R.string.device_text_for_status_dormant);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotlx);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        break;
                    }
                    case 4: { //回充中
                        tvStatusText.setText(R.string.device_text_for_status_charge_back);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotcd);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_10a115));
                        break;
                    }
                    case 5: { //充电中
                        tvStatusText.setText(R.string.device_text_for_status_charging);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotcd);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_10a115));
                        break;
                    }
                    // Fault is the only state coloured red, with its own icon_dotgz dot.
                    case 6: { //故障中
                        tvStatusText.setText(R.string.device_text_for_status_faulting);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotgz);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    }
                    // Manual remote control reuses the pause styling of icon_dotzt and ff5402.
                    case 7: { //手动遥控中
                        tvStatusText.setText(R.string.device_text_for_status_rfctrling);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    // Shutdown reuses the dormant and offline styling of icon_dotlx and grey.
                    case 8: { //关机中
                        tvStatusText.setText(R.string.device_text_for_status_shutdown);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotlx);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        break;
                    }
                    // Interrupted return to charge uses the roomba_charge_back_pause text with the
                    // pause styling.
                    case 9: { //回充中断
                        tvStatusText.setText(R.string.roomba_charge_back_pause);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    // Full charge is the only state using icon_dotcm and 009d93.
                    case 10: { //充满电
                        tvStatusText.setText(R.string.device_text_for_status_full_charge);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotcm);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_009d93));
                        break;
                    }
                    default:
                }
            }
        } else {
            //处理在线逻辑
            if (!tbDevice.isOnline()) {
                // Every product id not matched above lands in this branch, so a new product falls
                // back to this numbering unless it is added to the checks.
                tvStatusText.setText(R.string.device_text_for_status_off_line);
                setLeftDotBg(tvStatusText, R.drawable.icon_dotlx);
                tvStatusText.setTextColor(context.getResources().getColor(R.color.color_666666));
            } else {
                //设备状态 1:充电中 2:待机 3:休眠 4:清扫中 5:回充 6:暂停 7:故障 8:遥控
                int result = tbDevice.getDataPoint(1).getAsSignedInt();
                // The numbering differs from the tables above: here 1 is charging and 4 is
                // cleaning, while above 1 is cleaning and 4 is returning to charge. Cases are
                // written out of numeric order, and codes such as 0 or 9 match none and change
                // nothing.
                switch (result) {
                    case 2: { //待机
                        tvStatusText.setText(R.string.device_text_for_status_standby);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    case 4: {  //清扫中
                        tvStatusText.setText(R.string.device_text_for_status_cleaning);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotqsz);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_00aeff));
                        break;
                    }
                    case 6: { //暂停
                        tvStatusText.setText(R.string.device_text_for_status_pause);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    case 3: { //休眠
                        tvStatusText.setText(R.string.device_text_for_status_dormant);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotlx);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_666666));
                        break;
                    }
                    case 5: { //回充
                        tvStatusText.setText(R.string.device_text_for_status_charge_back);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotcd);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_10a115));
                        break;
                    }
                    case 1: { //充电中
                        tvStatusText.setText(R.string.device_text_for_status_charging);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotcd);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_10a115));
                        break;
                    }
                    case 7: { //故障
                        // Fault here uses device_text_for_status_fault, not the
                        // device_text_for_status_faulting string of the wider table.
                        tvStatusText.setText(R.string.device_text_for_status_fault);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotgz);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    }
                    case 8: { //遥控
                        tvStatusText.setText(R.string.device_text_for_status_rfctrling);
                        setLeftDotBg(tvStatusText, R.drawable.icon_dotzt);
                        tvStatusText.setTextColor(context.getResources().getColor(R.color.color_ff5402));
                        break;
                    }
                    default:
                }
            }
        }
    }

    /**
     * Sets resId as the first drawable of the status text through TextViewUtils, passing 0 for the
     * other three. Each status branch calls it together with setText and setTextColor, so the dot
     * is always updated along with the text.
     */
    private void setLeftDotBg(TextView tvStatusText, int resId) {
        TextViewUtils.setTextViewDrawable(context, tvStatusText, resId, 0, 0, 0);
    }
}
