/*
 * Places the children in one horizontal strip and opens the menu by scrolling the whole layout,
 * where scrollX runs from 0 (closed) to menuWidth (fully open). onMeasure sizes the row by the
 * first child alone, and onLayout sums the later children into menuWidth. onInterceptTouchEvent
 * claims horizontal swipes and taps on the content of an open row. onTouchEvent then scrolls with
 * the finger and, on release, hands the snap to smoothScrollTo's animator. downX, lastX and
 * dragging are shared between the two touch methods.
 */
package com.xb.viewlib.sidemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons lined up
 * to the right of it, off screen. Swiping left slides the menu in; letting go opens it fully when
 * more than half is showing and closes it otherwise. While open, a tap on the content closes it.
 * The row closes when it leaves the window (e.g. when a list recycles it).
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    /**
     * Recomputed on every layout; it is also the largest scrollX allowed.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Only the first child sets the row width; the buttons add none, so they fall past the
            // right edge. The height is the tallest child plus its vertical margins.
            if (i == 0) {
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Menu buttons take the row's full height.
        int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Each button keeps the width from the first pass, and its height is reduced by its
            // own margins, with a floor of 0.
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            left += lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            // For example, a 360 px content child and two 80 px buttons with no margins put the
            // buttons at 360–440 and 440–520, giving menuWidth 160.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.rightMargin;
            if (i > 0) {
                menuWidth += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            }
        }
    }

    /**
     * Slides the menu fully in.
     */
    public void smoothExpand() {
        smoothScrollTo(menuWidth);
    }

    private void smoothClose() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // A running animation is cancelled first so that two animators never fight over scrollX.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private boolean isOpen() {
        // Any scroll counts, so a partly open row is also open.
        return getScrollX() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // When a child takes the DOWN, onTouchEvent never sees it, so a later drag uses the
            // positions recorded here. In view coordinates, the visible content of an open row
            // ends at getWidth() - scrollX: with width 360 and scrollX 160, taps at x < 200 are
            // claimed and the buttons beyond keep their clicks.
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A tap on the content of an open row closes it instead of reaching the content.
                return isOpen() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Claims the gesture only when horizontal travel passes the slop and exceeds
                // vertical travel, which leaves vertical swipes to a scrolling parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    // lastX still holds the DOWN position, so the first scroll step in
                    // onTouchEvent covers the whole distance moved so far.
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Taps that are not drags reach View's own handling, so a click listener on the row works;
     * a drag or a tap that closes the open menu cancels it instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Lets View track the press for click and long-click; returning true keeps the
                // rest of the gesture coming here.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Ends the press begun at DOWN, so no click or long-click fires after a drag.
                    cancelPress(ev);
                }
                if (dragging) {
                    // Moving the finger left raises scrollX. For example, scrollX 40, lastX 300
                    // and getX 280 give 60, which is then limited to 0..menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                lastX = ev.getX();
                return true;
            default:
                if (dragging) {
                    // Integer half and a strict comparison: with menuWidth 160, the row opens at
                    // 81 and closes at 80.
                    if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                } else if (isOpen()) {
                    // The cancelled press keeps the row's click listener from firing on this tap.
                    cancelPress(ev);
                    smoothClose();
                } else {
                    super.onTouchEvent(ev);
                }
                dragging = false;
                return true;
        }
    }

    private void cancelPress(MotionEvent ev) {
        // The copy comes from obtain, so it is recycled after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped first; otherwise its next frame would scroll the row open again after the reset.
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * These overrides give every child the MarginLayoutParams that onMeasure and onLayout cast to.
     * When a child is added, params that fail checkLayoutParams are converted through
     * generateLayoutParams(p).
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
