/*
 * Shows a full-width popup with a title, a message and cancel and confirm buttons, built on
 * BasePopWindow. The base class takes the layout from getPopLayout, hands the inflated view to
 * initView and fills it through setPopView with a listener and data. setPopView reads holder, so
 * initView must run before it. The chained setters for button texts and one-button mode take
 * effect only if they are called before setPopView runs.
 */
package com.velrivik.lib.common.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.base.BasePopWindow;

public class PopForCommonRemind extends BasePopWindow {
    private ViewHolder holder;
    /**
     * Empty means keep the label from the layout, because setPopView replaces a button text only
     * when it is non-empty.
     */
    private String cancelText = "";
    private String sureText = "";
    /**
     * Once setOneOperationBtn sets this, nothing in the class sets it back to false.
     */
    private boolean onOneOperationBtn = false;

    public PopForCommonRemind(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopLayout() {
        return R.layout.pop_for_common_remind;
    }

    @Override
    protected void initView(View view) {
        // The holder is built only once, so a later initView call keeps the lookups from the first
        // view.
        if (holder == null) {
            holder = new ViewHolder(view);
        }
        setPopWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected <D> void setPopView(OperationPopListener listener, D... data) {
        // data[0] is the title and data[1] the message. A missing item or a non-String value
        // throws; the exception is printed and the rest of this block is skipped, but the buttons
        // are still wired below.
        try {
            String title = (String) data[0];
            String remind = (String) data[1];
            if (!TextUtils.isEmpty(cancelText)) {
                holder.tvCancelBtnForCommonRemind.setText(cancelText);
            }
            if (!TextUtils.isEmpty(sureText)) {
                holder.tvSureBtnForCommonRemind.setText(sureText);
            }
            holder.tvPopTitleForCommonRemind.setText(title);
            holder.tvRemindForCommonRemind.setText(remind);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // One-button mode hides the cancel button and its divider, leaving only confirm.
        if (onOneOperationBtn) {
            holder.tvCancelBtnForCommonRemind.setVisibility(View.GONE);
            holder.vOperationDivider.setVisibility(View.GONE);
        }
        // Each button notifies the listener first and then closes the popup, so the listener runs
        // while the popup is still showing.
        holder.tvCancelBtnForCommonRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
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

    public PopForCommonRemind setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PopForCommonRemind setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public PopForCommonRemind setOneOperationBtn() {
        onOneOperationBtn = true;
        return this;
    }

    /**
     * Public entry point to the protected dismissPop, so callers can close the popup from outside.
     */
    public void dismissPopWindow(){
        dismissPop();
    }

    /**
     * Caches the view lookups once so setPopView does not call findViewById again.
     */
    private class ViewHolder {
        TextView tvPopTitleForCommonRemind;
        TextView tvRemindForCommonRemind;
        TextView tvCancelBtnForCommonRemind;
        TextView tvSureBtnForCommonRemind;
        View vOperationDivider;

        ViewHolder(View view) {
            tvPopTitleForCommonRemind = view.findViewById(R.id.tv_pop_title_for_common_remind);
            tvRemindForCommonRemind = view.findViewById(R.id.tv_remind_for_common_remind);
            tvCancelBtnForCommonRemind = view.findViewById(R.id.tv_cancel_btn_for_common_remind);
            vOperationDivider = view.findViewById(R.id.v_btn_divider_for_common_remind);
            tvSureBtnForCommonRemind = view.findViewById(R.id.tv_sure_btn_for_common_remind);
        }
    }
}
