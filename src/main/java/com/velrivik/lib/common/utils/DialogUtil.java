/*
 * Keeps one static Dialog reference and offers helpers that create, show, replace and dismiss
 * dialogs through it. Each helper that shows a Dialog stores it in that field, so dismissDialog
 * and isShowing act on the most recent one. showLoading, the showDialog overload without an
 * animation id, and the common-tip helpers dismiss the previous dialog first, while the animated
 * showDialog and showBottomDialog only overwrite the reference. The tip helpers build
 * CommonTipDialog or CommonTipBottomDialog, whose default cancel buttons call back into
 * dismissDialog. The top variant uses a PopupWindow that is returned but not tracked, paired with
 * disMissTopDialog for its exit animation.
 */
package com.velrivik.lib.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.entity.DialogCommonEntity;

public class DialogUtil {
    /**
     * The most recently shown dialog; set back to null once dismissDialog closes a showing one.
     */
    private static Dialog dialog;

    /**
     * 显示正在加载的Dialog
     */
    public static Dialog showLoading(final Context context, String msg) {
        return showLoading(context, msg, false);
    }

    /**
     * 显示正在加载的Dialog
     *
     * @param context
     * @param msg
     * @param cancelable
     * @return
     */
    public static Dialog showLoading(final Context context, String msg, boolean cancelable) {
        return showLoading(context, msg, cancelable, null);
    }

    /**
     * 显示正在加载的Dialog
     *
     * @param context
     * @param msg
     * @param cancelable
     * @param l
     * @return
     */
    public static Dialog showLoading(final Context context, String msg, boolean cancelable,
                                     final DialogInterface.OnDismissListener l) {
        // Closes any tracked dialog first, because the showDialog overload it delegates to does
        // not.
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.text_msg);
        // An empty or null message hides the text view, leaving only the loading layout.
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        return showDialog(context, view, R.style.Dialog_Anim_Scale_center, cancelable, l);
    }

    /**
     * 显示dialog
     */
    public static Dialog showDialog(Context context, View contentView, int animId, boolean cancelable) {
        return showDialog(context, contentView, animId, cancelable, null);
    }

    /**
     * 显示dialog
     */
    public static Dialog showDialog(Context context, View contentView, int animId, boolean cancelable,
                                    final DialogInterface.OnDismissListener l) {
        // Uses the translucent style with a centered, wrap-content window and 0.6 dim; attributes
        // and animation are set after show, and only when getWindow is non-null.
        dialog = new Dialog(context, R.style.Translucent_NoTitle2);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(l);
        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.alpha = 1f;
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setWindowAnimations(animId);
        }
        return dialog;
    }

    /**
     * 显示dialog
     */
    public static Dialog showDialog(Context context, View contentView, boolean cancelable) {
        return showDialog(context, contentView, cancelable, null);
    }

    /**
     * 显示dialog
     */
    public static Dialog showDialog(Context context, View contentView,
                                    boolean cancelable, final DialogInterface.OnDismissListener l) {
        // Replaces any currently showing tracked dialog before building the new one.
        dismissDialog();
        dialog = new Dialog(context, R.style.dialog_NoTitle);
        dialog.getWindow().setWindowAnimations(R.style.Dialog_Anim_Scale_center);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(l);
        dialog.show();
        // Only the size changes here; gravity stays as the dialog style sets it.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 显示底部dialog
     */
    public static Dialog showBottomDialog(Context context, View contentView, boolean cancelable) {
        return showBottomDialog(context, contentView, cancelable, null);
    }

    /**
     * 显示底部dialog
     */
    public static Dialog showBottomDialog(Context context, View contentView, boolean cancelable, final DialogInterface.OnDismissListener l) {
        // Does not dismiss an earlier tracked dialog; the new one simply takes over the reference.
        dialog = new Dialog(context, R.style.dialog_NoTitle);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(l);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /*底部*/
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.Dialog_Anim_Bottom);
        return dialog;
    }

    /**
     * 显示公共提示dialog
     */
    public static Dialog showCommonTipDialog(Context context, DialogCommonEntity dialogCommonEntity) {
        // A null entity shows nothing and returns whatever dialog is currently tracked, which may
        // be null.
        if (dialogCommonEntity != null) {
            dismissDialog();
            dialog = new CommonTipDialog(context, dialogCommonEntity);
        }
        return dialog;
    }

    /**
     * 显示公共提示底部dialog
     */
    public static Dialog showCommonTipBottomDialog(Context context, DialogCommonEntity dialogCommonEntity) {
        // Same rule as the centered variant: with a null entity, the current tracked dialog is
        // returned unchanged.
        if (dialogCommonEntity != null) {
            dismissDialog();
            dialog = new CommonTipBottomDialog(context, dialogCommonEntity);
        }
        return dialog;
    }

    /**
     * Shows a full-screen PopupWindow below parent, tints contentView black at alpha 0x7f (127 of
     * 255, about 50%), and slides animView in from the top. The popup is not stored in the static
     * field, so dismissDialog never closes it.
     */
    public static PopupWindow showTopDialog(Context context, View contentView, View parent, View animView, boolean isOutside,
                                            PopupWindow.OnDismissListener dismissListener) {
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.Dialog_Anim_Alpha);
        popupWindow.showAsDropDown(parent, 0, 0);
        //设置popupWindow背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setBackgroundColor(0x7f000000);// 透明度7f
        popupWindow.setOnDismissListener(dismissListener);
        popupWindow.setOutsideTouchable(isOutside);
        // 顶部滑入动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.base_slide_in_top);
        animation.setRepeatCount(0);
        // The explicit 500 ms overrides whatever duration the animation resource declares.
        animation.setDuration(500);
        animView.startAnimation(animation);
        return popupWindow;
    }

    /**
     * Plays the slide-out on animView and keeps its end state through setFillAfter; it dismisses
     * no PopupWindow itself, and the supplied listener receives the animation callbacks.
     */
    public static void disMissTopDialog(Context context, View animView, Animation.AnimationListener animationListener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.base_slide_out_top);
        animation.setAnimationListener(animationListener);
        animation.setFillAfter(true);
        animView.startAnimation(animation);
    }

    /**
     * 改变dialog内容布局
     */
    public static void changeDialogContentView(Context context, Dialog subDialog, View contentView, DialogInterface.OnKeyListener onKeyListener) {
        // Does nothing if either the dialog or the view is null; otherwise it swaps the content,
        // slides it in from the right with deceleration, and replaces the key listener.
        if (subDialog != null && contentView != null) {
            Animation rightInAnimation = AnimationUtils.loadAnimation(context, R.anim.base_slide_in_right);
            rightInAnimation.setInterpolator(new DecelerateInterpolator());
            rightInAnimation.setStartOffset(0);
            subDialog.setContentView(contentView);
            contentView.startAnimation(rightInAnimation);
            subDialog.setOnKeyListener(onKeyListener);
        }
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static void dismissDialog() {
        // Only a showing dialog is dismissed and cleared; one that exists but is hidden stays
        // referenced.
        if (isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
