/*
 * Extends the base map view with the paints and lists needed to draw hardware-reported rectangular
 * regions, forbidden zones, walls and the cleaning path. The paints are built through the
 * initPaint hook that the base constructor runs. setPaintSizeByScale later resizes them by
 * dividing dp sizes by the current mTempScale. initPaths replaces the region, zone and wall lists
 * and the charger position from a map keyed 0 to 4. updatePath replaces the cleaning path and
 * moves the robot to the path's last point, and both methods request a redraw that drawPath turns
 * into connected line segments.
 */
package com.xg.roomba.device.views.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.xg.roomba.device.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Base690CustomView extends BaseCustomView {
    /**
     * Fields assigned in initPaint and initOther must stay without initializers: those hooks run
     * inside the superclass constructor, and an initializer here would run afterward and overwrite
     * the value.
     */
    protected Paint.FontMetrics mFontMetrics;
    /**
     * Holds the font metrics bottom of mPaintText; it stays 0 until setPaintSizeByScale runs.
     */
    protected float mTextBottom;
    protected float mForbiddenDeshWidth;
    protected float mRectDeshWidth;
    protected float mPaintWallWidth;
    private float mPaintPathWidth;
    protected String mTempRegionName, mTempForbiddenName;
    protected Paint mPaintForbiddenFill, mPaintForbiddenDesh, mPaintRectFill, mPaintRectDesh, mPaintWall;
    private Paint mPaintPath;
    /**
     * 硬件返回的矩形区域
     */
    protected List<RectPath> mRectPathList;
    /**
     * 硬件返回的禁区
     */
    protected List<RectPath> mForbiddenPathList;
    /**
     * 硬件返回的墙
     */
    protected List<WallPath> mWallPathList;
    /**
     * 清扫路径
     */
    protected List<PathBean> mPathBeanList;

    public Base690CustomView(Context context) {
        super(context);
    }

    public Base690CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        mPaintForbiddenFill = new Paint();
        mPaintForbiddenFill.setColor(getResources().getColor(R.color.color_99d8d8d8));
        mPaintForbiddenFill.setAntiAlias(true);
        mPaintForbiddenFill.setStyle(Paint.Style.FILL);

        mForbiddenDeshWidth = dp2px(mContext, 1);
        mPaintForbiddenDesh = new Paint();
        mPaintForbiddenDesh.setColor(getResources().getColor(R.color.color_99cfdce5));
        mPaintForbiddenDesh.setStrokeWidth(mForbiddenDeshWidth);
        mPaintForbiddenDesh.setAntiAlias(true);
        mPaintForbiddenDesh.setStyle(Paint.Style.STROKE);

        mPaintRectFill = new Paint();
        mPaintRectFill.setColor(getResources().getColor(R.color.color_99cfdce5));
        mPaintRectFill.setAntiAlias(true);
        mPaintRectFill.setStyle(Paint.Style.FILL);

        mRectDeshWidth = dp2px(mContext, 1);
        mPaintRectDesh = new Paint();
        mPaintRectDesh.setColor(getResources().getColor(R.color.color_bebebe));
        mPaintRectDesh.setStrokeWidth(mRectDeshWidth);
        mPaintRectDesh.setAntiAlias(true);
        mPaintRectDesh.setStyle(Paint.Style.STROKE);
        mPaintWallWidth = dp2px(mContext, 1);
        mPaintWall = new Paint();
        mPaintWall.setColor(getResources().getColor(R.color.color_afafaf));
        mPaintWall.setStrokeWidth(mPaintWallWidth);
        mPaintWall.setStyle(Paint.Style.STROKE);
        mPaintWall.setAntiAlias(true);
        // Walls are dashed with 5 dp drawn and 1 dp skipped; setPaintSizeByScale switches this to
        // 10 and 2.
        mPaintWall.setPathEffect(new DashPathEffect(new float[]{dp2px(mContext, 5), dp2px(mContext, 1)}, 0));

        mPaintText = new Paint();
        mPaintText.setTextSize(10);
        mPaintText.setAntiAlias(true);
        mPaintText.setColor(Color.BLACK);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintPathWidth = dp2px(mContext, 2);
        // On the first run from the constructor mPaintPath is always null, and mTempScale still
        // has its default of 1, so the division leaves the width unchanged.
        if (mPaintPath == null) {
            mPaintPath = new Paint();
            mPaintPath.setColor(getResources().getColor(R.color.color_ff6f00));
            mPaintPath.setStrokeWidth(mPaintPathWidth / mTempScale);
            mPaintPath.setStrokeCap(Paint.Cap.ROUND);
            mPaintPath.setStyle(Paint.Style.FILL);
            mPaintPath.setAntiAlias(true);
        }
    }

    @Override
    protected void initOther() {
        super.initOther();
        if (mRectPathList == null) {
            mRectPathList = new ArrayList<>();
        }
        if (mForbiddenPathList == null) {
            mForbiddenPathList = new ArrayList<>();
        }
        if (mWallPathList == null) {
            mWallPathList = new ArrayList<>();
        }
    }

    /**
     * 接收硬件返回的集合数据
     *
     * @param deviceAttributeMap 设备上报信息集合
     *                           0           矩形区域
     *                           1           禁区
     *                           2           墙
     *                           3           机器位置
     *                           4           充电座位置
     */
    public void initPaths(Map<Integer, Object> deviceAttributeMap) {
        // Each key stores the reported object as it is. A missing key sets the field to null,
        // replacing the empty list from initOther, and a value that is not an ArrayList throws
        // ClassCastException.
        mRectPathList = (ArrayList) deviceAttributeMap.get(0);
        mForbiddenPathList = (ArrayList) deviceAttributeMap.get(1);
        mWallPathList = (ArrayList) deviceAttributeMap.get(2);
        // The reported robot position is used only when no path list is set or it is empty;
        // otherwise updatePath places the robot at the last path point.
        if (mPathBeanList == null || mPathBeanList.size() == 0) {
            mRobotLocation = (float[]) deviceAttributeMap.get(3);
        }
        // Unlike the robot position, the charger position is always replaced, even while a path is
        // set.
        mChargeLocation = (float[]) deviceAttributeMap.get(4);
        invalidate();
    }

    /**
     * Recomputes every size for the current mTempScale, so it belongs after setTempScale. The
     * dp2px and sp2px helpers divide by the scale, so a 3 px stroke becomes 1.5 at scale 2. The
     * wall width uses dp2HalfScalePx instead and stays at half the px value whatever the scale.
     */
    protected void setPaintSizeByScale() {
        mPaintText.setTextSize(sp2px(mContext, 11));
        // The metrics are read after the text size is set; reading them earlier would give
        // mTextBottom the old size.
        mFontMetrics = mPaintText.getFontMetrics();
        mTextBottom = mFontMetrics.bottom;
        mForbiddenDeshWidth = dp2px(mContext, 1);
        mPaintForbiddenDesh.setStrokeWidth(mForbiddenDeshWidth);
        mRectDeshWidth = dp2px(mContext, 1);
        mPaintRectDesh.setStrokeWidth(mRectDeshWidth);
        mPaintWallWidth = dp2HalfScalePx(mContext, 1);
        mPaintWall.setStrokeWidth(mPaintWallWidth);
        mPaintWall.setPathEffect(new DashPathEffect(new float[]{dp2px(mContext, 10), dp2px(mContext, 2)}, 0));

        mPaintPathWidth = dp2px(mContext, 2);
        mPaintPath.setStrokeWidth(mPaintPathWidth);
    }

    /**
     * Draws n points as n-1 segments, carrying each segment's end forward as the next start, so 4
     * points give 0→1, 1→2 and 2→3. A null list or fewer than two points draws nothing. drawLine
     * strokes regardless of the FILL style, so the stroke width and round cap of mPaintPath shape
     * each segment.
     */
    public void drawPath(Canvas canvas) {
        if (mPathBeanList != null && mPathBeanList.size() >= 2) {
            PathBean pathBean = mPathBeanList.get(0);
            PathBean pathBeanNext;
            float x = pathBean.getX();
            float y = pathBean.getY();
            pathBeanNext = mPathBeanList.get(1);
            float nextX = pathBeanNext.getX();
            float nextY = pathBeanNext.getY();
            canvas.drawLine(x, y, nextX, nextY, mPaintPath);

            for (int i = 2; i < mPathBeanList.size(); i++) {
                x = nextX;
                y = nextY;
                pathBean = mPathBeanList.get(i);
                nextX = pathBean.getX();
                nextY = pathBean.getY();
                canvas.drawLine(x, y, nextX, nextY, mPaintPath);
            }
        }
    }

    /**
     * Stores the caller's list reference itself. A null or empty list leaves the robot position
     * and angle unchanged and lets the next initPaths take the reported position.
     */
    public void updatePath(List<PathBean> list) {
        this.mPathBeanList = list;
        if (list != null && list.size() > 0) {
            PathBean pathBean = list.get(list.size() - 1);
            mRobotLocation = new float[]{pathBean.getX(), pathBean.getY()};
            // Converts radians to degrees with 3.14 in place of pi, so an angle of 1.57 gives 90.
            mRobotAngle = pathBean.getAngle() * 180 / 3.14f;
        }
        invalidate();
    }

}
