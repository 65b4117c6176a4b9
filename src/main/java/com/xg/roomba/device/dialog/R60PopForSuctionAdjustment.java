/*
 * Popup that opens upward from an anchor view and offers three suction modes: silent, standard and
 * strong. getPopLayout configures the base popup, initView binds a ViewHolder, and setPopView
 * applies the background and wires the taps. setSuctionMode re-marks the items live once the
 * holder exists. A tapped mode is sent through PopForSuctionAdjustment.SelectOperationListener,
 * marked as selected, and the popup closes.
 */
package com.xg.roomba.device.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.device.R;

public class R60PopForSuctionAdjustment extends BasePopWindow {
    private static final int MODE_SILENT = 1;
    private static final int MODE_STANDARD = 2;
    private static final int MODE_STRONG = 3;

    protected R60PopForSuctionAdjustment.ViewHolder holder;
    private int mSuctionMode;
    private Activity mActivity;
    private View dependView;
    /**
     * This is the default background for vPopBg; it can be replaced with setPopBackground.
     */
    private int bgRes = R.drawable.bg_xuanxiangka;

    public R60PopForSuctionAdjustment(Activity activity, View dependView, int mode) {
        super(activity);
        this.mActivity = activity;
        this.mSuctionMode = mode;
        this.dependView = dependView;
    }

    /**
     * Before initView has run, holder is null and only the field is stored; the ViewHolder
     * constructor applies it later. After that, all three items are cleared and one is re-marked,
     * with any value other than 1 or 3 showing standard.
     */
    public void setSuctionMode(int mSuctionMode) {
        this.mSuctionMode = mSuctionMode;
        if (null != holder){
            holder.tvSilent.setSelected(false);
            holder.tvStandard.setSelected(false);
            holder.tvStrong.setSelected(false);

            switch (mSuctionMode) {
                case MODE_SILENT:
                    holder.tvSilent.setSelected(true);
                    break;
                case MODE_STRONG:
                    holder.tvStrong.setSelected(true);
                    break;
                default:
                    holder.tvStandard.setSelected(true);
                    break;
            }
        }
    }

    @Override
    protected int getPopLayout() {
        // Unlike the four-mode popup, this one does not draw downward; it is positioned with
        // Gravity.TOP relative to the anchor.
        setDrawDown(false);
        setChangeBg(false);
        setPopWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimStyle(R.style.suctionAdjustPopStyle);
        setRelateView(dependView);
        setYOffSet(getyOffSet());//这个值需要计算控件高度
        setPosition(Gravity.TOP);
        return R.layout.roomba_r60pop_for_suction_adjust;
    }

    /**
     * Moves the popup up by the anchor height plus a fixed 50 raw pixels, so a 120 px anchor gives
     * -170.
     */
    private int calcYOffSet() {
        return -(dependView.getHeight() +50);
    }

    @Override
    protected void initView(View view) {
        holder = new R60PopForSuctionAdjustment.ViewHolder(view);
    }

    /**
     * Takes effect the next time setPopView runs, because that is where bgRes is applied.
     */
    public void setPopBackground(int bgRes){
        this.bgRes = bgRes;
    }

    @Override
    protected <D> void setPopView(OperationPopListener listener, D... obj) {
        // vPopBg gets the configurable background and also serves as the tap-to-close area.
        holder.vPopBg.setBackgroundResource(bgRes);
        holder.vPopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        // Item taps are only wired when the listener is a
        // PopForSuctionAdjustment.SelectOperationListener; any other listener leaves the three
        // items inert.
        if (listener == null || !(listener instanceof PopForSuctionAdjustment.SelectOperationListener)) {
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
    }

    /**
     * Sends the mode first, then marks only the tapped view by comparing identities, then closes.
     * The marking is therefore already correct if the same popup is shown again.
     */
    private void setItemSelected(OperationPopListener listener, View v, int mode) {
        PopForSuctionAdjustment.SelectOperationListener operationListener = (PopForSuctionAdjustment.SelectOperationListener) listener;
        operationListener.sendDataPoint(mode);
        holder.tvSilent.setSelected(v == holder.tvSilent);
        holder.tvStandard.setSelected(v == holder.tvStandard);
        holder.tvStrong.setSelected(v == holder.tvStrong);
        dismissPop();
    }

    private class ViewHolder {
        TextView tvSilent;
        TextView tvStandard;
        TextView tvStrong;
        View vPopBg;
        CardView cardView;


        ViewHolder(View view) {
            tvSilent = view.findViewById(R.id.tv_pop_silent_mode);
            tvStandard = view.findViewById(R.id.tv_pop_standard_mode);
            tvStrong = view.findViewById(R.id.tv_pop_strong_mode);
            vPopBg = view.findViewById(R.id.v_container_bg_for_operation_pop);
            cardView = view.findViewById(R.id.cv_content_bg_for_operation_pop);
            // Gives the initial marking when the views are bound; values other than 1 or 3 fall
            // back to standard, because there is no auto entry.
            switch (mSuctionMode) {
                case MODE_SILENT:
                    tvSilent.setSelected(true);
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

    /**
     * Has an empty hook that takes a mode number. setPopView in this class checks for the
     * PopForSuctionAdjustment version of this listener, not this one.
     */
    public static class SelectOperationListener extends OperationPopListener {
        //操作类型
        public void sendDataPoint(int mode) {
        }
    }
}
