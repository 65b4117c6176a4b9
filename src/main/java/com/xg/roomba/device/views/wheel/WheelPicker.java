/*
 * Shows a column of text rows with the selected item centred, lets the user drag it, and settles
 * on the nearest row when the finger lifts. Move events add to a pixel offset in scrollOffset, and
 * onDraw shifts every row by that offset. On up or cancel the offset is rounded to whole rows and
 * folded into selectedItemPosition, setSelectedItemPosition resets it to zero, and then the
 * listener is told. setData and setSelectedItemPosition clamp the index to the list, and only the
 * touch path calls the listener.
 */
package com.xg.roomba.device.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.xg.roomba.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直排开的一列文字，中间一行为选中项。手指上下拖动滚动，抬起时停在最近的一项，
 * 并把它报给监听者；代码设置的选中项不报。
 */
public class WheelPicker extends View {
    /**
     * Rows shown: the selected one in the middle and two on each side.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * A raw List whose items are shown through String.valueOf, so any object type works; setData
     * replaces the reference without copying.
     */
    private List data = new ArrayList();
    /**
     * Index of the centred row, clamped to 0..size - 1, or 0 when the list is empty.
     */
    private int selectedItemPosition;
    /**
     * How far the finger has dragged the rows, in px; down is positive.
     */
    private float scrollOffset;
    /**
     * Y of the previous touch event, so each move adds only the distance since the last one.
     */
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height is twice the text size: 18 sp at a scaled density of 2 is 36 px of text, so each
     * row is 72 px.
     */
    private final int itemHeight;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        // Must come after setTextSize because it is derived from the text size.
        itemHeight = (int) (paint.getTextSize() * 2);
    }

    public void setData(List data) {
        this.data = data;
        // Re-clamping keeps the old selection valid for the new list: selection 7 with a 5-item
        // list becomes 4, and an empty list gives max(0, -1) = 0.
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, data.size() - 1));
        // The measured width depends on the widest item, so new data needs a new layout pass as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        // Zeroing the offset draws the new index at rest; when called on release, this drops the
        // drag that was just folded into the index.
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        // Width follows the widest label, measured with the same paint used to draw it.
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        // Width is the widest text plus the paddings plus one row height of spare room; height is
        // exactly five rows plus the paddings, and resolveSize lets the parent's spec override
        // both.
        setMeasuredDimension(resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Whole rows dragged so far; with an offset of 150 px and 72 px rows this is 2.
        int shift = Math.round(scrollOffset / itemHeight);
        // At rest i runs from -3 to 3: five visible rows plus one partly shown row above and
        // below. With shift 2 it runs from -5 to 1, so rows dragged in from above are drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1 - shift; i <= VISIBLE_ITEMS / 2 + 1 - shift; i++) {
            int position = selectedItemPosition + i;
            // Positions outside the list are skipped, so the first and last items can sit centred
            // with blank space beside them.
            if (position < 0 || position >= data.size()) continue;
            float y = centerY + i * itemHeight + scrollOffset;
            // A row counts as selected while its centre is within half a row of the view centre,
            // so the highlight moves during a drag before release.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(getResources().getColor(selected ? R.color.color_333333 : R.color.color_666666));
            paint.setAlpha(selected ? 255 : 128);
            // Adding half of -(descent + ascent) puts the text's vertical middle on y, because
            // ascent is negative.
            canvas.drawText(String.valueOf(data.get(position)), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the gesture is declined, so the data.get on release never runs on an empty
        // list.
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down 30 px adds 30, which moves the rows down on screen.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down brings earlier rows to the middle.
                setSelectedItemPosition(selectedItemPosition - Math.round(scrollOffset / itemHeight));
                if (onItemSelectedListener != null) {
                    // The listener is called on every release, even a tap with no movement.
                    // Example: selection 3 and an offset of +150 with 72 px rows rounds to 2, so
                    // position 1 is reported.
                    onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
                }
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
