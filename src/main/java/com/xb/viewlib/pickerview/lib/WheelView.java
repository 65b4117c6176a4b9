package com.xb.viewlib.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of text items with the selected item in the middle between two divider lines.
 * Dragging moves it; on release (or after a fling) it glides to the nearest item with
 * SmoothScrollTimerTask, which posts 1000 to redraw and 3000 when it has stopped; then the
 * selection is reported to the OnItemSelectedListener. Items show their toString().
 * <p>
 * Position: totalScrollY px scrolled from item initPosition, so the middle item is
 * initPosition + totalScrollY / itemHeight, rounded.
 */
public class WheelView extends View {

    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_ITEM_SELECTED = 3000;

    /**
     * Read by SmoothScrollTimerTask. No wheel here loops, so this stays false and the scroll
     * stops at the first and last items.
     */
    boolean isLoop = false;
    float totalScrollY;
    float itemHeight;
    int initPosition;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_ITEM_SELECTED) {
                // Settle exactly on the item the glide ended nearest to.
                totalScrollY = (getCurrentItem() - initPosition) * itemHeight;
                invalidate();
                onItemSelected();
            }
        }
    };

    /**
     * One daemon thread runs the glides of all wheels.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private float previousY;

    private List<?> items;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(1);
        setTextSize(18);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Travel about 0.3 s at the fling speed, then glide onto the item there.
                float target = clamp(totalScrollY - velocityY * 0.3f);
                smoothScroll(Math.round(target / itemHeight) * itemHeight - totalScrollY);
                return true;
            }
        });
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Replaces the items and shows the first one; null shows nothing.
     */
    public void setItems(List<?> items) {
        this.items = items;
        initPosition = 0;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Shows item index (limited to the items there are) in the middle and reports it as
     * selected.
     */
    public void setCurrentItem(int index) {
        cancelFuture();
        initPosition = Math.max(0, Math.min(index, getItemsCount() - 1));
        totalScrollY = 0;
        invalidate();
        onItemSelected();
    }

    /**
     * The item in the middle, 0 when there are no items.
     */
    public int getCurrentItem() {
        if (getItemsCount() == 0 || itemHeight == 0) {
            return Math.max(0, Math.min(initPosition, getItemsCount() - 1));
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return Math.max(0, Math.min(index, getItemsCount() - 1));
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        measureItemHeight();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    /**
     * Divider thickness in px.
     */
    public void setDividerHeight(int px) {
        paintDivider.setStrokeWidth(px);
    }

    /**
     * Item height as a multiple of the text height.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        measureItemHeight();
    }

    public void setItemsVisible(int count) {
        itemsVisible = count;
        requestLayout();
    }

    private void measureItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // The text line is at least the text size high, also where a font reports no metrics.
        itemHeight = Math.max(fm.descent - fm.ascent, paintCenter.getTextSize()) * lineSpacingMultiplier;
        requestLayout();
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private void smoothScroll(float offset) {
        cancelFuture();
        future = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, Math.round(offset)), 0, 10, TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    private float clamp(float scrollY) {
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(top, Math.min(bottom, scrollY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (itemHeight * itemsVisible));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paintDivider);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paintDivider);
        if (getItemsCount() == 0 || itemHeight == 0) {
            return;
        }
        int change = (int) (totalScrollY / itemHeight);
        float itemOffset = totalScrollY - change * itemHeight;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int range = itemsVisible / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = initPosition + change + i;
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight - itemOffset;
            Paint paint = Math.abs(y - centerY) < half ? paintCenter : paintOuter;
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY = clamp(totalScrollY + dy);
                invalidate();
                break;
            default:
                if (!flung) {
                    float target = Math.round(totalScrollY / itemHeight) * itemHeight;
                    smoothScroll(target - totalScrollY);
                }
                break;
        }
        return true;
    }
}
