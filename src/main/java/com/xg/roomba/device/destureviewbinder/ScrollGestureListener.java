package com.xg.roomba.device.destureviewbinder;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.xg.roomba.device.views.map.BaseCustomView;

/**
 * Drags the map view inside its container by moving its translation, and passes a tap on to the
 * map view as a click. The map view is zoomed about its centre, so with scale s it covers its
 * size times s around its centre plus the translation.
 */
public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    private BaseCustomView targetView;
    private ViewGroup viewGroup;
    private float scale;
    private boolean isFullGroup;
    private OnScrollListener onScrollListener;

    ScrollGestureListener(BaseCustomView targetView, ViewGroup viewGroup) {
        this.targetView = targetView;
        this.viewGroup = viewGroup;
        scale = 1.0f;
        isFullGroup = false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The detector only follows a gesture whose down event was taken.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The map views do not take the tap themselves (CustomView marks the point on its click).
        targetView.performClick();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The distances are how far the finger went back since the last event, so the view moves
        // by their negative.
        targetView.setTranslationX(limit(targetView.getTranslationX() - distanceX, targetView.getWidth(), viewGroup.getWidth()));
        targetView.setTranslationY(limit(targetView.getTranslationY() - distanceY, targetView.getHeight(), viewGroup.getHeight()));
        OnScrollListener onScrollListener = this.onScrollListener;
        if (onScrollListener != null) {
            onScrollListener.onScrollX(distanceX);
            onScrollListener.onScrollY(distanceY);
        }
        return true;
    }

    /**
     * Filling the group, the zoomed map may not show the group's background at any edge (a map
     * smaller than the group stays centred). Otherwise the map may go until its edge reaches the
     * group's centre. Example: a 800 px map at scale 2 in a 1000 px group may move 300 px when
     * filling, 800 px otherwise.
     */
    private float limit(float translation, int viewSize, int groupSize) {
        float scaledSize = viewSize * scale;
        float max = isFullGroup ? Math.max(0, (scaledSize - groupSize) / 2) : scaledSize / 2;
        return Math.max(-max, Math.min(max, translation));
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setFullGroup(boolean fullGroup) {
        isFullGroup = fullGroup;
    }

    public interface OnScrollListener {
        void onScrollX(float distanceX);

        void onScrollY(float distanceY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
