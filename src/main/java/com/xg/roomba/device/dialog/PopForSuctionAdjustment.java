/*
 * Drop-down popup listing four suction modes (silent, standard, strong and auto) anchored to a
 * view, with the current mode shown as selected. getPopLayout configures the base popup's
 * direction, width, animation, anchor and vertical offset, and initView builds a ViewHolder over
 * the inflated views. setPopView then marks the current mode and wires the item clicks. Tapping an
 * item sends its mode number to a SelectOperationListener and closes the popup; tapping the
 * background only closes it.
 */
package com.xg.roomba.device.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.device.R;

public class PopForSuctionAdjustment extends BasePopWindow {
    /**
     * These are the mode values passed to sendDataPoint and compared with mSuctionMode; 1 to 4 map
     * to silent, standard, strong and auto.
     */
    private static final int MODE_SILENT = 1;
    private static final int MODE_STANDARD = 2;
    private static final int MODE_STRONG = 3;
    private static final int MODE_AUTO = 4;
    protected ViewHolder holder;
    private int mSuctionMode;
    private Activity mActivity;
    private View dependView;

    /**
     * Only stores the value; the items are re-marked the next time setPopView runs.
     */
    public void setSuctionMode(int mSuctionMode) {
        this.mSuctionMode = mSuctionMode;
    }

    public PopForSuctionAdjustment(Activity activity, View dependView, int mode) {
        super(activity);
        this.mActivity = activity;
        this.mSuctionMode = mode;
        this.dependView = dependView;
    }

    @Override
    protected int getPopLayout() {
        // The popup settings are applied on the base class while it asks for the layout id, so
        // they are in place when the layout is used.
        setDrawDown(true);
        setChangeBg(false);
        setPopWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimStyle(R.style.suctionAdjustPopStyle);
        setRelateView(dependView);
        // The offset comes from dependView's current height, so that view must already be laid out
        // for the value to be meaningful.
        setYOffSet(calcYOffSet());//这个值需要计算控件高度
        return R.layout.roomba_pop_for_suction_adjust;
    }

    /**
     * Moves the popup up by the anchor's height plus 90 dp converted to pixels. For example, a 120
     * px anchor with 90 dp converting to 270 px gives -390.
     */
    private int calcYOffSet() {
        int windowHeight = DensityUtil.getScreenHeight(mActivity);
        return -(dependView.getHeight() + DensityUtil.dip2px(mActivity, 90));
    }

    @Override
    protected void initView(View view) {
        holder = new ViewHolder(view);
    }

    @Override
    protected <D> void setPopView(OperationPopListener listener, D... obj) {
        // Marks the items before the listener check, so the current mode is shown even when the
        // clicks are left unwired.
        initItemSelected();
        holder.vPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        // Without a SelectOperationListener, only the background tap is wired and the mode items
        // do nothing when tapped.
        if (listener == null || !(listener instanceof SelectOperationListener)) {
            return;
        }
        holder.tvSilent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelected(listener, v, MODE_SILENT);
            }
        });
        holder.tvStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelected(listener, v, MODE_STANDARD);
            }
        });
        holder.tvStrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelected(listener, v, MODE_STRONG);
            }
        });
        holder.tvAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelected(listener, v, MODE_AUTO);
            }
        });
    }

    private void initItemSelected() {
        // Each item is selected only when the mode equals its constant. This overwrites what the
        // ViewHolder constructor marked, so a value outside 1 to 4 leaves every item unselected
        // here.
        holder.tvSilent.setSelected(mSuctionMode == MODE_SILENT);
        holder.tvStandard.setSelected(mSuctionMode == MODE_STANDARD);
        holder.tvStrong.setSelected(mSuctionMode == MODE_STRONG);
        holder.tvAuto.setSelected(mSuctionMode == MODE_AUTO);
    }

    private void setItemSelected(OperationPopListener listener, View v, int mode) {
        // The cast holds because these handlers are only attached after the instanceof check in
        // setPopView.
        SelectOperationListener operationListener = (SelectOperationListener) listener;
        operationListener.sendDataPoint(mode);
        dismissPop();
    }

    private class ViewHolder {
        TextView tvSilent;
        TextView tvStandard;
        TextView tvStrong;
        TextView tvAuto;
        View vPopBg;

        ViewHolder(View view) {
            tvSilent = view.findViewById(R.id.tv_pop_silent_mode);
            tvStandard = view.findViewById(R.id.tv_pop_standard_mode);
            tvStrong = view.findViewById(R.id.tv_pop_strong_mode);
            tvAuto = view.findViewById(R.id.tv_pop_auto_mode);
            vPopBg = view.findViewById(R.id.v_container_bg_for_operation_pop);
            // Gives the initial marking when the views are first bound; any value outside 1 to 4
            // falls back to standard.
            switch (mSuctionMode) {
                case MODE_SILENT:
                    tvSilent.setSelected(true);
                    break;
                case MODE_STANDARD:
                    tvStandard.setSelected(true);
                    break;
                case MODE_STRONG:
                    tvStrong.setSelected(true);
                    break;
                case MODE_AUTO:
                    tvAuto.setSelected(true);
                    break;
                default:
                    tvStandard.setSelected(true);
                    break;


            }
        }
    }

    /**
     * Has an empty default hook that callers override to receive the chosen mode number; the R60
     * popup also accepts this type.
     */
    public static class SelectOperationListener extends OperationPopListener {
        //操作类型
        public void sendDataPoint(int mode) {
        }
    }
}
