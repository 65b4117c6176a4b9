/*
 * Pop-up window, drawn downward at full width relative to an anchor view, that offers three
 * suction modes and sends the tapped one as a numeric code. The base class is configured inside
 * getPopLayout, including a vertical offset computed from the anchor's height. setPopView marks
 * the current mode, wires the backdrop to dismiss and wires the three buttons. A tap passes code
 * 1, 2 or 3 to the listener's sendDataPoint and closes the pop-up; mSuctionMode, set by the
 * constructor or by setSuctionMode, only decides which button shows as selected.
 */
package com.xg.roomba.device.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.device.R;

public class F10PopForSuctionAdjustment extends BasePopWindow {
    private ViewHolder holder;
    private Activity mActivity;
    /**
     * Callers override sendDataPoint to receive the mode code; the base version does nothing.
     */
    public static class SelectOperationListener extends BasePopWindow.OperationPopListener {
        public   void sendDataPoint(int selUnit) {
        }
    }
    /**
     * Codes sent to sendDataPoint and compared against mSuctionMode.
     */
    private static final int MODE_SILENT = 1;
    private static final int MODE_STANDARD = 2;
    private static final int MODE_STRONG = 3;
    private   int mSuctionMode;
    private View dependView;

    public void setSuctionMode(int suctionMode) {
        // Takes effect on the next setPopView, when initItemSelected reapplies the selection.
        this.mSuctionMode = suctionMode;
    }

    public F10PopForSuctionAdjustment(Activity activity, View view, int suctionMode) {
        super(activity);
        mActivity = activity;
        mSuctionMode = suctionMode;
        dependView = view;
    }

    @Override
    protected int getPopLayout() {
        // All base settings are applied here before the layout id is returned, so dependView must
        // already be set, which the constructor does.
        setDrawDown(true);
        setChangeBg(false);
        setPopWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimStyle(R.style.suctionAdjustPopStyle);
        setRelateView(dependView);
        setYOffSet(calcYOffSet());
        return R.layout.roomba_pop_for_f10_suction_adjust;
    }

    /**
     * 计算偏移
     */
    private int calcYOffSet() {
        int windowHeight = DensityUtil.getScreenHeight(mActivity);
        // The view height is already in pixels. Only the 90 is converted, and then the two are
        // added.
        int bottomHeight = dependView.getHeight() + DensityUtil.dip2px(mActivity, 90);
        // Negative, so the pop-up shifts upward by the anchor's height plus 90 dp; a 150 px anchor
        // at density 3 gives 150 + 270 = 420, so -420. getHeight returns 0 if the anchor has not
        // been laid out yet.
        return  - bottomHeight;

    }

    @Override
    protected void initView(View view) {
        holder = new ViewHolder(view);
    }

    @Override
    protected <D> void setPopView(final OperationPopListener operationPopListener, D... objs) {
        // Reapplies the selection from mSuctionMode each time the view is set up.
        initItemSelected();
        holder.vPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
            }
        });

        if (operationPopListener != null) {
            // The three buttons are wired only for a SelectOperationListener; with any other
            // listener, or none, only the backdrop responds.
            if (!(operationPopListener instanceof SelectOperationListener)) {
                return;
            }

            //静音
            holder.tvSilent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemSelected(operationPopListener, view, MODE_SILENT);
                }
            });

            //标准
            holder.tvStandard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemSelected(operationPopListener, view, MODE_STANDARD);
                }
            });

            //强力
            holder.tvStrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemSelected(operationPopListener, view, MODE_STRONG);
                }
            });
        }
    }

    /**
     * 初始化选中状态
     */
    private void initItemSelected() {
        // Marks exact matches only, so an unknown mode leaves all three unselected, whereas the
        // ViewHolder switch falls back to standard.
        holder.tvSilent.setSelected(mSuctionMode == MODE_SILENT);
        holder.tvStandard.setSelected(mSuctionMode == MODE_STANDARD);
        holder.tvStrong.setSelected(mSuctionMode == MODE_STRONG);
    }

    /**
     * 设置选中
     */
    private void setItemSelected(OperationPopListener operationPopListener, View view, int position) {
        ((SelectOperationListener) operationPopListener).sendDataPoint(position);
        // The code is sent first and then the pop-up closes, so the listener runs while the pop-up
        // is still showing.
        dismissPop();
    }

    private class ViewHolder {
        TextView tvSilent;
        TextView tvStandard;
        TextView tvStrong;
        View vPopBg;
        ViewHolder(View view) {
            tvSilent = view.findViewById(R.id.tv_pop_silent_mode);
            tvStandard = view.findViewById(R.id.tv_pop_standard_mode);
            tvStrong = view.findViewById(R.id.tv_pop_strong_mode);
            vPopBg = view.findViewById(R.id.v_container_bg_for_operation_pop);

            // The default branch marks standard for any code other than 1, 2 or 3.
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
                default:
                    tvStandard.setSelected(true);
                    break;
            }
        }
    }

}
