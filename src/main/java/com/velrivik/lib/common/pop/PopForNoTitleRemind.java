/*
 * Shows a popup with only a message and cancel and confirm buttons, sized from the screen width.
 * Chained setters store the button texts, the cancel color and one-button mode, and setPopView
 * applies them when the base class fills the view, so the setters must be called before the popup
 * is shown.
 */
package com.velrivik.lib.common.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.utils.DensityUtil;

public class PopForNoTitleRemind extends BasePopWindow {
    private ViewHolder holder;
    private String sureText = "";
    private String cancelText = "";
    private boolean isOneButton = false;
    /**
     * A value of -1 means no custom color. Because -1 is also opaque white as a color int, that
     * color can't be applied through setCancelTextColor.
     */
    private int cancelColor = -1;

    public PopForNoTitleRemind(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopLayout() {
        return R.layout.pop_for_no_title_pop;
    }

    @Override
    protected void initView(View view) {
        if (holder == null) {
            holder = new ViewHolder(view);
        }
        // The width is the screen width minus DensityUtil.dip2px(activity, 28), so the popup does
        // not span the full screen.
        setPopWidth(DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(activity, 28));
    }

    @Override
    protected <D> void setPopView(OperationPopListener listener, D... data) {
        try {
            // data[0] is the only item read. A missing or non-String value is printed, and the
            // button texts and color below it are left unset.
            String massage = (String) data[0];
            holder.tvRemindForNoTitleRemind.setText(massage);
            if (!TextUtils.isEmpty(cancelText)) {
                holder.tvCancelBtnForNoTitleRemind.setText(cancelText);
            }
            if (!TextUtils.isEmpty(sureText)) {
                holder.tvSureBtnForNoTitleRemind.setText(sureText);
            }
            if (cancelColor != -1) {
                holder.tvCancelBtnForNoTitleRemind.setTextColor(cancelColor);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // One-button mode hides cancel and the divider, and isOneButton(false) switches it back.
        if (isOneButton) {
            holder.viewDivider.setVisibility(View.GONE);
            holder.tvCancelBtnForNoTitleRemind.setVisibility(View.GONE);
        }
        // Cancel only closes the popup and does not notify the listener.
        holder.tvCancelBtnForNoTitleRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
            }
        });
        holder.tvSureBtnForNoTitleRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike PopForCommonRemind, confirm closes the popup before calling the listener.
                dismissPop();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
    }

    public PopForNoTitleRemind isOneButton(boolean isOneButton) {
        this.isOneButton = isOneButton;
        return this;
    }

    public PopForNoTitleRemind setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public PopForNoTitleRemind setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PopForNoTitleRemind setCancelTextColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    private class ViewHolder {
        TextView tvRemindForNoTitleRemind;
        TextView tvCancelBtnForNoTitleRemind;
        TextView tvSureBtnForNoTitleRemind;
        View viewDivider;
        ViewHolder(View view) {
            tvRemindForNoTitleRemind = view.findViewById(R.id.tv_remind_for_no_title_remind);
            tvCancelBtnForNoTitleRemind = view.findViewById(R.id.tv_cancel_btn_for_no_title_remind);
            tvSureBtnForNoTitleRemind = view.findViewById(R.id.tv_sure_btn_for_no_title_remind);
            viewDivider = view.findViewById(R.id.v_btn_divider_for_no_title_remind);
        }
    }
}
