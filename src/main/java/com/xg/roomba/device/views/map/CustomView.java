/*
 * Shows a robot cleaning map as a bitmap centered in the view and draws overlays on it: regions,
 * forbidden zones, walls, path, charger, robot location and a point marker. In point-setting mode,
 * a touch down is checked against the clean-area pixel list, the forbidden rectangles and the
 * walls, and an accepted position is stored in static fields that every instance shares. onClick
 * marks the point as set and restarts the marker's drop animation. onDraw then positions the
 * marker through changeMatrix and keeps invalidating until getAnimRatio reaches 1.
 */
package com.xg.roomba.device.views.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;

import java.util.List;

public class CustomView extends Base690CustomView implements View.OnClickListener {

    /**
     * Static, so every instance shares these. mDown holds the last accepted touch and mLast the
     * last drawn marker position, and changeMatrix copies one pair into the other.
     */
    public static float mDownX;
    public static float mDownY;
    public static float mLastX;
    public static float mLastY;
    public static float mRobotX;
    public static float mRobotY;

    /**
     * Set by onClick; in point-setting mode drawPoint shows the marker only once this is true.
     */
    private boolean hasSetPoint = false;//判断新页面是否已经标点

    private float mPointAnimDistance;//标点动画
    private float mPointAnimRatio;//标点动画
    private long mPointAnimStartTime;//标点动画
    /**
     * In milliseconds: getAnimRatio reaches 1 once this much time has passed since
     * mPointAnimStartTime.
     */
    private float mPointAnimDuration = 100;//标点动画

    private Rect mTextRect;
    private int mTextWidth;
    private int mTextHeight;

    /**
     * Set through isOnScale; while true, changeMatrix places the marker from mLast instead of
     * mDown.
     */
    private boolean mIsInProgress = false;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomView(Context context) {
        super(context);
    }

    public void setHasSetPoint(boolean hasSetPoint) {
        this.hasSetPoint = hasSetPoint;
    }

    public void setIsPointSetting(boolean isPointSetting) {
        this.isPointSetting = isPointSetting;
    }

    public boolean isPointSetting() {
        return isPointSetting;
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        // The Rect is new and empty, so both sizes read here are zero.
        mTextRect = new Rect();
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();
        setPaintSizeByScale();
    }

    @Override
    protected void initOther() {
        super.initOther();
        setOnClickListener(this);
    }

    @Override
    protected void setPaintSizeByScale() {
        super.setPaintSizeByScale();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored, so the measured size is always these two constants.
        super.onMeasure(DeviceConstants.MAP_WIDTH_DP, DeviceConstants.MAP_HEIGHT_DP);
        setMeasuredDimension(DeviceConstants.MAP_WIDTH_DP, DeviceConstants.MAP_HEIGHT_DP);
    }

    private int mViewWidth;
    private int mViewHeight;

