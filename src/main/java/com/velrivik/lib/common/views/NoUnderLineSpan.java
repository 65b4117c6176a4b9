/*
 * A clickable link span drawn underlined in a configurable color. Its clicks go to an optional
 * callback, at most one per second, and the URL itself is not opened.
 */
package com.velrivik.lib.common.views;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class NoUnderLineSpan extends URLSpan {

    /**
     * Must be a format Color.parseColor accepts, or drawing throws IllegalArgumentException.
     */
    private String textColor = "#f53a39";
    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes.
     */
    private long currentTime;

    private onClickCallback mOnClickCallback;

    public NoUnderLineSpan(String url) {
        super(url);
    }

    public NoUnderLineSpan(String url, String textColor) {
        super(url);
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        //显示超链接的下划线
        ds.setUnderlineText(true);
        //给文字添加颜色
        ds.setColor(Color.parseColor(textColor));
    }

    @Override
    public void onClick(View widget) {
        if (mOnClickCallback != null) {
            // Clicks within 1000 ms of the last accepted one are dropped: after a click at T
            // fires, T+600 is ignored and T+1200 fires. super.onClick is never called.
            if (System.currentTimeMillis() - currentTime > 1000) {
                currentTime = System.currentTimeMillis();
                mOnClickCallback.onClick();
            }
        }
    }

    public void setmOnClickCallback(onClickCallback clickCallback) {
        mOnClickCallback = clickCallback;
    }


    public interface onClickCallback {
        void onClick();
    }
}
