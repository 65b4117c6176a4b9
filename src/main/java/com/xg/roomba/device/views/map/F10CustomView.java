/*
 * Renders a fixed 256 by 256 cleaning map. A background bitmap is drawn centered, and regions,
 * walls, forbidden areas, the travel path, location markers and a point marker are layered over
 * it. Data arrives through initPaths, which takes region, forbidden and wall lists plus locations
 * keyed by integer, and through updateF10Map and updatePath, which supply the bitmap and the path;
 * each of these triggers a redraw. Stroke widths are divided by the shared mTempScale, and
 * setTempScale recomputes them. onTouchEvent stores the touch-down position in static fields, and
 * onClick starts the marker's drop animation that changeMatrix positions from them.
 */
package com.xg.roomba.device.views.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class F10CustomView extends BaseCustomView implements View.OnClickListener {
    /**
     * Ordered path points. drawPath joins consecutive entries, and updateRobotLocation takes the
     * last entry as the robot position.
     */
    private List<PathBean> mPathBeanList;
    private List<RectPath> mRectPathList;
    /**
     * Forbidden areas are drawn in every mode, unlike mRectPathList, which is drawn only in
     * region-clean mode.
     */
    private List<RectPath> mForbiddenPathList;
    private List<WallPath> mWallPathList;

    /**
     * Set true by onClick. During point setting, drawPoint draws the marker only once this is
     * true.
     */
    private boolean hasSetPoint=false;
    private boolean isPointSetting=false;

    /**
     * Static, so the touch-down position is shared by every instance of this view. Both
     * onTouchEvent and changeMatrix write it.
     */
    public static float mDownX;
    public static float mDownY;


    private Paint mPaintPath;
    private float mPaintPathWidth;
    private Paint mPaintRectFill;
    private Paint mPaintRectDesh;
    private float mRectDeshWidth;

    private Paint mPaintForbiddenFill;
    private Paint mPaintForbiddenDesh;
    private float mForbiddenDeshWidth;
    private Paint mPaintWall;
    private float mPaintWallWidth;


    private Paint.FontMetrics mFontMetrics;
    private float mTextBottom;
    private float mPointAnimDistance;
    private float mPointAnimRatio;
    private long mPointAnimStartTime;
    /**
     * Length of the point drop animation in milliseconds, measured against
     * System.currentTimeMillis in getAnimRatio.
     */
    private float mPointAnimDuration=100;
    private String  mTempForbiddenName;
    private int mViewWidth;
    private int mViewHeight;
    private float mCenterLeft;
    private float mCenterTop;

    /**
     * Set through isOnScale. When true, changeMatrix places the point at its previous position
     * instead of the latest touch.
     */
    private boolean mIsInProgress=false;
    private Rect mTextRect;
    private int mTextWidth;
    private int mTextHeight;
    private String mTempRegionName;

    /**
     * mLastX and mLastY hold the point position used by the previous changeMatrix call.
     */
    public static float mRobotX, mLastX;
    public static float mRobotY, mLastY;
    public onImageDetailsSizeChangged onImageDetailsSizeChanggedl;


    public F10CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public F10CustomView(Context context, Bitmap bitmapSrc) {
        super(context);
        mBitmapSrc = bitmapSrc;
        // Runs after mBitmapSrc is assigned, so it works on the supplied image.
        initBitmap();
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
        // Initialize wall paint
        mPaintWallWidth = dp2px(mContext, 2);
        mPaintPathWidth = dp2px(mContext, 2);

        mPaintWall = new Paint();
        mPaintWall.setColor(getResources().getColor(R.color.color_afafaf));
        mPaintWall.setStrokeWidth(mPaintWallWidth);
        mPaintWall.setStyle(Paint.Style.STROKE);
        mPaintWall.setAntiAlias(true);
        // Walls use a 5dp dash with a 1dp gap, which reads as an almost solid line.
        mPaintWall.setPathEffect(new DashPathEffect(new float[]{dp2px(mContext, 5), dp2px(mContext, 1)}, 0));

        // Initialize path drawing
        if (mPaintPath == null) {
            mPaintPath = new Paint();
            mPaintPath.setColor(getResources().getColor(R.color.color_ff6f00));
            mPaintPath.setStrokeWidth(mPaintPathWidth / mTempScale);
            mPaintPath.setStrokeCap(Paint.Cap.ROUND);
            mPaintPath.setStyle(Paint.Style.FILL);
            mPaintPath.setAntiAlias(true);
        }

        // Initialize area drawing
        mPaintRectFill = new Paint();
        mPaintRectFill.setColor(getResources().getColor(R.color.color_cfdce5));
        mPaintRectFill.setAntiAlias(true);
        mPaintRectFill.setStyle(Paint.Style.FILL);

        mRectDeshWidth = dp2px(mContext, 1);
        mPaintRectDesh = new Paint();
        mPaintRectDesh.setColor(getResources().getColor(R.color.color_bebebe));
        mPaintRectDesh.setStrokeWidth(mRectDeshWidth);
        mPaintRectDesh.setAntiAlias(true);
        mPaintRectDesh.setStyle(Paint.Style.STROKE);

        // Initialize forbidden area drawing
        mPaintForbiddenFill = new Paint();
        mPaintForbiddenFill.setColor(getResources().getColor(R.color.color_d8d8d8));
        mPaintForbiddenFill.setAntiAlias(true);
        mPaintForbiddenFill.setStyle(Paint.Style.FILL);

        mForbiddenDeshWidth = dp2px(mContext, 1);
        mPaintForbiddenDesh = new Paint();
        mPaintForbiddenDesh.setColor(getResources().getColor(R.color.color_bebebe));
        mPaintForbiddenDesh.setStrokeWidth(mForbiddenDeshWidth);
        mPaintForbiddenDesh.setAntiAlias(true);
        mPaintForbiddenDesh.setStyle(Paint.Style.STROKE);
        // Forbidden outlines use an even 4dp on, 4dp off dash, which sets them apart from the
        // solid region outline.
        mPaintForbiddenDesh.setPathEffect(new DashPathEffect(new float[]{dp2px(mContext, 4), dp2px(mContext, 4)}, 0));

        // initialize text paint
        mPaintText = new Paint();
        mPaintText.setTextSize(10);
        mPaintText.setAntiAlias(true);
        mPaintText.setColor(Color.BLACK);
        mPaintText.setStyle(Paint.Style.FILL);

        mTextRect = new Rect();
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();

        // Runs last, so its scaled widths and 11sp text size replace the unscaled values set
        // above.
        setPaintSizeByScale();
    }

    protected void initOther() {
        super.initOther();
        // Lists are created only when absent, so data already stored by initPaths is kept. The
        // draw methods still check for null because initPaths may store null values.
        if (mRectPathList == null) {
            mRectPathList = new ArrayList<>();
        }
        if (mForbiddenPathList == null) {
            mForbiddenPathList = new ArrayList<>();
        }
        if (mWallPathList == null) {
            mWallPathList = new ArrayList<>();
        }
        // Registers this view as its own click listener, so onClick is what starts the point
        // animation.
        setOnClickListener(this);

    }

    private void setPaintSizeByScale() {
        mPaintText.setTextSize(sp2px(mContext, 11));
        mFontMetrics = mPaintText.getFontMetrics();
        // mTextBottom is the font's extent below the baseline. drawRegion and drawForbidden use it
        // to lift labels above their rectangles.
        mTextBottom = mFontMetrics.bottom;

        // At mTempScale 2, a 2dp path stroke is set to 1dp; larger scales give thinner strokes.
        mPaintPath.setStrokeWidth(mPaintPathWidth / mTempScale);
        mPaintWall.setStrokeWidth(mPaintWallWidth / mTempScale);

        mPaintRectDesh.setStrokeWidth(mRectDeshWidth / mTempScale);

        mPaintForbiddenDesh.setStrokeWidth(mForbiddenDeshWidth / mTempScale);

    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always measured as 256 by 256 pixels, whatever the parent allows, which
        // matches the bitmap size used in updateF10Map.
        super.onMeasure(256, 256);
        setMeasuredDimension(256, 256);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        MyLogger.commLog().d("mViewWidth:" + mViewWidth + " mViewHeight:" + mViewHeight);
        // Centers the bitmap. For example, a view 256 wide and a bitmap 200 wide give a left
        // offset of 28.
        mCenterLeft = (mViewWidth - mBitmapWidth) / 2.0f;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2.0f;
    }


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a background bitmap nothing is drawn, including the overlays.
        if (mBitmapSrc == null) {
            return;
        }
        canvas.drawBitmap(mBitmapSrc, mCenterLeft, mCenterTop, mPaintBg);
       // Later calls draw over earlier ones, so the path covers regions, walls and forbidden
       // areas, and the point marker ends up on top.
       drawRegion(canvas);
        drawWall(canvas);
        drawForbidden(canvas);
        drawPath(canvas);
        drawLocation(canvas);
        drawLocationAnim(canvas);
        drawPoint(canvas);
    }


    private void drawPoint(Canvas canvas) {
        // During point setting, the marker appears only after a click. Otherwise it is drawn
        // without animation, and only in point-clean mode.
        if (isPointSetting) {
            if (hasSetPoint) {
                mPointAnimRatio = getAnimRatio();
                changeMatrix();
                canvas.drawBitmap(mBitmapPoint, mPointMatrix, mPaintBg);
                // While the ratio is below 1, the view invalidates itself so the next frame
                // continues the drop. Pending message 1 on mHandler is removed first, so only this
                // loop drives the redraws.
                if (mPointAnimRatio < 1) {
                    mHandler.removeMessages(1);
                    this.invalidate();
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
        // Elapsed milliseconds divided by the duration. For example, 50 ms after the click gives
        // 0.5, and from 100 ms on the result is clamped to 1.
        float ratio = (System.currentTimeMillis() - mPointAnimStartTime) / mPointAnimDuration * 100 / 100;
        return ratio >= 1 ? 1 : ratio;
    }

    private void drawRegion(Canvas canvas) {
        if (CURRENT_MODE == DeviceConstants.MODE_REGION_CLEAN) {
            if (mRectPathList == null || mRectPathList.size() <= 0) {
                return;
            }
            for (RectPath path : mRectPathList) {
                // The label is the index, a dot, then the name; region 2 named Kitchen gives
                // "2.Kitchen".
                mTempRegionName=path.getRegionIndex()+"."+path.getRegionName();
                float[][] point = path.getRenamePosition();
                // Puts the label baseline so its descent meets the rectangle's top edge, which
                // places the text just above the box. This writes into the array returned by
                // getRenamePosition.
                point[0][1] = path.getRectF().top - mTextBottom;
                // The fill is drawn before the outline so the border stays visible.
                canvas.drawRect(path.getRectF(), mPaintRectFill);
                canvas.drawRect(path.getRectF(), mPaintRectDesh);
                canvas.drawText(mTempRegionName, point[0][0], point[0][1], mPaintText);
            }
        }

    }

    private void drawForbidden(Canvas canvas) {
        if (mForbiddenPathList == null || mForbiddenPathList.size() <= 0) {
            return;
        }
        for (RectPath path : mForbiddenPathList) {
            mTempForbiddenName= path.getRegionName();
            float[][] point = path.getRenamePosition();
            point[0][1] = path.getRectF().top - mTextBottom;
            canvas.drawRect(path.getRectF(), mPaintForbiddenFill);
            canvas.drawRect(path.getRectF(), mPaintForbiddenDesh);
            canvas.drawText( mTempForbiddenName, point[0][0], point[0][1], mPaintText);
        }
    }

    private void drawWall(Canvas canvas) {
        if (mWallPathList == null || mWallPathList.size() <= 0) {
            return;
        }
        for (WallPath path : mWallPathList) {
            canvas.drawLine(path.getStartX(), path.getStartY(), path.getEndX(), path.getEndY(), mPaintWall);
        }
    }

    public void drawPath(Canvas canvas) {
        // At least two points are needed for a segment. A single point only moves the robot
        // location through updateRobotLocation.
        if (mPathBeanList == null || mPathBeanList.size() < 2) {
            return;
        }
        PathBean bean0 = mPathBeanList.get(0);
        PathBean bean1 = mPathBeanList.get(1);


        float startX = bean0.getX();
        float startY = bean0.getY();
        float endX = bean1.getX();
        float endY = bean1.getY();
        canvas.drawLine(startX, startY, endX, endY, mPaintPath);


        // Each later point is joined to the previous end point, which forms a polyline. endX and
        // endY carry the last point forward.
        for (int i = 2; i < mPathBeanList.size(); i++) {

            PathBean bean2 = mPathBeanList.get(i);
            float stopX = bean2.getX();
            float stopY = bean2.getY();
            canvas.drawLine(endX, endY, stopX, stopY, mPaintPath);
            endX = stopX;
            endY = stopY;

        }

    }





    //matrix change
    protected void changeMatrix() {
        super.changeMatrix();
        // Shrinks the icon as mTempScale grows, for example to half size at scale 2.
        mPointMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        if (mIsInProgress) {
            // The vertical offset grows with mPointAnimRatio from 0 to its target, while x is set
            // at once. Subtracting half the icon width centers it. For example, y 120, half width
            // 20 and ratio 0.5 give a translate of 50.
            mPointAnimDistance = (mLastY - getIconHalfWidth(mBitmapPoint)) * mPointAnimRatio;
            mPointMatrix.postTranslate(mLastX - getIconHalfWidth(mBitmapPoint), mPointAnimDistance);
            this.mDownX = mLastX;
            this.mDownY = mLastY;
        } else {
            mPointAnimDistance = (mDownY - getIconHalfWidth(mBitmapPoint)) * mPointAnimRatio;
            mPointMatrix.postTranslate(mDownX - getIconHalfWidth(mBitmapPoint), mPointAnimDistance);
            // Remembers where the point was drawn, so a scale in progress keeps it at this spot.
            mLastX = mDownX;
            mLastY = mDownY;

        }
    }



    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only ACTION_DOWN is recorded, and every action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("test", "ACTION_DOWN");
            mDownX = x;
            mDownY = y;
        }
        return false;
    }

    public boolean hasSetPoint() {
        return hasSetPoint;
    }


    public void setTempScale(float tempScale) {
        super.setTempScale(tempScale);
        // Recomputes stroke widths for the new scale before the redraw.
        setPaintSizeByScale();
        mHandler.removeMessages(1);
        this.invalidate();
    }

    public void isOnScale(boolean isOnScale) {
        mIsInProgress=isOnScale;
    }
    //refresh mode
    public void setCurrentMode(int mode) {
        CURRENT_MODE = mode;
        this.invalidate();
    }

    @Override
    public void onClick(View view) {
        hasSetPoint = true;
        // drawPoint measures the animation's elapsed time from this moment. A redraw is requested
        // only in point-setting mode.
        mPointAnimStartTime = System.currentTimeMillis();
        mHandler.removeMessages(1);
        if (isPointSetting) {
            this.invalidate();
        }

    }


    // keys: 0 regions, 1 forbidden areas, 2 walls, 3 robot location, 4 charger location
    public void initPaths(Map<Integer, Object> mapData) {

        // Unchecked casts: each value must be an ArrayList of the matching type or a float array,
        // or a ClassCastException follows. Missing keys give null, which the list-drawing methods
        // skip.
        mRectPathList = (ArrayList<RectPath>) mapData.get(0);
        mForbiddenPathList = (ArrayList<RectPath>) mapData.get(1);
        mWallPathList = (ArrayList<WallPath>) mapData.get(2);
        mRobotLocation = (float[]) mapData.get(3);
        mChargeLocation = (float[]) mapData.get(4);
        this.invalidate();


    }

    public void updateF10Map(byte[] f10MapData) {
        if (f10MapData == null) {
            return;
        }
        // The parsed result supplies "map" for the bitmap and "path" for the point list. Null
        // input or a null parse result leaves the view unchanged.
        Map<String, List> map = Utils.parseF10MapData(f10MapData);
        if (map == null) {
            return;
        }
        mBitmapSrc = Utils.createF10Bitmap(map.get("map"), 256, 256);

        mPathBeanList = map.get("path");

        // The robot location comes from the new path before initBitmap and the redraw.
        updateRobotLocation();
        initBitmap();
        this.invalidate();
    }


    public void updateRobotLocation() {
        if (mPathBeanList != null && mPathBeanList.size() > 0) {
            // The latest path point becomes the current robot position. A null or empty path keeps
            // the previous location.
            PathBean bean = mPathBeanList.get(mPathBeanList.size() - 1);
            mRobotLocation = new float[]{bean.getX(), bean.getY()};
        }

    }

    public void updatePath(List<PathBean> pathBeanList) {
        // The robot location is not updated here; updateRobotLocation moves it to the new last
        // point.
        mPathBeanList = pathBeanList;
        this.invalidate();

    }

    public float getDownX() {
        return mDownX;
    }

    public float getDownY() {
        return mDownY;
    }

    public void setonImageDetailsSizeChangged(onImageDetailsSizeChangged onImageDetailsSizeChanged) {
        this.onImageDetailsSizeChanggedl = onImageDetailsSizeChanged;
    }

    /**
     * Callback for border bounds. This view only stores it, through setonImageDetailsSizeChangged.
     */
    public interface onImageDetailsSizeChangged {
        void onBorderSizeChangged(int left, int top, int right, int bottom);
    }


}
