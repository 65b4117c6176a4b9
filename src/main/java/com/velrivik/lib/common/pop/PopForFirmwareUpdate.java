/*
 * Shows a firmware update popup in one of two modes chosen by isUpdating. The offer mode shows a
 * title, new and current version texts, a scrolling update log, and cancel and confirm buttons.
 * The updating mode hides the buttons and shows a percent label and a progress bar instead.
 * Callers set the texts and mode before the base class calls setPopView, and can then push
 * progress through setProgress while the popup is shown.
 */
package com.velrivik.lib.common.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.base.BasePopWindow;

/**
 * 固件升级弹窗
 */
public class PopForFirmwareUpdate extends BasePopWindow {
    private ViewHolder holder;
    private String cancelText = "";
    private String sureText = "";
    /**
     * Defaults to false, which gives the offer mode with buttons.
     */
    private boolean isUpdating;

    public PopForFirmwareUpdate(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopLayout() {
        return R.layout.pop_for_firmware_update;
    }

    @Override
    protected void initView(View view) {
        if (holder == null) {
            holder = new ViewHolder(view);
        }
        setPopWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected <D> void setPopView(OperationPopListener listener, D... data) {
        // The data order is title, new version text, current version text and update log. A
        // missing or non-String item is printed, and the texts after it are left unset.
        try {
            String title = (String) data[0];
            String newVersion = (String) data[1];
            String currentVersion = (String)data[2];
            String updateLog = (String)data[3];
            if (!TextUtils.isEmpty(cancelText)) {
                holder.tvCancelBtnForCommonRemind.setText(cancelText);
            }
            if (!TextUtils.isEmpty(sureText)) {
                holder.tvSureBtnForCommonRemind.setText(sureText);
            }
            holder.tvPopTitleForCommonRemind.setText(title);
            holder.tvNewVersionStr.setText(newVersion);
            holder.tvCurrentVersionStr.setText(currentVersion);
            holder.tvUpdateLogDetail.setText(updateLog);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches set the visibility of the same seven views, so the result does not depend
        // on how the layout starts out.
        if (isUpdating) {
            holder.tvUpdatingRemind.setVisibility(View.VISIBLE);
            holder.tvUpdating.setVisibility(View.VISIBLE);
            holder.tvUpdatePercent.setVisibility(View.VISIBLE);
            holder.pbUpdate.setVisibility(View.VISIBLE);
            holder.vDivider.setVisibility(View.GONE);
            holder.tvCancelBtnForCommonRemind.setVisibility(View.GONE);
            holder.tvSureBtnForCommonRemind.setVisibility(View.GONE);
        }else {
            holder.tvUpdatingRemind.setVisibility(View.GONE);
            holder.tvUpdating.setVisibility(View.GONE);
            holder.tvUpdatePercent.setVisibility(View.GONE);
            holder.pbUpdate.setVisibility(View.GONE);
            holder.vDivider.setVisibility(View.VISIBLE);
            holder.tvCancelBtnForCommonRemind.setVisibility(View.VISIBLE);
            holder.tvSureBtnForCommonRemind.setVisibility(View.VISIBLE);
        }
        // Cancel only closes the popup and does not call the listener, while confirm notifies the
        // listener before closing.
        holder.tvCancelBtnForCommonRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
            }
        });
        holder.tvSureBtnForCommonRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSure();
                }
                dismissPop();
            }
        });
    }

    /**
     * Writes the label as the number plus "%", for example 45 gives "45%", and sets the bar to the
     * same value. This uses holder, so it must not be called before initView has run.
     */
    public void setProgress(int progress) {
        holder.tvUpdatePercent.setText(progress+"%");
        holder.pbUpdate.setProgress(progress);
    }

    /**
     * Reads the value back from the bar rather than from a separate field.
     */
    public int getProgress() {
        return holder.pbUpdate.getProgress();
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public void setIsUpdating(boolean isUpdating) {
        this.isUpdating = isUpdating;
    }

    private class ViewHolder {
        TextView tvPopTitleForCommonRemind;
        TextView tvCancelBtnForCommonRemind;
        TextView tvSureBtnForCommonRemind;
        TextView tvNewVersionStr;
        TextView tvCurrentVersionStr;
        TextView tvUpdateLogDetail;
        TextView tvUpdatingRemind;
        TextView tvUpdating;
        TextView tvUpdatePercent;
        ProgressBar pbUpdate;
        View vDivider;

        ViewHolder(View view) {
            tvPopTitleForCommonRemind = view.findViewById(R.id.tv_pop_title_for_common_remind);
            tvCancelBtnForCommonRemind = view.findViewById(R.id.tv_cancel_btn_for_common_remind);
            tvSureBtnForCommonRemind = view.findViewById(R.id.tv_sure_btn_for_common_remind);
            tvNewVersionStr = view.findViewById(R.id.tv_new_version_str);
            tvCurrentVersionStr = view.findViewById(R.id.tv_old_version_str);
            tvUpdateLogDetail = view.findViewById(R.id.tv_update_log_detail);
            tvUpdatingRemind = view.findViewById(R.id.tv_updating_remind);
            tvUpdating = view.findViewById(R.id.tv_updating);
            tvUpdatePercent = view.findViewById(R.id.tv_update_percent);
            pbUpdate = view.findViewById(R.id.pb_update_progress);
            vDivider = view.findViewById(R.id.v_btn_divider_for_common_remind);
            // Lets a long update log scroll inside its own TextView.
            tvUpdateLogDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }
}
