/*
 * Renders a robot cleaning map and lets the user pick a spot or regions on it. The map bitmap,
 * charge flag and charge location arrive through updateMap, the cleaning path through updatePath
 * and the regions through updateRect. onDraw translates the canvas so the bitmap sits centered,
 * then paints bitmap, charge marker, regions, path, robot and spot marker in that order.
 * onTouchEvent stores the touch point in bitmap coordinates. onClick uses that point to place the
 * spot marker and, in selection mode, to toggle the tapped region and report the selected ids
 * through the callback.
 */
package com.xg.roomba.device.views.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class R60CustomView extends BaseCustomView implements View.OnClickListener {
    private static final String TAG = "R60CustomView";
    //绘制画布宽 高
    private int mViewWidth;
    private int mViewHeight;
    //是否已经设置过点清模式清扫点
    private boolean hasSetPoint = false;
    //是否是点清模式
    private boolean isPointSetting = false;
    //点清设置动画效果 时间
    private float mPointAnimDuration = 1 * 100f;
    //点清设置动画对应的位移距离
    private float mPointAnimDistance;
    //点清设置动画运行比例
    private float mPointAnimRatio;
    //点清选择点坐标
    public static float mDownX, mDownY, mLastX, mLastY;
    /**
     * Summed absolute distance of each move event from the down point, reset on every press; e.g.
     * moves 5 px and then 8 px away along x give moveX 13.
     */
    private float moveX, moveY;
    //点清模式点清图标动画效果开始时间
    private long mPointAnimStartTime;
    //路径画笔宽度 虚线框画笔宽度
    private float mPaintPathWidth, mRectDeshWidth;
    //是否已回充 及 是否正在处理缩放的标志位
    protected boolean hasCharge = false, mIsInProgress = false;
    //文字绘制底部 top
    private float mTextBottom, mTextTop;

    //清扫路径
    private List<PathBean> mPathBeanList = new ArrayList<>();
    private Paint mPaintPath;
    //选择区域 背景画笔  深颜色画笔  区域名画笔 等
    private Paint mPaintRectFill;
    private Paint mPaintRectDesh;
    private Paint.FontMetrics mFontMetrics;
    //区域集合
    private List<RectPath> mRectPathList;
    //当前选中的是Rect中的哪一个
    private int mCurrentRectIndex;

    //是否是选择模式
    private boolean isSelectRegion = false;
    /**
     * Reused for every selected region's icon: reset by setScale, then translated so the icon sits
     * on the region's center.
     */
    protected Matrix mSelectRegionMatrix = new Matrix();
    /**
     * Ids of the regions selected in selection mode; the same list object is handed to the
     * callback on every change, so a listener holding it sees later updates.
     */
    private List<Integer> selectRegionList = new ArrayList<>();
    private final Bitmap mBitmapSelectNormalRegion;
    private final Bitmap mBitmapSelectDeepRegion;
    private long currentMS;
    //区域选择回调
    public onSelectRectRegion onSelectRectRegion;
    /**
     * Map id seen by the previous updateMap; 0 means no map yet, so the first map never clears the
     * path or regions.
     */
    private int mapId;

    public void setHasSetPoint(boolean hasSetPoint) {
        this.hasSetPoint = hasSetPoint;
    }

    public void setIsPointSetting(boolean pointSetting) {
        isPointSetting = pointSetting;
    }

    public boolean isPointSetting() {
        return isPointSetting;
    }

    public R60CustomView(Context context) {
        this(context, null);
    }

    /**
     * Decodes the spot and robot icons into base-class fields and one selection icon each for
     * normal and depth regions; the latter two are recycled in recycleView.
     */
    public R60CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBitmapPoint = BitmapFactory.decodeResource(getResources(), R.drawable.icon_point);
        mBitmapRobot = BitmapFactory.decodeResource(getResources(), R.drawable.icon_robot);
        mBitmapSelectNormalRegion = BitmapFactory.decodeResource(getResources(), R.drawable.btn_identifygreen_pre);
        mBitmapSelectDeepRegion = BitmapFactory.decodeResource(getResources(), R.drawable.btn_identify_pre);
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        //路径画笔
        mPaintPathWidth = dp2px(mContext, 1);
        mPaintPath = new Paint();
        mPaintPath.setColor(getResources().getColor(R.color.color_f32323));
        mPaintPath.setStrokeWidth(mPaintPathWidth / mTempScale);
        mPaintPath.setDither(true);
        mPaintPath.setStrokeCap(Paint.Cap.ROUND);
        mPaintPath.setStyle(Paint.Style.FILL);
        //点清区域 画笔
        mPaintRectFill = new Paint();
        mPaintRectFill.setColor(getResources().getColor(R.color.color_cfdce5));
        mPaintRectFill.setAntiAlias(true);
        mPaintRectFill.setDither(true);
        mPaintRectFill.setStyle(Paint.Style.FILL);
        mRectDeshWidth = dp2px(mContext, 1);
        mPaintRectDesh = new Paint();
        mPaintRectDesh.setColor(getResources().getColor(R.color.color_bebebe));
        mPaintRectDesh.setStrokeWidth(mRectDeshWidth);
        mPaintRectDesh.setAntiAlias(true);
        mPaintRectDesh.setStyle(Paint.Style.STROKE);
        //区域名字画笔
        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setColor(Color.BLACK);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTextSize(sp2px(mContext, 2));
        // Metrics are cached for the text size set above; drawRegion uses top and bottom to center
        // each name, so they must be refreshed if the text size changes.
        mFontMetrics = mPaintText.getFontMetrics();
        mTextBottom = mFontMetrics.bottom;
        mTextTop = mFontMetrics.top;
    }

    @Override
    protected void initOther() {
        super.initOther();
        // Keeps any list already set by updateRect; setIsSelectRegion and onClick read this list
        // without null checks.
        if (mRectPathList == null) {
            mRectPathList = new ArrayList<>();
        }
        setOnClickListener(this);
    }

    /**
     * Divides the base widths by mTempScale, e.g. a 3 px stroke at scale 2 becomes 1.5 px.
     */
    private void setPaintSizeByScale() {
        //路径画笔 虚线框画笔
        mPaintPath.setStrokeWidth(mPaintPathWidth / mTempScale);
        mPaintRectDesh.setStrokeWidth(mRectDeshWidth / mTempScale);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //绘制画布宽  高
        mViewWidth = w;
        mViewHeight = h;
        //设置left  top
        mCenterLeft = (float) (mViewWidth - mBitmapWidth) / 2;
        mCenterTop = (float) (mViewHeight - mBitmapHeight) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All later drawing uses bitmap-relative coordinates, matching the view-minus-offset
        // points stored by onTouchEvent; with no usable bitmap nothing further is drawn.
        canvas.translate(mCenterLeft, mCenterTop);
        //绘制背景
        if (mBitmapSrc == null || mBitmapSrc.isRecycled()) {
            return;
        }
        canvas.drawBitmap(mBitmapSrc, 0, 0, mPaintBg);
        // The charge marker is hidden while regions are being selected.
        if (hasCharge &&
                !isSelectRegion) {
            drawCharge(canvas);
        }
        drawRegion(canvas);
        //绘制规划路径
        drawPath(canvas);
        //绘制扫地车当前位置
        drawLocation(canvas);
        //绘制扫地车当前位置的动画
        drawLocationAnim(canvas);
        drawPoint(canvas);
    }

    //绘制点清点
    private void drawPoint(Canvas canvas) {
        if (isPointSetting && hasSetPoint) {
            // The ratio runs from 0 to 1, and changeMatrix multiplies the marker's vertical offset
            // by it, so the marker drops from the top of the map onto the spot.
            mPointAnimRatio = getAnimRatio();
            changeMatrix();
            canvas.drawBitmap(mBitmapPoint, mPointMatrix, mPaintBg);
            // Keeps requesting frames until the drop finishes, removing any pending message 1 on
            // the base handler first.
            if (mPointAnimRatio < 1) {
                mHandler.removeMessages(1);
                invalidate();
            }
        }
    }

    //获取动画运行比例
    private float getAnimRatio() {
        // Elapsed milliseconds over the 100 ms duration (the *100/100 cancels out), clamped to 1;
        // e.g. 50 ms after the tap gives 0.5 and 150 ms gives 1.
        float ratio = (float) (System.currentTimeMillis() - mPointAnimStartTime) / mPointAnimDuration * 100 / 100;
        return ratio >= 1 ? 1 : ratio;
    }

    //绘制区域 边框 区域名 及选择模式下的选中图标
    private void drawRegion(Canvas canvas) {
        if (mRectPathList != null && mRectPathList.size() > 0) {
            Path mPath = new Path();
            for (RectPath rectPath : mRectPathList) {
                mPath.reset();
                //绘制区域
                float[][] floats = rectPath.getFourCornerPosition();
                mPath.moveTo(floats[0][0], floats[0][1]);
                for (int i = 1; i < floats.length; i++) {
                    mPath.lineTo(floats[i][0], floats[i][1]);
                }
                mPath.close();
                // Must run before the fill, border and name draws, because it recolors all three
                // shared paints for this region's mode.
                setCurrentPaintColor(rectPath.getRegionMode());
                canvas.drawPath(mPath, mPaintRectFill);
                //绘制边框
                for (int i = 0; i < floats.length - 1; i++) {
                    canvas.drawLine(floats[i][0],
                            floats[i][1],
                            floats[i + 1][0],
                            floats[i + 1][1],
                            mPaintRectDesh);
                }
                // Draws the closing edge from the last corner back to the first, which the loop
                // above leaves out.
                canvas.drawLine(floats[floats.length - 1][0],
                        floats[floats.length - 1][1],
                        floats[0][0],
                        floats[0][1],
                        mPaintRectDesh);
                //绘制区域名
                int centerX = 0;
                int centerY = 0;
                for (int i = 0; i < floats.length; i++) {
                    float[] floats1 = floats[i];
                    centerX += floats1[0];
                    centerY += floats1[1];
                }
                centerX /= floats.length;
                centerY /= floats.length;
                String regionName = rectPath.getRegionName();
                // Subtracting half of top and half of bottom centers the text on centerY; e.g. top
                // -10 and bottom 3 put the baseline at centerY + 3.5.
                canvas.drawText(regionName,
                        centerX,
                        centerY - mTextTop / 2f - mTextBottom / 2f,
                        mPaintText);
                //是选择模式
                if (isSelectRegion
                        && rectPath.isSeclet() && mBitmapSelectNormalRegion != null
                        && (!rectPath.getRegionMode().equals(RectPath.MODE_FORBID))) {
                    // The icon is scaled by 1/mTempScale like the stroke widths, then shifted so
                    // its middle lands on the region center.
                    mSelectRegionMatrix.setScale(1 / mTempScale, 1 / mTempScale);
                    mSelectRegionMatrix.postTranslate(centerX - getIconHalfWidth(mBitmapSelectNormalRegion), centerY - getIconHalfHeight(mBitmapSelectNormalRegion));
                    if (rectPath.getRegionMode().equals(RectPath.MODE_NORMAL)) {
                        canvas.drawBitmap(mBitmapSelectNormalRegion, mSelectRegionMatrix, mPaintBg);
                    } else if (rectPath.getRegionMode().equals(RectPath.MODE_DEPTH)) {
                        canvas.drawBitmap(mBitmapSelectDeepRegion, mSelectRegionMatrix, mPaintBg);
                    }
                }
            }
        }
    }

    /**
     * mode must not be null, since equals is called on it; every mode other than normal and depth,
     * forbid included, gets the last color set.
     */
    private void setCurrentPaintColor(String mode) {
        if (mode.equals(RectPath.MODE_NORMAL)) {
            mPaintRectFill.setColor(getResources().getColor(R.color.roomba_c_1a16b364));
            mPaintRectDesh.setColor(getResources().getColor(R.color.roomba_c_16b364));
            mPaintText.setColor(getResources().getColor(R.color.roomba_c_16b364));
        } else if (mode.equals(RectPath.MODE_DEPTH)) {
            mPaintRectFill.setColor(getResources().getColor(R.color.roomba_c_1a3625de));
            mPaintRectDesh.setColor(getResources().getColor(R.color.roomba_c_3625de));
            mPaintText.setColor(getResources().getColor(R.color.roomba_c_3625de));
        } else {
            mPaintRectFill.setColor(getResources().getColor(R.color.roomba_c_1af32323));
            mPaintRectDesh.setColor(getResources().getColor(R.color.color_f32323));
            mPaintText.setColor(getResources().getColor(R.color.color_f32323));
        }
    }

    //绘制路径
    private synchronized void drawPath(Canvas canvas) {
        // Needs two points for a first segment; each later point extends the polyline from the
        // previous end point.
        if (mPathBeanList == null || mPathBeanList.size() < 2) {
            return;
        }
        PathBean first = mPathBeanList.get(0);
        PathBean second = mPathBeanList.get(1);
        float startX, startY, endX, endY;
        startX = first.getX();
        startY = first.getY();
        endX = second.getX();
        endY = second.getY();
        canvas.drawLine(startX, startY, endX, endY, mPaintPath);
        for (int i = 2; i < mPathBeanList.size(); i++) {
            startX = endX;
            startY = endY;
            PathBean bean = mPathBeanList.get(i);
            endX = bean.getX();
            endY = bean.getY();
            canvas.drawLine(startX, startY, endX, endY, mPaintPath);
        }
    }

    @Override
    protected void changeMatrix() {
        super.changeMatrix();
        mPointMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        // During a scale gesture the last spot drives the marker and is copied into the down
        // point; otherwise the down point drives it and becomes the last spot, so both pairs are
        // equal after this call.
        if (mIsInProgress) {
            mPointAnimDistance = (mLastY - getIconHalfWidth(mBitmapPoint)) * mPointAnimRatio;
            mPointMatrix.postTranslate(mLastX - getIconHalfWidth(mBitmapPoint), mPointAnimDistance);
            mDownX = mLastX;
            mDownY = mLastY;
        } else {
            //X和Y都需要计算 标识点位置永远是在点击位置上方
            mPointAnimDistance = (mDownY - getIconHalfWidth(mBitmapPoint)) * mPointAnimRatio;
            mPointMatrix.postTranslate(mDownX - getIconHalfWidth(mBitmapPoint), mPointAnimDistance);
            mLastX = mDownX;
            mLastY = mDownY;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Removes the centering offset to get bitmap coordinates; the down point is stored in
        // static fields, so every instance of this view shares it.
        float currentX = event.getX() - mCenterLeft;
        float currentY = event.getY() - mCenterTop;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //重置移动距离
                moveX = 0;
                moveY = 0;
                mDownX = currentX;
                mDownY = currentY;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX += Math.abs(currentX - mDownX);
                moveY += Math.abs(currentY - mDownY);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returns false in every case, so the event is not consumed here.
        return false;
    }

    public boolean hasSetPoint() {
        return hasSetPoint;
    }

    @Override
    public void setTempScale(float tempScale) {
        super.setTempScale(tempScale);
        //调整画笔大小 
        setPaintSizeByScale();
        mHandler.removeMessages(1);
        invalidate();
    }

    /**
     * Read by changeMatrix to decide whether the last or the down point positions the spot marker.
     */
    public void isOnScale(boolean isOnScale) {
        mIsInProgress = isOnScale;
    }

    /**
     * 更新当前清扫模式
     */
    public void setCurrentMode(int currentMode) {
        CURRENT_MODE = currentMode;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // Every click places the spot and restarts its drop animation, even outside spot mode;
        // only spot mode redraws right away.
        hasSetPoint = true;
        mPointAnimStartTime = System.currentTimeMillis();
        mHandler.removeMessages(1);
        if (isPointSetting) {
            invalidate();
        }
        // Order matters: isInsideRect runs before get and sets mCurrentRectIndex to the tapped
        // region. Forbidden regions never toggle.
        if (!isSelectRegion || isInsideRect(mDownX, mDownY) == -1 || mRectPathList.size() <= 0 || mRectPathList.get(mCurrentRectIndex).getRegionMode().equals(RectPath.MODE_FORBID)) {
            return;
        }
        mRectPathList.get(mCurrentRectIndex).setSeclet(!mRectPathList.get(mCurrentRectIndex).isSeclet());
        if (mRectPathList.get(mCurrentRectIndex).isSeclet()) {
            // Adds the id only once, so the list stays free of duplicates.
            if (!selectRegionList.contains(mRectPathList.get(mCurrentRectIndex).getRegionId())) {
                selectRegionList.add(mRectPathList.get(mCurrentRectIndex).getRegionId());
            }
        } else {
            if (selectRegionList.contains(mRectPathList.get(mCurrentRectIndex).getRegionId())) {
                // Integer.valueOf makes remove drop the id by value instead of treating it as a
                // list position.
                selectRegionList.remove(Integer.valueOf(mRectPathList.get(mCurrentRectIndex).getRegionId()));
            }
        }
        if (onSelectRectRegion != null) {
            onSelectRectRegion.onSelectRegionList(selectRegionList);
        }
        invalidate();
    }

    public void updateRect(List<RectPath> rectPaths) {
        // The caller's list is kept itself, so the clears on a map change and the rebuild in
        // setIsSelectRegion act on that list.
        this.mRectPathList = rectPaths;
        invalidate();
    }

    public interface onSelectRectRegion {
        void onSelectRegionList(List<Integer> selectRegionList);
    }

    /**
     * 更新地图
     */
    public synchronized void updateMap(Map<Integer, Object> maps, int bitmapW, int bitmapH) {
        if (maps.get(1) == null) {
            return;
        }
        mCenterLeft = -1000f;
        mCenterTop = -1000f;
        // When the map id changes from a known one, the old path and regions no longer match the
        // map and are cleared.
        if (mapId != 0 && mapId != MapDataHolder.getInstance().getR60MapId(deviceId)) {
            if (mPathBeanList != null) {
                mPathBeanList.clear();
            }
            if (mRectPathList != null)
                //地图切换路径清空
                mRectPathList.clear();
        }
        mapId = MapDataHolder.getInstance().getR60MapId(deviceId);
        this.mBitmapHeight = bitmapH;
        this.mBitmapWidth = bitmapW;
        //设置left  top
        mCenterLeft = (float) (mViewWidth - mBitmapWidth) / 2;
        mCenterTop = (float) (mViewHeight - mBitmapHeight) / 2;
        mBitmapSrc = (Bitmap) maps.get(1);
        if (maps.get(2) != null) {
            hasCharge = (boolean) maps.get(2);
            if (maps.get(0) != null) {
                float[] mChargeLocation = (float[]) maps.get(0);
                // Only the first two values are copied, into a new array.
                this.mChargeLocation = new float[]{mChargeLocation[0], mChargeLocation[1]};
            }
        }
        changeMatrix();
        invalidate();
    }

    /**
     * 更新路径信息
     *
     * @param list
     */
    public synchronized void updatePath(List<PathBean> list) {
        this.mPathBeanList.clear();
        this.mPathBeanList.addAll(list);
        if (list.size() > 0) {
            this.mRobotLocation = new float[]{list.get(list.size() - 1).getX(), list.get(list.size() - 1).getY()};
        }
        invalidate();
    }

    public float getDownX() {
        return mDownX;
    }

    public float getDownY() {
        return mDownY;
    }

    /**
     * Returns the index of the first region whose corner polygon holds the point, also stored in
     * mCurrentRectIndex, or -1 when none does or the list is null.
     */
    public int isInsideRect(float x, float y) {
        if (mRectPathList == null) {
            return -1;
        }
        for (RectPath rectPath : mRectPathList) {
            float[][] fourCornerPosition = rectPath.getFourCornerPosition();
            rectPath.getRenamePosition();
            boolean inTheRegion = Utils.isIrregularInRect(x, y, fourCornerPosition);
            if (inTheRegion) {
                // A hit on a forbidden region while setting a spot outside selection mode shows a
                // failure toast, but the index is still returned.
                if (!isSelectRegion && rectPath.getRegionMode().equals(RectPath.MODE_FORBID)
                        && isPointSetting()) {
                    SingleToast.show(mContext, mContext.getString(R.string.point_clean_point_failed));
                }
                // indexOf compares with equals, which RectPath does not override, so it finds this
                // same object.
                mCurrentRectIndex = mRectPathList.indexOf(rectPath);
                return mCurrentRectIndex;
            }
        }
        return -1;
    }

    /**
     * Any mode change empties the selected ids. Entering selection mode selects every region that
     * is not forbidden, unselects forbidden ones and reports the ids; leaving it keeps each
     * region's flag, but drawRegion shows icons only in selection mode.
     */
    public void setIsSelectRegion(boolean isSelectRegion) {
        this.isSelectRegion = isSelectRegion;
        selectRegionList.clear();
        if (this.isSelectRegion) {
            List<RectPath> clearList = new ArrayList();
            if (mRectPathList.size() > 0) {
                for (RectPath rectPath : mRectPathList) {
                    if (!rectPath.getRegionMode().equals(RectPath.MODE_FORBID)) {
                        rectPath.setSeclet(this.isSelectRegion);
                        selectRegionList.add(rectPath.getRegionId());
                    } else {
                        rectPath.setSeclet(false);
                    }
                    clearList.add(rectPath);
                }
            }
            mRectPathList.clear();
            mRectPathList.addAll(clearList);
            if (onSelectRectRegion != null) {
                onSelectRectRegion.onSelectRegionList(selectRegionList);
            }
        }
        invalidate();
    }

    public void updateRobotLocation(float[] currentLocation) {
        // Applies only while there is no path; once a path exists, its last point sets the robot
        // location.
        if (mPathBeanList.size() == 0) {
            this.mRobotLocation = new float[]{currentLocation[0], currentLocation[1]};
            invalidate();
        }
    }

    public void setonSelectRectRegion(R60CustomView.onSelectRectRegion onSelectRectRegion) {
        this.onSelectRectRegion = onSelectRectRegion;
    }

    @Override
    public void recycleView() {
        super.recycleView();
        // Drops the callback and frees both selection icons, skipping any already recycled;
        // exceptions are caught and printed.
        try {
            onSelectRectRegion = null;
            if (mBitmapSelectNormalRegion != null && !mBitmapSelectNormalRegion.isRecycled()) {
                mBitmapSelectNormalRegion.recycle();
            }
            if (mBitmapSelectDeepRegion != null && !mBitmapSelectDeepRegion.isRecycled()) {
                mBitmapSelectDeepRegion.recycle();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
