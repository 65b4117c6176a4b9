/*
 * Builds and immediately shows a centered prompt dialog from a DialogCommonEntity, using a scale
 * animation rather than a bottom slide. The constructor inflates its layout, copies the cancel and
 * dismiss settings, and fills the views through setView. It then shows the dialog and sizes the
 * window to full width, with the background dimmed to 0.6. setView maps the entity's title,
 * message, button texts, listeners, sizes, colors and backgrounds onto the layout, hiding text
 * views with nothing to show. There is no divider handling here.
 */
package com.velrivik.lib.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.entity.DialogCommonEntity;

/**
 * 公共提示dialog
 */
public class CommonTipDialog extends Dialog {
    private View dialogView;

    /**
     * Creating an instance displays it at once, since show is called inside the constructor.
     */
    public CommonTipDialog(Context context, DialogCommonEntity dialogCommonEntity) {
        super(context, R.style.dialog_NoTitle);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_common_tip, null);
        // The scale animation is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.Dialog_Anim_Scale_center);
        }
        setContentView(dialogView);
        setCancelable(dialogCommonEntity.cancelable);
        setCanceledOnTouchOutside(dialogCommonEntity.canceledOnTouchOutside);
        setOnDismissListener(dialogCommonEntity.dismissListener);
        setView(dialogCommonEntity, dialogView);
        // 显示dialog
        show();
        // These attributes take effect after show: full width, content height, fully opaque, and
        // 0.6 dim behind the dialog.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 1f;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);
    }

     /*自定义View*/

    private void setView(DialogCommonEntity dialogCommonEntity, View dialogView) {
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.text_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.text_content);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.text_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.text_confirm);
        // Each view is optional; a missing id just skips its settings.
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(dialogCommonEntity.title)) {
                tvTitle.setText(dialogCommonEntity.title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // Non-positive sizes and a color of -1 leave the layout defaults; for example, msgSize
            // 14 sets 14 sp and msgSize 0 keeps the XML size.
            if (dialogCommonEntity.titleSize > 0) {
                tvTitle.setTextSize(dialogCommonEntity.titleSize);
            }
            if (dialogCommonEntity.titleColor != -1) {
                tvTitle.setTextColor(dialogCommonEntity.titleColor);
            }
        }
        if (tvContent != null) {
            // msg takes priority over htmlMsg, and both share msgGravity; with neither set, the
            // content view is hidden.
            if (!TextUtils.isEmpty(dialogCommonEntity.msg)) {
                tvContent.setText(dialogCommonEntity.msg);
                tvContent.setGravity(dialogCommonEntity.msgGravity);
            } else if (!TextUtils.isEmpty(dialogCommonEntity.htmlMsg)) {
                tvContent.setText(dialogCommonEntity.htmlMsg);
                tvContent.setGravity(dialogCommonEntity.msgGravity);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            if (dialogCommonEntity.msgSize > 0) {
                tvContent.setTextSize(dialogCommonEntity.msgSize);
            }
            if (dialogCommonEntity.msgColor != -1) {
                tvContent.setTextColor(dialogCommonEntity.msgColor);
            }
        }
        if (tvCancel != null) {
            // Empty left text hides the cancel button and attaches no listener.
            if (!TextUtils.isEmpty(dialogCommonEntity.leftBtnText)) {
                tvCancel.setText(dialogCommonEntity.leftBtnText);
                // Without a listener from the entity, the button calls DialogUtil.dismissDialog,
                // which closes the tracked dialog; through showCommonTipDialog, that is this one.
                if (dialogCommonEntity.leftClick != null) {
                    tvCancel.setOnClickListener(dialogCommonEntity.leftClick);
                } else {
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtil.dismissDialog();
                        }
                    });
                }
            } else {
                tvCancel.setVisibility(View.GONE);
            }
            // Resource ids of 0 mean none given; when non-zero they are applied even if the button
            // is hidden.
            if (dialogCommonEntity.leftIconRes != 0) {
                tvCancel.setBackgroundResource(dialogCommonEntity.leftIconRes);
            }
            if (dialogCommonEntity.leftTextColorRes != 0) {
                tvCancel.setTextColor(getContext().getResources().getColor(dialogCommonEntity.leftTextColorRes));
            }
        }
        if (tvConfirm != null) {
            // rightClick is attached as is, so null gives the confirm button no click action.
            if (!TextUtils.isEmpty(dialogCommonEntity.rightBtnText)) {
                tvConfirm.setText(dialogCommonEntity.rightBtnText);
                tvConfirm.setOnClickListener(dialogCommonEntity.rightClick);
            } else {
                tvConfirm.setVisibility(View.GONE);
            }
            if (dialogCommonEntity.rightIconRes != 0) {
                tvConfirm.setBackgroundResource(dialogCommonEntity.rightIconRes);
            }
            if (dialogCommonEntity.rightTextColorRes != 0) {
                tvConfirm.setTextColor(getContext().getResources().getColor(dialogCommonEntity.rightTextColorRes));
            }
        }
    }
}
