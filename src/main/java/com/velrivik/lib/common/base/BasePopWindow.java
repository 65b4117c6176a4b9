package com.velrivik.lib.common.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the app's pop windows. initPopShow runs, in this order, getPopLayout (where subclasses
 * may also set size, anim, anchor and offsets), inflates that layout the first time only,
 * initView on that same view, applies the settings to the PopupWindow, setPopView with the
 * listener and data, and shows it: below the anchor when drawDown is set, otherwise at position
 * (Gravity) over the anchor's window, shifted by yOffSet.
 */
public abstract class BasePopWindow {

    protected Activity activity;

    private PopupWindow popupWindow;
    private View popView;

    private int popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean outsideTouchable = true;
    /**
     * Dims the screen behind the pop while it shows.
     */
    private boolean changeBg = true;
    private boolean drawDown;
    /**
     * 0 keeps PopupWindow's own animation.
     */
    private int animStyle;
    private View relateView;
    private int yOffSet;
    private int position = Gravity.CENTER;

    public BasePopWindow(Activity activity) {
        this.activity = activity;
    }

    protected abstract int getPopLayout();

    protected abstract void initView(View popView);

    protected abstract <D> void setPopView(OperationPopListener listener, D... data);

    public <D> void initPopShow(OperationPopListener listener, D... data) {
        int layoutId = getPopLayout();
        if (popView == null) {
            popView = LayoutInflater.from(activity).inflate(layoutId, null);
        }
        initView(popView);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
        popupWindow.setWidth(popWidth);
        popupWindow.setHeight(popHeight);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // A focusable pop closes on any touch outside it, so such touches are eaten when outside
        // touches must not close it.
        popupWindow.setTouchInterceptor(outsideTouchable ? null : new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (event.getX() < 0 || event.getX() >= v.getWidth() || event.getY() < 0 || event.getY() >= v.getHeight()));
            }
        });
        if (animStyle != 0) {
            popupWindow.setAnimationStyle(animStyle);
        }
        setPopView(listener, data);
        if (popupWindow.isShowing()) {
            return;
        }
        if (changeBg) {
            setBackgroundAlpha(0.5f);
        }
        if (drawDown && relateView != null) {
            popupWindow.showAsDropDown(relateView, 0, yOffSet);
        } else {
            View parent = relateView != null ? relateView : activity.getWindow().getDecorView();
            popupWindow.showAtLocation(parent, position, 0, yOffSet);
        }
    }

    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Width in px, or a ViewGroup.LayoutParams constant; applied on the next initPopShow.
     */
    public void setPopWidth(int popWidth) {
        this.popWidth = popWidth;
    }

    public void setPopHeight(int popHeight) {
        this.popHeight = popHeight;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setChangeBg(boolean changeBg) {
        this.changeBg = changeBg;
    }

    public void setDrawDown(boolean drawDown) {
        this.drawDown = drawDown;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    /**
     * The anchor: the pop drops down from it with drawDown, otherwise it only names the window.
     */
    public void setRelateView(View relateView) {
        this.relateView = relateView;
    }

    public int getyOffSet() {
        return yOffSet;
    }

    public void setYOffSet(int yOffSet) {
        this.yOffSet = yOffSet;
    }

    /**
     * Gravity used when the pop does not drop down from the anchor; Gravity.CENTER unless set.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public interface PopListener {

        void onSure(Object... data);

        void onCancel();
    }

    /**
     * PopListener with empty methods, so callers override only what they need.
     */
    public static class OperationPopListener implements PopListener {

        @Override
        public void onSure(Object... data) {
        }

        @Override
        public void onCancel() {
        }
    }
}
