/*
 * Draws a rounded vertical track with a fill that rises from the bottom in proportion to the
 * progress, and turns touches into progress values. setProgress clamps every value to 0..MAX and
 * redraws. onTouchEvent maps each touch y through progressAt, stores it through setProgress, then
 * gives the clamped value to the listener: on every down and move, and once more on up. The
 * dragable flag decides whether touches are handled and also picks the fill colour in onDraw.
 */
package com.xg.roomba.device.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xg.roomba.device.R;

/**
 * 竖直的滑条：进度 0 到 100，自下而上填充。拖动时不断回报进度，松手时回报最终进度；
 * 不可拖动时不响应触摸。
 */
public class PureVerticalSeekBar extends View {
    /**
     * Progress at the top of the track; progress / MAX is the fraction of the track height that is
     * filled.
     */
    private static final float MAX = 100;

    /**
     * Stays within 0..MAX because setProgress is the only writer; the default 0 draws an empty
     * track.
     */
    private float progress;
    /**
     * When false, touches are ignored and the fill is drawn gray instead of in the button colour;
     * setProgress still works from code.
     */
    private boolean dragable = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSlideChangeListener onSlideChangeListener;

    public PureVerticalSeekBar(Context context) {
        this(context, null);
    }

    public PureVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // setProgress(130) stores 100 and setProgress(-5) stores 0, which also bounds drags that
        // go past either end of the track.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public void setOnSlideChangeListener(OnSlideChangeListener onSlideChangeListener) {
        this.onSlideChangeListener = onSlideChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the track width fully rounds both ends; a track 20 px wide gets radius
        // 10.
        float radius = (right - left) / 2;
        paint.setColor(getResources().getColor(R.color.common_divider));
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
        paint.setColor(getResources().getColor(dragable ? R.color.common_button_bg : R.color.common_icon_gray));
        // Fill top = bottom minus the filled fraction of the track height: with top 0, bottom 200
        // and progress 25 the fill spans y 150 to 200.
        canvas.drawRoundRect(left, bottom - (bottom - top) * progress / MAX, right, bottom, radius, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on down means the view does not take the gesture, so no later move or up
        // events are sent to it.
        if (!dragable) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from intercepting the rest of the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched point sets the progress at once
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getY()));
                if (onSlideChangeListener != null) {
                    // The listener gets the clamped stored value, not the raw position under the
                    // finger.
                    onSlideChangeListener.OnSlideChangeListener(this, progress);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up recomputes from its own y, so the final value matches where the finger
                // lifted.
                setProgress(progressAt(event.getY()));
                if (onSlideChangeListener != null) {
                    onSlideChangeListener.onSlideStopTouch(this, progress);
                }
                break;
        }
        // Returning true, also for actions not handled above, keeps this view receiving the rest
        // of the gesture.
        return true;
    }

    /**
     * The bottom of the track is 0 and its top MAX.
     */
    private float progressAt(float y) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Track height is the view height minus both paddings; with height 240 and 20 px padding
        // at each end the track is 200, so y = 120 gives (220 - 120) / 200 * 100 = 50, and y above
        // the track gives more than 100, which setProgress clamps.
        return (getHeight() - getPaddingBottom() - y) / height * MAX;
    }

    public interface OnSlideChangeListener {
        void OnSlideChangeListener(View view, float progress);

        void onSlideStopTouch(View view, float progress);
    }
}