    private float mCenterLeft;
    private float mCenterTop;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        MyLogger.commLog().d("mViewWidth:" + mViewWidth + " mViewHeight:" + mViewHeight);
        // Centers the bitmap, e.g. a 400-wide view with a 300-wide bitmap gives a left offset of
        // 50; a larger bitmap gives a negative offset.
        mCenterLeft = (float) (mViewWidth - mBitmapWidth) / 2;
        mCenterTop = (float) (mViewHeight - mBitmapHeight) / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until updateMap supplies a bitmap; later layers paint over earlier
        // ones, so the marker ends up on top.
        if (mBitmapSrc != null) {
            canvas.drawBitmap(mBitmapSrc, mCenterLeft, mCenterTop, mPaintBg);
            drawRegion(canvas);
            drawForbidden(canvas);
            drawWall(canvas);
            drawPath(canvas);
            drawCharge(canvas);
            drawLocation(canvas);
            drawLocationAnim(canvas);
            drawPoint(canvas);
        }
    }

    private void drawPoint(Canvas canvas) {
        // Outside point-setting mode the marker is shown only in point-clean mode, using whatever
        // mPointAnimRatio was last computed.
        if (isPointSetting) {
            if (hasSetPoint) {
                mPointAnimRatio = getAnimRatio();
                changeMatrix();
                canvas.drawBitmap(mBitmapPoint, mPointMatrix, mPaintBg);
                // Drops any pending message with what 1 from the shared handler and requests
                // another frame, so the animation advances each frame until it finishes.
                if(mPointAnimRatio < 1){
                    mHandler.removeMessages(1);
                    invalidate();
                }
            }
        } else {
            if (CURRENT_MODE == DeviceConstants.MODE_POINT_CLEAN) {
                changeMatrix();
                canvas.drawBitmap(mBitmapPoint, mPointMatrix, mPaintBg);
            }
        }
    }

    private float getAnimRatio() {
        // Elapsed time as a fraction of the duration, clamped to 1; e.g. 50 ms into a 100 ms run
        // gives 50, then 0.5.
        float ratio = 100 * (System.currentTimeMillis() - mPointAnimStartTime) / (mPointAnimDuration);
        return ratio / 100 >= 1 ? 1 : ratio / 100;
    }


    /**
     * 根据模式画出区域
     *
     * @param canvas
     */
    private void drawRegion(Canvas canvas) {
        // Regions are drawn only in region-clean mode. Each label reads "index.name", and its y
        // position is rewritten on every draw to sit mTextBottom above the rectangle's top.
        if (CURRENT_MODE == DeviceConstants.MODE_REGION_CLEAN && mRectPathList != null && mRectPathList.size() > 0) {
            for (RectPath path : mRectPathList) {
                mTempRegionName = path.getRegionIndex() + "." + path.getRegionName();
                path.getRenamePosition()[0][1] = path.getRectF().top - mTextBottom;
                canvas.drawRect(path.getRectF(), mPaintRectFill);
                canvas.drawRect(path.getRectF(), mPaintRectDesh);
                canvas.drawText(mTempRegionName, path.getRenamePosition()[0][0], path.getRenamePosition()[0][1], mPaintText);
            }
        }
    }

    private void drawForbidden(Canvas canvas) {
        // Unlike regions, forbidden zones are drawn in every mode.
        if (mForbiddenPathList != null && mForbiddenPathList.size() > 0) {
            for (RectPath path : mForbiddenPathList) {
                mTempForbiddenName = path.getRegionName();
                path.getRenamePosition()[0][1] = path.getRectF().top - mTextBottom;
                canvas.drawRect(path.getRectF(), mPaintForbiddenFill);
                canvas.drawRect(path.getRectF(), mPaintForbiddenDesh);
                canvas.drawText(mTempForbiddenName, path.getRenamePosition()[0][0], path.getRenamePosition()[0][1], mPaintText);
            }
        }
    }

    private void drawWall(Canvas canvas) {
        if (mWallPathList != null && mWallPathList.size() > 0) {
            for (WallPath path : mWallPathList) {
                canvas.drawLine(path.getStartX(), path.getStartY(), path.getEndX(), path.getEndY(), mPaintWall);
            }
        }
    }

    @Override
    protected void changeMatrix() {
        super.changeMatrix();
        // The marker is scaled by the inverse of mTempScale, e.g. 0.5 at scale 2.
        mPointMatrix.setScale(1.0f / mTempScale, 1.0f / mTempScale);
        //标点提前更新位置
        if (mIsInProgress) {
            // Only y is multiplied by the ratio, so the marker slides down into place: with mDownY
            // 200, half width 10 and ratio 0.5, y is 95, reaching 190 at ratio 1. The copy
            // afterwards keeps both coordinate pairs equal.
            mPointAnimDistance = (mLastY - getIconHalfWidth(mBitmapPoint))  * mPointAnimRatio ;
            mPointMatrix.postTranslate(mLastX - getIconHalfWidth(mBitmapPoint), mPointAnimDistance);
            mDownX = mLastX;
            mDownY = mLastY;
        } else {
            mPointAnimDistance = (mDownY - getIconHalfWidth(mBitmapPoint))  * mPointAnimRatio ;
            mPointMatrix.postTranslate(mDownX - getIconHalfWidth(mBitmapPoint),mPointAnimDistance);
            mLastX = mDownX;
            mLastY = mDownY;
        }
    }

    private boolean isPointSetting = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float downX = event.getX();
        float downY = event.getY();
        boolean isVaild = true;
        // Only ACTION_DOWN is handled, and every path returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("test", "ACTION_DOWN");
                // Outside point-setting mode, touches are ignored.
                if (!isPointSetting) {
                    return false;
                } else {
                    boolean isInMapClean = false;
                    boolean isInForbidden = false;
                    boolean isInWall = false;
                    List<Integer> mCleanRegion = MapDataHolder.getInstance().getBitmapClean();
                    // 每个元素高16位为x坐标，低16位为y坐标
                    for (int i = 0; i < mCleanRegion.size(); i++) {
                        // Unpacks x from the high 16 bits and y from the low, e.g. 0x00640032
                        // gives x 100, y 50; a hit needs an exact match with the truncated touch
                        // position.
                        int y = mCleanRegion.get(i) & 0xffff;
                        int x = (mCleanRegion.get(i) >> 16) & 0xffff;
                        if ((int) downX == x && (int) downY == y) {
                            isInMapClean = true;
                            break;
                        }
                    }
                    // Forbidden zones are checked only for points in the clean area, stopping at
                    // the first containing rectangle.
                    if (mForbiddenPathList != null && mForbiddenPathList.size() > 0 && isInMapClean) {
                        for (RectPath rectPath : mForbiddenPathList) {
                            isInForbidden = Utils.isInRect(downX, downY, rectPath.getFourCornerPosition());
                            if (isInForbidden) {
                                break;
                            }
                        }
                    }
                    if (isInMapClean && !isInForbidden) {
                        for (WallPath wallPath : mWallPathList) {
                            // Tests the touch against a thin quadrilateral built by offsetting the
                            // wall's ends by one pixel.
                            isInWall = Utils.isIrregularInRect(downX, downY, new float[][]{
                                    {wallPath.getStartX()-1, wallPath.getStartY()-1},
                                    {wallPath.getStartX()+1, wallPath.getStartY()},
                                    {wallPath.getEndX()+1, wallPath.getEndY()},
                                    {wallPath.getEndX()-1, wallPath.getEndY()-1}
                            });
                            if (isInWall) {
                                break;
                            }
                        }
                    }

                    // An accepted point replaces the stored coordinates; a rejected one leaves
                    // them and shows a toast.
                    isVaild = isInMapClean && !isInForbidden && !isInWall;
                    if (isVaild) {
                        mDownX = downX;
                        mDownY = downY;
                    } else {
                        //点击无效区域
                        SingleToast.show(mContext, mContext.getString(R.string.roomba_point_invalid));
                        return false;
                    }
                }
                break;
        }
        return false;
    }

    public boolean hasSetPoint() {
        return hasSetPoint;
    }

    @Override
    public void setTempScale(float scale) {
        super.setTempScale(scale);
        // A scale change recomputes paint sizes and redraws at once.
        setPaintSizeByScale();
        mHandler.removeMessages(1);
        invalidate();
    }

    public void isOnScale(boolean on) {
        // Chooses which coordinate pair changeMatrix treats as the source.
        mIsInProgress = on;
    }

    public void setCurrentMode(int currentMode) {
        // CURRENT_MODE belongs to the base class; redrawing applies the new mode's overlays.
        CURRENT_MODE = currentMode;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        hasSetPoint = true;
        // Restarts the animation clock; a redraw is requested only in point-setting mode.
        mPointAnimStartTime = System.currentTimeMillis();
        mHandler.removeMessages(1);
        if (isPointSetting) {
            invalidate();
        }
    }

    public void updateMap(byte[] mapFile) {
        if (mapFile != null) {
            // getBitmapArg runs before the offsets are recomputed, and recomputing them here keeps
            // a new map centered without waiting for onSizeChanged; null input keeps the current
            // map.
            mBitmapSrc = Utils.getBitmapByBytesArr(mapFile);
            getBitmapArg();
            mCenterLeft = (float) (mViewWidth - mBitmapWidth) / 2;
            mCenterTop = (float) (mViewHeight - mBitmapHeight) / 2;
            invalidate();
        }
    }

    public float getDownX(){
        // Returns the static value shared by all instances, not one specific to this view.
        return mDownX;
    }

    public float getDownY(){
        return mDownY;
    }

}
