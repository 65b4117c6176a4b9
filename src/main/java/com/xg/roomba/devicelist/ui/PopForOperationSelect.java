/*
 * A full-width dropdown popup, anchored to a given view, that offers three actions: add a device,
 * add one by QR code, or share a device. getPopLayout configures the base popup and returns its
 * layout, initView binds the views, and setPopView wires clicks from the listener it receives.
 * Each option calls the matching SelectOperationListener hook and then dismisses the popup, while
 * tapping the background only dismisses it.
 */
package com.xg.roomba.devicelist.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivik.lib.common.base.BasePopWindow;
import com.xg.roomba.devicelist.R;

/**
 * 首页选择(添加设备、二维码添加、分享设备)的PopWindow
 *
 */
public class PopForOperationSelect extends BasePopWindow {
    //<editor-fold desc="变量">
    private ViewHolder holder;      //界面控件
    /**
     * Anchor view handed to setRelateView so that the popup drops down from it.
     */
    private View dependView;
    //</editor-fold>

    public PopForOperationSelect(Activity activity, View dependView) {
        super(activity);
        this.dependView = dependView;
    }

    @Override
    protected int getPopLayout() {
        // Drop-down display, background dimming, full width, animation and anchor are all set here
        // together with returning the layout id.
        setDrawDown(true);
        setChangeBg(true);
        setPopWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimStyle(R.style.operationPopStyle);
        setRelateView(dependView);
        return R.layout.pop_for_operation_select;
    }

    @Override
    protected void initView(View dismissView) {
        holder = new ViewHolder(dismissView);
    }

    @Override
    protected <D> void setPopView(OperationPopListener listener, D... data) {
        holder.vPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        // Option buttons are wired only for a SelectOperationListener; any other listener leaves
        // them without click handlers, although the background still dismisses.
        if (listener != null && listener instanceof SelectOperationListener) {
            holder.tvAddDeviceForOperationPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SelectOperationListener) listener).addDevice();
                    // The hook runs before dismissal, so the caller's navigation starts while the
                    // popup is still shown.
                    dismissPop();
                }
            });
            holder.tvQrCodeAddForOperationPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SelectOperationListener) listener).qrCodeAddDevice();
                    dismissPop();
                }
            });
            holder.tvShareDeviceForOperationPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SelectOperationListener) listener).shareDevice();
                    dismissPop();
                }
            });
        }
    }

    //<editor-fold desc="内部界面">
    private class ViewHolder {
        TextView tvAddDeviceForOperationPop;
        TextView tvQrCodeAddForOperationPop;
        TextView tvShareDeviceForOperationPop;
        View vPopBg;

        ViewHolder(View convertView) {
            tvAddDeviceForOperationPop = convertView.findViewById(R.id.tv_add_device_for_operation_pop);
            tvQrCodeAddForOperationPop = convertView.findViewById(R.id.tv_qr_code_add_for_operation_pop);
            tvShareDeviceForOperationPop = convertView.findViewById(R.id.tv_share_device_for_operation_pop);
            vPopBg = convertView.findViewById(R.id.v_container_bg_for_operation_pop);
        }
    }
    //</editor-fold>

    //<editor-fold desc="操作监听器">
    public static class SelectOperationListener extends OperationPopListener {
        /**
         * The default hooks do nothing, so callers override only the options they handle.
         */
        public void addDevice() {
        }

        public void qrCodeAddDevice() {
        }

        public void shareDevice() {
        }
    }
    //</editor-fold>
}
