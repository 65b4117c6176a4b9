/*
 * A custom image view that draws a clockwise progress ring over its image as a timed countdown.
 * The constructor reads the stroke width, colour, maximum and duration from XML attributes into
 * one shared paint. startAnim() drives a linear ValueAnimator that writes mProgress and redraws,
 * stopAnim() ends it, and reset() clears the ring. The isRunning flag, shared by the update
 * callback and stopAnim(), decides whether animator values still reach mProgress.
 */
package com.xg.roomba.device.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.xg.roomba.device.R;

/**
 * 圆形进度定时控件
 */
public class ProgressCircleView extends AppCompatImageView {
    /**
     * 进度条画笔
     */
    private Paint mPaint;
    private ValueAnimator mAnimator;
    /**
     * 进度条的宽度
     */
    private int mProgressWidth;
    /**
     * 进度条的颜色
     */
    private int mProgressColor;
    /**
     * 最大进度
     */
    private int mMaxProgress = 100;
    /**
     * 当前进度值
     */
    private int mProgress;

    /**
     * 定时器是否在运行
     */
    private boolean isRunning;

    /**
     * 定时器计时总时间
     */
    private int mTime;

    /**
     * 倒计时监听
     */
    private OnTimingListener mOnTimingListener;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }


    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Roomba_ProgressCircleView, defStyleAttr, 0);
        this.mProgressWidth = array.getDimensionPixelSize(R.styleable.Roomba_ProgressCircleView_Roomba_progress_width, 10);
        this.mProgressColor = array.getColor(R.styleable.Roomba_ProgressCircleView_Roomba_progress_color, Color.RED);
        this.mMaxProgress = array.getInteger(R.styleable.Roomba_ProgressCircleView_Roomba_max_progress, 100);
        // The duration is in milliseconds, defaulting to 15 s; with the default maximum of 100,
        // the progress advances one step about every 150 ms.
        this.mTime = array.getInteger(R.styleable.Roomba_ProgressCircleView_Roomba_time, 15_000);
        array.recycle();

        this.mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(this.mProgressColor);
        mPaint.setStrokeWidth(this.mProgressWidth);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are inset by half the stroke width so the stroke stays inside the view; with
        // a width of 10 the inset is 5 px on each side.
        RectF rectF = new RectF(mProgressWidth / 2, mProgressWidth / 2, getWidth() - mProgressWidth / 2, getHeight() - mProgressWidth / 2);
        // The arc starts at 12 o'clock (-90°) and sweeps clockwise using integer degrees, so
        // progress 25 of 100 gives 25*360/100 = 90°, a quarter ring.
        canvas.drawArc(rectF, -90, mProgress * 360 / mMaxProgress, false, this.mPaint);
    }

    /**
     * 开始定时
     */
    public void startAnim() {
        // Listeners are removed before cancel() because cancel() also reports an end, which would
        // otherwise fire onFinish for the discarded run.
        if (this.mAnimator != null) {
            this.mAnimator.removeAllListeners();
            this.mAnimator.removeAllUpdateListeners();
            this.mAnimator.cancel();
        }
        // With a single value, the animator counts from 0 up to mMaxProgress.
        this.mAnimator = ValueAnimator.ofInt(this.mMaxProgress);
        this.mAnimator.setInterpolator(new LinearInterpolator());
        this.mAnimator.setDuration(mTime);
        this.mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates arriving while isRunning is false are dropped, so mProgress keeps its
                // last value.
                if (isRunning) {
                    mProgress = (int) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });
        this.mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (mOnTimingListener != null)
                    mOnTimingListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mOnTimingListener != null)
                    mOnTimingListener.onFinish();
            }
        });
        this.mAnimator.start();
        // The flag is only set after start(), so any update delivered during start() itself is
        // still governed by the previous flag value.
        this.isRunning = true;
    }

    /**
     * 停止
     */
    public void stopAnim() {
        // Clearing the flag before end() stops the jump to the final value from filling the ring,
        // while onAnimationEnd still reports onFinish.
        this.isRunning = false;
        if (this.mAnimator != null && this.mAnimator.isRunning()) {
            this.mAnimator.end();
        }
    }

    /**
     * 进度置零
     */
    public void reset() {
        // Only the drawn progress is cleared; a running animator keeps going and will overwrite it
        // on its next update.
        this.mProgress = 0;
        invalidate();
    }

    /**
     * 设置倒计时监听
     *
     * @param onTimingListener
     */
    public void setOnTimingListener(OnTimingListener onTimingListener) {
        this.mOnTimingListener = onTimingListener;
    }

    public interface OnTimingListener {
        void onStart();

        void onFinish();
    }
}
