/*
 * Draws a circular countdown: a gradient arc that grows clockwise from the top as progress rises,
 * with the remaining whole seconds centred as two digits. startAnim resets progress to 0 and posts
 * a runnable that adds 10 and redraws every 10 ms, so progress roughly tracks elapsed milliseconds
 * against mMaxProgress. The listener hears onStart on the first tick and onFinish when progress
 * passes the maximum or stopAnim is called. Sizes, colours and starting values come from the
 * TimingView styled attributes.
 */
package com.xg.roomba.user.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.xg.roomba.user.R;

public class TimingView extends View {

    //进度条的宽度
    private float mStrokeWidth = 10f;
    private Paint mProgressPaint;
    //当前进度
    private int mProgress = 20;
    //最大进度
    private int mMaxProgress = 100;
    //进度条颜色
    private int mProgressStartColor = 0xff000000;
    private int mProgressEndColor = 0xff000000;
    //文字
    private Paint mTextPaint;
    private int mTextColor = 0xff000000;
    //文字大小
    private int mTextSize = 20;

    private boolean isRunning = false;

    private OnTimingListener mOnTimingListener;

    /**
     * Each tick first cancels any other pending copy of itself, so repeated startAnim calls keep a
     * single chain running; progress is bumped by 10 after the branch, even on the finishing tick.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            removeCallbacks(this);

            if(mProgress == 0){
                if(mOnTimingListener != null){
                    mOnTimingListener.onStart();
                }
                invalidate();
                postDelayed(this,10);
            }else if(mProgress <= mMaxProgress){
                invalidate();
                postDelayed(this,10);
            }else{
                isRunning = false;
                if(mOnTimingListener != null){
                    mOnTimingListener.onFinish();
                }
            }

            mProgress += 10;
        }
    };

    public TimingView(Context context) {
        this(context,null);
    }

    public TimingView(Context context, AttributeSet attr) {
        this(context, attr,0);
    }

    public TimingView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        final Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attr,
                R.styleable.TimingView,defStyle,0);

        // Each attribute falls back to the field's initial value when it is not set in XML.
        mStrokeWidth               = ta.getDimension(R.styleable.TimingView_timing_stroke_width,mStrokeWidth);
        mProgress                  = ta.getInteger(R.styleable.TimingView_timing_progress,mProgress);
        mMaxProgress               = ta.getInteger(R.styleable.TimingView_timing_max_progress,mMaxProgress);
        mProgressStartColor        = ta.getColor(R.styleable.TimingView_timing_progress_start_color,mProgressStartColor);
        mProgressEndColor          = ta.getColor(R.styleable.TimingView_timing_progress_end_color,mProgressEndColor);
        mTextColor                 = ta.getColor(R.styleable.TimingView_timing_text_color,mTextColor);
        // Text size is read as a whole pixel offset, so fractional dimensions are truncated.
        mTextSize                  = ta.getDimensionPixelOffset(R.styleable.TimingView_timing_text_size,mTextSize);
        ta.recycle();

        initPaint();
    }

    //初始化画笔
    private void initPaint(){
        if(mProgressPaint == null){
            mProgressPaint = new Paint();
            mProgressPaint.setAntiAlias(true);
            //圆形线帽
            mProgressPaint.setStrokeJoin(Paint.Join.ROUND);
            mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
            // No stroke colour is set here; onDraw supplies it through a gradient shader.
            mProgressPaint.setStrokeWidth(mStrokeWidth);
            //线
            mProgressPaint.setStyle(Paint.Style.STROKE);
        }

        if(mTextPaint == null){
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setColor(mTextColor);
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setStyle(Paint.Style.FILL);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //线性渐变器
        LinearGradient linearGradient = new LinearGradient(getWidth(),0,0,getHeight(),
                new int[]{mProgressStartColor,mProgressEndColor},null, Shader.TileMode.CLAMP);
        mProgressPaint.setShader(linearGradient);
        //绘制弧线
        canvas.drawArc(new RectF(mStrokeWidth/2,mStrokeWidth/2,
                        getWidth() - mStrokeWidth/2,getHeight() - mStrokeWidth/2),
                -90,((float)mProgress/(float)mMaxProgress) * 360,false,mProgressPaint);

        // Remaining seconds by integer division plus one: with max 5000, progress 0 shows 6 and
        // progress 4990 shows 1; values under 10 get a leading zero.
        String timing = String.valueOf((mMaxProgress-mProgress)/1000 + 1);
        if(Integer.parseInt(timing) < 10){
            timing = "0"+timing;
        }

        float lineHeight = (float) Math.ceil(mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent);
        float fontWidth = mTextPaint.measureText(timing,0,timing.length());

        // The baseline sits a quarter line height below the vertical centre, roughly centring the
        // glyphs.
        canvas.drawText(timing,(getWidth() - fontWidth)/2,(getHeight() + lineHeight/2)/2,mTextPaint);
    }

    //启动动画
    public void startAnim(){
        mProgress = 0;
        isRunning = true;
        post(runnable);
    }

    //停止动画
    public void stopAnim(){
        // onFinish fires here even when no animation was running.
        removeCallbacks(runnable);
        isRunning = false;
        if(mOnTimingListener != null){
            mOnTimingListener.onFinish();
        }
    }

    public boolean isRunning(){
        return isRunning;
    }

    public void setOnTimingListener(OnTimingListener onTimingListener) {
        mOnTimingListener = onTimingListener;
    }

    public interface OnTimingListener{
        //定时开始时的回调
        void onStart();
        //定时结束的回调
        void onFinish();
    }

}
