/*
 * Holds the settings for a common dialog: title, a plain or HTML message, two button texts with
 * click listeners, a dismiss listener, cancel flags, and optional colors, sizes, gravity and icon
 * resources. All fields are public and set directly, with no logic of their own.
 */
package com.velrivik.lib.common.entity;

import android.content.DialogInterface;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;

/**
 * 通用Dialog的bean类
 */
public class DialogCommonEntity {
    public String title;
    public Spanned htmlMsg;
    public String msg;
    public String leftBtnText;
    public String rightBtnText;
    public View.OnClickListener leftClick;
    public View.OnClickListener rightClick;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Both cancel flags start true, so the dialog can be closed by back press and outside touch
     * unless turned off.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    @ColorRes
    public int leftTextColorRes;
    @DrawableRes
    public int leftIconRes;
    /**
     * The four title and message color and size fields start at -1, while the resource ids and
     * gravity start at 0.
     */
    @ColorInt
    public int titleColor = -1;
    @Dimension
    public int titleSize = -1;
    @ColorInt
    public int msgColor = -1;
    @Dimension
    public int msgSize = -1;
    public int msgGravity;
    @ColorRes
    public int rightTextColorRes;
    @DrawableRes
    public int rightIconRes;
}
