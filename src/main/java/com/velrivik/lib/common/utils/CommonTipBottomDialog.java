/*
 * Builds and immediately shows a bottom-anchored prompt dialog from a DialogCommonEntity. The
 * constructor inflates the layout, sets bottom gravity and the slide animation, and copies the
 * entity's cancel and dismiss settings. It then fills the views through setView, calls show, and
 * stretches the window to full width. setView maps title, message, button texts, listeners, sizes,
 * colors and backgrounds onto the layout, hiding any text view whose text is empty. A left button
 * without its own listener falls back to DialogUtil.dismissDialog, and the divider shows only when
 * both button texts are present.
 */
package com.velrivik.lib.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.entity.DialogCommonEntity;

/**
 * 公共提示底部dialog
 */
public class CommonTipBottomDialog extends Dialog {
    private View dialogView;

    /**
     * Constructing this dialog is enough to display it; callers do not call show themselves.
     */
    public CommonTipBottomDialog(Context context, DialogCommonEntity dialogCommonEntity) {
        super(context, R.style.dialog_NoTitle);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_common_tip_bottom, null);
        // Animation and bottom gravity are applied only when a window exists.
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.Dialog_Anim_Bottom);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        setContentView(dialogView);
        setCancelable(dialogCommonEntity.cancelable);
        setCanceledOnTouchOutside(dialogCommonEntity.canceledOnTouchOutside);
        setOnDismissListener(dialogCommonEntity.dismissListener);
        // Views are filled before show, so the content is in place when the dialog appears.
        setView(dialogCommonEntity, dialogView);
        // 显示dialog
        show();
        // Size is applied after show: MATCH_PARENT width spans the screen, while WRAP_CONTENT
        // height follows the content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /*自定义View*/
    private void setView(DialogCommonEntity dialogCommonEntity, View dialogView) {
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.text_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.text_content);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.text_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.text_confirm);
        View viewLine = dialogView.findViewById(R.id.line_v);
        // Every lookup is null-checked, so a layout that lacks one of these views simply skips its
        // settings.
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(dialogCommonEntity.title)) {
                tvTitle.setText(dialogCommonEntity.title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // A size of zero or less and a color of -1 keep the layout's own value; for example,
            // titleSize 0 leaves the XML size, while 18 sets 18 sp.
            if (dialogCommonEntity.titleSize > 0) {
                tvTitle.setTextSize(dialogCommonEntity.titleSize);
            }
            if (dialogCommonEntity.titleColor != -1) {
                tvTitle.setTextColor(dialogCommonEntity.titleColor);
            }
        }
        if (tvContent != null) {
            // msg wins over htmlMsg; both use msgGravity, and when both are empty the content view
            // is hidden.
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
            // An empty left text hides the cancel button, and no click listener is attached to it.
            if (!TextUtils.isEmpty(dialogCommonEntity.leftBtnText)) {
                tvCancel.setText(dialogCommonEntity.leftBtnText);
                // Without a custom listener the button closes the dialog DialogUtil tracks; when
                // shown through showCommonTipBottomDialog, that is this dialog.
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
            // Background and text color resources apply even if the button was hidden above; 0
            // means no resource given.
            if (dialogCommonEntity.leftIconRes != 0) {
                tvCancel.setBackgroundResource(dialogCommonEntity.leftIconRes);
            }
            if (dialogCommonEntity.leftTextColorRes != 0) {
                tvCancel.setTextColor(getContext().getResources().getColor(dialogCommonEntity.leftTextColorRes));
            }
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(dialogCommonEntity.rightBtnText)) {
                tvConfirm.setText(dialogCommonEntity.rightBtnText);
                // rightClick is set as given, so a null value leaves the button with no click
                // handler.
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
        if (viewLine != null) {
            // Both texts must be non-empty for the divider; a single-button prompt hides it.
            if (!TextUtils.isEmpty(dialogCommonEntity.leftBtnText) && !TextUtils.isEmpty(dialogCommonEntity.rightBtnText)) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
            }
        }
    }
}
