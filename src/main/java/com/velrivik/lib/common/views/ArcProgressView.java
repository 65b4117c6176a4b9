/*
 * Draws an arc progress indicator: a flat background track, a gradient progress arc over it, the
 * rounded progress number, an optional unit right after it and an optional description line above
 * it. The constructor reads styled attributes into fields and then builds the paints. onMeasure
 * derives the padded content box, and onDraw paints the track, the arc and the text from those
 * fields. setProgress clamps a new value and requests a redraw.
 */
package com.velrivik.lib.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velrivik.lib.common.R;

public class ArcProgressView extends View {

    private Paint mArcPaint;
    private Paint mPaint;
    private Paint mUnitPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Degrees as used by Canvas.drawArc: -90 starts at twelve o'clock, and mMaxAngle is the sweep
     * of the full track.
     */
    private int mStartAngle = -90;
    private int mMaxAngle = 360;
    private float mStrokeWith = 20;
    private float mProgress = 20;
    private float mMaxProgress = 100;
    private int mBackgroundColor = 0;
    private int mStartColor = Color.BLUE;
    private int mEndColor = Color.GREEN;
    private int mTextColor = Color.YELLOW;
    private int mTextSize = 80;
    private String mUnit = "";
    private int mUnitColor = Color.YELLOW;
    private int mUnitSize = 80;
    private String mDescribe = "";
    private int mDescribeColor = Color.YELLOW;
    private int mDescribeSize = 80;
    /**
     * x and y are half of the total horizontal and vertical padding, set in onMeasure.
     */
    private float x = 0;
    private float y = 0;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgressView, defStyleAttr, 0);
        mStartAngle = a.getInt(R.styleable.ArcProgressView_arc_start_angle, mStartAngle);
        mMaxAngle = a.getInt(R.styleable.ArcProgressView_arc_max_angle, mMaxAngle);
        mStrokeWith = a.getDimension(R.styleable.ArcProgressView_arc_stroke_with, mStrokeWith);
        mProgress = a.getFloat(R.styleable.ArcProgressView_arc_progress, mProgress);
        mMaxProgress = a.getFloat(R.styleable.ArcProgressView_arc_max_progress, mMaxProgress);
        mBackgroundColor = a.getColor(R.styleable.ArcProgressView_arc_background_color, mBackgroundColor);
        mStartColor = a.getColor(R.styleable.ArcProgressView_arc_start_color, mStartColor);
        mEndColor = a.getColor(R.styleable.ArcProgressView_arc_end_color, mEndColor);
        mTextColor = a.getColor(R.styleable.ArcProgressView_arc_text_color, mTextColor);
        mTextSize = a.getDimensionPixelOffset(R.styleable.ArcProgressView_arc_text_size, mTextSize);
        // getString returns null when the attribute is absent; onDraw tolerates that through
        // TextUtils.isEmpty.
        mUnit = a.getString(R.styleable.ArcProgressView_arc_unit);
        // Unit and description fall back to the already resolved text color and size, so these
        // reads must stay after mTextColor and mTextSize.
        mUnitColor = a.getColor(R.styleable.ArcProgressView_arc_unit_color, mTextColor);
        mUnitSize = a.getDimensionPixelOffset(R.styleable.ArcProgressView_arc_unit_size, mTextSize);
        mDescribe = a.getString(R.styleable.ArcProgressView_arc_describe);
        mDescribeColor = a.getColor(R.styleable.ArcProgressView_arc_describe_color, mTextColor);
        mDescribeSize = a.getDimensionPixelOffset(R.styleable.ArcProgressView_arc_describe_size, mTextSize);
        a.recycle();
        // Paints are built only after the attributes are read, because the arc stroke width comes
        // from them.
        initPaint();
    }

    private void initPaint() {
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeJoin(Paint.Join.BEVEL);
        mArcPaint.setStrokeCap(Paint.Cap.BUTT);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mStrokeWith);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mUnitPaint = new Paint();
        mUnitPaint.setAntiAlias(true);
        mUnitPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        mHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Half of left plus right padding. With padding 20 and 10, the arc is inset by 15 on both
        // sides.
        x = (getMeasuredWidth() - mWidth) / 2f;
        y = (getMeasuredHeight() - mHeight) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both stops share one color, so this shader paints the track in a flat background color.
        LinearGradient mBackgroundShader = new LinearGradient(mWidth, 0, 0, mHeight,
                new int[]{mBackgroundColor, mBackgroundColor}, null, Shader.TileMode.CLAMP);
        mArcPaint.setShader(mBackgroundShader);
        // Oval inset by the stroke width plus 10 from each padded side. With a 400 px view, no
        // padding and stroke 20, it spans 30 to 370.
        RectF oval = new RectF(x + mStrokeWith + 10, y + mStrokeWith + 10, getWidth() - mStrokeWith - 10 - x, getHeight() - mStrokeWith - 10 - y);
        canvas.drawArc(oval, mStartAngle, mMaxAngle, false, mArcPaint);

        LinearGradient linearGradient = new LinearGradient(mWidth, 0, 0, mHeight,
                new int[]{mStartColor, mEndColor}, null, Shader.TileMode.CLAMP);
        mArcPaint.setShader(linearGradient);
        // Sweep is the progress share of the track: 25 of 100 on a 360 track sweeps 90 degrees
        // from mStartAngle.
        canvas.drawArc(oval, mStartAngle, mMaxAngle * (mProgress / mMaxProgress), false, mArcPaint);
        // Rounded to a whole number, so 37.6 shows as 38.
        String value = String.format("%.0f", mProgress);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        // Line height of the number's font. Adding a quarter of it to the vertical center lowers
        // the baseline so the digits sit near the middle.
        float textHeight = (float) Math.ceil(mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent);
        float textWidth = mPaint.measureText(value, 0, value.length());
        if (!TextUtils.isEmpty(mUnit)) {
            mUnitPaint.setColor(mUnitColor);
            mUnitPaint.setTextSize(mUnitSize);
            float textUnitWidth = mUnitPaint.measureText(mUnit, 0, mUnit.length());
            // Starts where the centered number ends. In a 400 px view with number width 60 and
            // unit width 40, the number starts at 150 and the unit at 210.
            canvas.drawText(mUnit, ((float) getWidth() + textWidth - textUnitWidth) / 2, getHeight() / 2 + textHeight / 4, mUnitPaint);
            // Widened after the unit is drawn, so the number is centered together with its unit.
            textWidth += textUnitWidth;
        }
        if (!TextUtils.isEmpty(mDescribe)) {
            // Reuses the unit paint; the unit is already drawn, so changing color and size here
            // does not affect it.
            mUnitPaint.setColor(mDescribeColor);
            mUnitPaint.setTextSize(mDescribeSize);
            float textdDescribeWidth = mUnitPaint.measureText(mDescribe, 0, mDescribe.length());
            // One text line above the number's baseline, centered on its own width.
            canvas.drawText(mDescribe, ((float) getWidth() - textdDescribeWidth) / 2, getHeight() / 2 + textHeight / 4 - textHeight, mUnitPaint);
        }
        canvas.drawText(value, ((float) getWidth() - textWidth) / 2, getHeight() / 2 + textHeight / 4, mPaint);
    }

    public void setProgress(float progress) {
        // Clamped to the range 0 to mMaxProgress. postInvalidate lets this be called from a non-UI
        // thread.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > mMaxProgress) {
            progress = mMaxProgress;
        }
        if (progress <= mMaxProgress) {
            mProgress = progress;
            postInvalidate();
        }
    }

    public void setMaxProgress(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        // No redraw is requested; the new maximum shows on the next draw, for example after
        // setProgress.
        mMaxProgress = max;
    }
}
