/*
 * Shows a map bitmap with walls, a cleaning path, the charger and the robot, and lets the user
 * place up to five rectangular no-go zones on it by touch. A touch first goes through
 * isInsideRect, which picks the zone that was hit and moves it to the front of the shared list.
 * The gesture then deletes, renames, drags or resizes that zone, and on release the zones are
 * checked against the robot and charger positions. The selected index, the corner arrays and the
 * mode flags are static, so all instances share them. onDraw redraws everything from the list on
 * each pass and draws the selected zone last.
 */
package com.xg.roomba.device.views.map;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velrivik.lib.common.utils.BaseUtil;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each zone stores four corners: [0] top-left, [1] top-right, [2] bottom-left, [3] bottom-right,
 * the order addRegion builds them in.
 */
public class CustomForbiddenView extends Base690CustomView {

    /**
     * Set in onSizeChanged; addRegion and updateMap use it to centre new zones and the bitmap.
     */
    private int mViewWidth;
    private int mViewHeight;
    private float mLeftTopX;
    private float mLeftTopY;
    /**
     * Finger position at the previous event; each ACTION_MOVE turns it into a delta.
     */
    private float mLastX;
    private float mLastY;

    /**
     * Default size of a new zone, with height three quarters of width; addRegion computes both
     * again before use.
     */
    private float mCurrentRectWidth = mViewWidth / 3 / mTempScale;
    private float mCurrentRectHeight = mCurrentRectWidth * 3 / 4f;

    /**
     * Offset that centres the bitmap inside the view.
     */
    private float mCenterLeft;
    private float mCenterTop;
    /**
     * Zone at mCurrentRectIndex, picked in drawForbidden; updateBorderLength writes its real-world
     * size back into it.
     */
    private RectPath mCurrentRect;
    /**
     * Movement of the finger since the last event; getBoundaryOffset may set either axis to zero.
     */
    private float mOffsetX;
    private float mOffsetY;

    private float mRightBottomX;
    private float mRightBottomY;
    /**
     * Finger position capped at the bitmap size, used as the new bottom-right corner while
     * resizing.
     */
    private float mZoomX;
    private float mZoomY;

    private Paint mPaintForbiddenSelectedDesh;
    private Rect mTextRect;

    /**
     * Scratch values filled by setRectParam for the zone being drawn, then read by
     * drawRectByCoordinate, drawIconAndText and changeMatrix.
     */
    private String mTempForbiddenName;
    private float mRegionWidth;
    private float mRegionHeight;
    private float mTextWidth;
    private float mTextHeight;
    /**
     * The selected zone, held back during the loop so it is drawn last, on top of the others.
     */
    private RectPath mTempPath;
    /**
     * Scratch list used to rebuild mForbiddenPathList with one zone moved to index 0.
     */
    private List<RectPath> mForbiddenPathTempList;

    /**
     * Index of the selected zone; -1 means none yet and drawForbidden turns it into 0.
     */
    private static int mCurrentRectIndex = -1;
    private static float[][] mCurrentFourCornerPositions;
    private float[][] mTempFourCornerPositions = new float[4][2];
    /**
     * [0] is the left end and baseline of the zone name, [1] is the right end and top of the text;
     * together they form the tap box for renaming.
     */
    private static float[][] mCurrentRenamePositions;
    private float[][] mTempRenamePositions = new float[2][2];

    /**
     * True means a drag moves the zone, false means it resizes from the bottom-right corner;
     * ACTION_UP sets it back to true.
     */
    private static boolean MOVE_OR_ZOOM_STATE = true;
    /**
     * Resize mode set by getZoomState: 0 free, 1 locked, 2 both sides at minimum, 3 width at
     * minimum, 4 height at minimum.
     */
    private static int ZOOM_STATE = 0;
    /**
     * Whether the selected zone is drawn in edit style. A touch outside every zone clears it, and
     * addRegion or a touch on a zone sets it.
     */
    private static boolean REGION_EDIT_STATE = true;
    private float mRectSelectedDeshWidth;
    private PathEffect mPathEffect;
    private int mScale = 1;
    /**
     * Shortest side, in view units, that resizing allows; with mScale 1 it is 10.
     */
    private int RECT_MIN_HEIGHT = 10 * mScale;

    private float mDeshOffset = 0;
    /**
     * Dash phase of the selected outline. Each draw with no finger down swaps it between 1 and 2,
     * since |1-3| = 2 and |2-3| = 1.
     */
    private float mDeshSelectedOffset = 1;
    /**
     * True while a finger rests on a zone; it stops the dash phase from changing during a drag.
     */
    private boolean IS_TOUCH_DOWN = false;
    private String mCurrentRegionName;

    private Matrix mDeleteMatrix = new Matrix();
    private Matrix mZoomMatrix = new Matrix();
    private Matrix mTextMatrix = new Matrix();
    private Matrix mEditMatrix = new Matrix();
    /**
     * Called when the user starts editing, from addRegion and from a touch that lands on a zone.
     */
    public onEditCallback onEditCallback;


    public interface onEditCallback {
        void onEdit();
    }

    public CustomForbiddenView(Context context, Bitmap bitmap) {
        super(context);
    }

    public CustomForbiddenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    //    返回禁区实体数据集合
    public List<RectPath> getRectPathList() {
        return mForbiddenPathList;
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        // dp2px divides by mTempScale, so at density 3 and scale 2 this 2dp stroke is 6 / 2 = 3
        // view units.
        mRectSelectedDeshWidth = dp2px(2);
        mPaintForbiddenSelectedDesh = new Paint();
        mPaintForbiddenSelectedDesh.setColor(getResources().getColor(R.color.color_898989));
        mPaintForbiddenSelectedDesh.setStrokeWidth(mRectSelectedDeshWidth);
        mPaintForbiddenSelectedDesh.setStrokeCap(Paint.Cap.ROUND);
        mPaintForbiddenSelectedDesh.setStyle(Paint.Style.STROKE);
        mPaintForbiddenSelectedDesh.setAntiAlias(true);
        // The rect is still empty here, so the text size stays 0 until drawForbidden or addRegion
        // measures a name.
        mTextRect = new Rect();
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();

        setPaintSizeByScale();
    }


    @Override
    protected void initOther() {
        super.initOther();
        // The list is created only once, so a second initOther call keeps the same list object.
        if (mForbiddenPathTempList == null) {
            mForbiddenPathTempList = new ArrayList<>();
        }
    }


    @Override
    protected void setPaintSizeByScale() {
        super.setPaintSizeByScale();
        // The stroke is recomputed here because dp2px depends on the current mTempScale.
        mPaintForbiddenSelectedDesh.setStrokeWidth(dp2px(2));
    }

    @Override
    public void setTempScale(float tempScale) {
        super.setTempScale(tempScale);
        setPaintSizeByScale();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view ignores the parent's measure specs and always asks to be exactly the size of
        // the map bitmap.
        setMeasuredDimension(mBitmapWidth, mBitmapHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // Each size change allocates new static arrays, and every instance sees the new ones.
        mCurrentFourCornerPositions = new float[4][2];
        mCurrentRenamePositions = new float[2][2];
        // If the view keeps the size it measured, this offset is 0 on both axes.
        mCenterLeft = (mViewWidth - mBitmapWidth) / 2.0f;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are painted bottom to top: bitmap, walls, zones, path, charger, robot; anything
        // drawn later covers what came before.
        canvas.drawBitmap(mBitmapSrc, mCenterLeft, mCenterTop, mPaintBg);
        drawWall(canvas);
        drawForbidden(canvas);
        drawPath(canvas);
        drawCharge(canvas);
        drawLocation(canvas);
        drawLocationAnim(canvas);
    }

    /**
     * description:绘制禁区
     *
     * @param canvas:画布
     */
    private void drawForbidden(Canvas canvas) {
        if (mForbiddenPathList != null && mForbiddenPathList.size() > 0) {
            // The first draw after zones appear selects index 0.
            if (mCurrentRectIndex < 0) {
                mCurrentRectIndex = 0;
            }
            mCurrentRect = mForbiddenPathList.get(mCurrentRectIndex);
            mCurrentRegionName = mCurrentRect.getRegionName();
            mCurrentFourCornerPositions = mCurrentRect.getFourCornerPosition();
            // The rename box of the selected zone is rebuilt from its current name. With top-left
            // (100, 200), text 60 by 20 and mTextBottom 4, it spans (100, 196) to (160, 180).
            mPaintText.getTextBounds(mCurrentRegionName, 0, mCurrentRegionName.length(), mTextRect);
            mTextWidth = mTextRect.width();
            mTextHeight = mTextRect.height();
            mCurrentRenamePositions[0][0] = mCurrentFourCornerPositions[0][0];
            mCurrentRenamePositions[0][1] = mCurrentFourCornerPositions[0][1] - mTextBottom;
            mCurrentRenamePositions[1][0] = mCurrentFourCornerPositions[0][0] + mTextWidth;
            mCurrentRenamePositions[1][1] = mCurrentFourCornerPositions[0][1] - mTextHeight;
            mCurrentRect.setRenamePosition(mCurrentRenamePositions);
            for (RectPath rectPath : mForbiddenPathList) {
                setRectParam(rectPath);
                // Only in edit state is the selected zone held back. Otherwise it is dashed and
                // filled like the rest, and mTempPath stays null.
                if (REGION_EDIT_STATE && mCurrentRectIndex == mForbiddenPathList.indexOf(rectPath)) {
                    mTempPath = rectPath;
                } else {
                    // Zones that are not selected get a 6dp dash and 6dp gap, plus a fill.
                    mPathEffect = new DashPathEffect(new float[]{dp2px(6), dp2px(6)}, mDeshOffset);
                    mPaintForbiddenDesh.setPathEffect(mPathEffect);
                    drawRectByCoordinate(canvas, mPaintForbiddenDesh);
                    drawRectByCoordinate(canvas, mPaintForbiddenFill);
                }
                // Every zone gets its delete, resize and edit icons and its name, including the
                // one held back.
                drawIconAndText(canvas, false);
            }
            if (mTempPath != null) {
                if (!IS_TOUCH_DOWN) {
                    // The selected zone uses a 5dp/4dp dash at the alternating phase. Message 1 is
                    // sent again 500 ms later, and any pending one is removed first so only one
                    // waits.
                    mPathEffect = new DashPathEffect(new float[]{dp2px(5), dp2px(4)}, mDeshSelectedOffset);
                    mPaintForbiddenSelectedDesh.setPathEffect(mPathEffect);
                    mDeshSelectedOffset = Math.abs(mDeshSelectedOffset - 3f);
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }
                // The selected zone is outlined without a fill and also gets its size label.
                setRectParam(mTempPath);
                drawRectByCoordinate(canvas, mPaintForbiddenSelectedDesh);
                drawIconAndText(canvas, true);
                // Cleared so that the next frame starts with no zone held back.
                mTempPath = null;
            }

        }

    }

    /**
     * description:绘制墙体
     *
     * @param canvas:画布
     */
    private void drawWall(Canvas canvas) {
        if (mWallPathList != null && mWallPathList.size() > 0) {
            for (WallPath wallPath : mWallPathList) {
                canvas.drawLine(wallPath.getStartX(), wallPath.getStartY(), wallPath.getEndX(), wallPath.getEndY(), mPaintWall);
            }
        }
    }

    /**
     * description：根据矩形的位置信息绘制矩形
     *
     * @param canvas:画布
     */
    private void drawRectByCoordinate(Canvas canvas, Paint mPaintForbiddenDesh) {
        // Draws only corners [0] and [3] as an axis-aligned rectangle, so setRectParam must run
        // first for the zone to draw.
        canvas.drawRect(mTempFourCornerPositions[0][0], mTempFourCornerPositions[0][1], mTempFourCornerPositions[3][0], mTempFourCornerPositions[3][1], mPaintForbiddenDesh);
    }


    private void setRectParam(RectPath rectPath) {
        mTempFourCornerPositions = rectPath.getFourCornerPosition();
        mTempRenamePositions = rectPath.getRenamePosition();
        mTempForbiddenName = rectPath.getRegionName();
        mRegionWidth = rectPath.getRectWidth();
        mRegionHeight = rectPath.getRectHeight();
    }

    /**
     * Draws on the zone last loaded by setRectParam; changeMatrix moves the icons onto that zone's
     * corners first.
     */
    private void drawIconAndText(Canvas canvas, boolean isDrawAttribute) {
        changeMatrix();
        canvas.drawBitmap(mBitmapDelete, mDeleteMatrix, mPaintBg);
        canvas.drawBitmap(mBitmapZoom, mZoomMatrix, mPaintBg);
        canvas.drawBitmap(mBitmapEdit, mEditMatrix, mPaintBg);
        canvas.drawText(mTempForbiddenName, mTempRenamePositions[0][0], mTempRenamePositions[0][1], mPaintText);
        if (isDrawAttribute) {
            // Shows the real-world size, e.g. width 1.5 and height 1.2 give "1.5m*1.2m".
            String attribute = mRegionWidth + "m" + "*" + mRegionHeight + "m";
            // The ascent is negative, so subtracting it puts the baseline below the bottom-left
            // corner and the label sits under the zone.
            canvas.drawText(attribute, mTempFourCornerPositions[2][0], mTempFourCornerPositions[2][1] - mFontMetrics.ascent, mPaintText);
        }
    }


    /**********************************************    下面涉及view动作事件的监听    ********************************************************/


    /**
     * description:给用户提供添加禁区的接口，在view内部自动初始化禁区所需参数
     */
    public void addRegion() {
        // The callback fires even when the limit check below rejects the new zone.
        if (onEditCallback != null)onEditCallback.onEdit();
        REGION_EDIT_STATE = true;
        // At most five zones; a sixth is refused with a toast.
        if (mForbiddenPathList.size() >= 5) {
            Toast.makeText(mContext, getResources().getString(R.string.roomba_region_upper_limit_string), Toast.LENGTH_SHORT).show();
            return;
        }
        //初始化矩形的宽高(默认是view宽度的1/3)
        mCurrentRectWidth = mViewWidth / 3 / mTempScale;
        mCurrentRectHeight = mCurrentRectWidth * 3 / 4f;
        //初始化矩形的4个顶点坐标
        float centerLeft = (mViewWidth - mCurrentRectWidth) / 2.0f;
        float centerTop = (mViewHeight - mCurrentRectHeight) / 2.0f;
        // Taking off the view's translation, in map units, centres the new zone on the visible
        // area rather than on the bitmap.
        float translationX = getTranslationX() / mTempScale;
        float translationY = getTranslationY() / mTempScale;
        float leftTopX = centerLeft - translationX;
        float leftTopY = centerTop - translationY;
        mCurrentFourCornerPositions = new float[][]{
                {leftTopX, leftTopY},
                {leftTopX + mCurrentRectWidth, leftTopY},
                {leftTopX, leftTopY + mCurrentRectHeight},
                {leftTopX + mCurrentRectWidth, leftTopY + mCurrentRectHeight}
        };

        //初始化矩形的名称
        String rectName = getResources().getString(R.string.roomba_region_unnamed);
        mPaintText.getTextBounds(rectName, 0, rectName.length(), mTextRect);
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();
        mCurrentRenamePositions = new float[2][2];
        mCurrentRenamePositions[0][0] = mCurrentFourCornerPositions[0][0];
        mCurrentRenamePositions[0][1] = mCurrentFourCornerPositions[0][1] - mTextBottom;
        mCurrentRenamePositions[1][0] = mCurrentFourCornerPositions[0][0] + mTextWidth;
        mCurrentRenamePositions[1][1] = mCurrentFourCornerPositions[0][1] - mTextHeight;

        //将初始化的矩形的相关参数放进RectPath集合
        RectPath rectPath2 = new RectPath();
        rectPath2.setFourCornerPosition(mCurrentFourCornerPositions);
        rectPath2.setRenamePosition(mCurrentRenamePositions);
        rectPath2.setRectWidth(calcRectWidth(mCurrentRectWidth));
        rectPath2.setRectHeight(calcRectHeight(mCurrentRectHeight));
        rectPath2.setRegionName(rectName);
        // The list is rebuilt with the new zone first, so index 0 selects it.
        mForbiddenPathTempList.add(rectPath2);
        mForbiddenPathTempList.addAll(mForbiddenPathList);
        mForbiddenPathList.clear();
        mForbiddenPathList.addAll(mForbiddenPathTempList);
        mForbiddenPathTempList.clear();
        mCurrentRectIndex = 0;
        invalidate();
    }

    /**
     * description:给用户提供删除禁区的接口，内部自动删除集合中的禁区实体数据
     */
    public void removeRegion() {
        // Removes the selected zone; the zone that moves into that index gives the rename box for
        // the next touch.
        mForbiddenPathList.remove(mCurrentRectIndex);
        if (mForbiddenPathList.size() > 0) {
            // The corner array is not updated here; the next drawForbidden refreshes it.
            mCurrentRenamePositions = mForbiddenPathList.get(mCurrentRectIndex).getRenamePosition();
        } else {
            mCurrentRenamePositions = null;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // Coordinates are in the view's own space, the same space the zone corners use.
        return addRegionOrNormalTouchEvent(event, touchX, touchY);
    }

    private boolean addRegionOrNormalTouchEvent(MotionEvent event, float x, float y) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(DeviceConstants.TAG, "ACTION_DOWN");
                // isInsideRect also selects the zone and may move it to index 0.
                int selected = isInsideRect(x, y);
                if (selected == -1) {
                    Log.d(DeviceConstants.TAG, "outside");
                    REGION_EDIT_STATE = false;
                    invalidate();
                    // Returning false on ACTION_DOWN makes the view receive no more events from
                    // this gesture.
                    return false;
                }
                if (onEditCallback != null)onEditCallback.onEdit();
                IS_TOUCH_DOWN = true;
                // The delete check comes before the rename and zoom checks. A touch near the
                // top-right corner removes the zone and ends the gesture.
                if (isInRemoveRectCorner(x, y, mCurrentFourCornerPositions)) {
                    removeRegion();
                    IS_TOUCH_DOWN = false;
                    return false;
                }
                // Opening the rename dialog does not end the gesture, so a drag can still follow.
                if (isInRenameCorner(x, y, mCurrentRenamePositions)) {
                    showAlertDialog();
                }
                REGION_EDIT_STATE = true;
                Log.d(DeviceConstants.TAG, "inside");
                // A touch near the bottom-right corner switches this gesture to resizing.
                if (isInZoomCorner(x, y, mCurrentFourCornerPositions)) {
                    MOVE_OR_ZOOM_STATE = false;
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(DeviceConstants.TAG, "ACTION_MOVE");
                mOffsetX = x - mLastX;
                mOffsetY = y - mLastY;
                // Moving shifts all four corners by the same delta after getBoundaryOffset has
                // cancelled any axis that would leave the bitmap.
                if (MOVE_OR_ZOOM_STATE) {
                    getBoundaryOffset(x, y);
                    for (int i = 0; i < mCurrentFourCornerPositions.length; i++) {
                        mCurrentFourCornerPositions[i][0] += mOffsetX;
                        mCurrentFourCornerPositions[i][1] += mOffsetY;
                    }
                    invalidate();
                } else {
                    // Resizing order matters: the mode is decided from the raw finger, then the
                    // finger is capped, the corners are moved, and the size is measured.
                    getZoomState(x, y);
                    getBoundaryOffset(x, y);
                    updateFourCornerCoordinates(mZoomX, mZoomY);
                    updateBorderLength();
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d(DeviceConstants.TAG, "ACTION_UP");
                IS_TOUCH_DOWN = false;
                MOVE_OR_ZOOM_STATE = true;
                invalidate();
                // Validation runs after each gesture ends; when it fails the zone stays where it
                // is and a toast is shown.
                checkForbiddenValid();
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    public boolean checkForbiddenValid() {
        // The robot circle radius is 3.5 * 2 / mTempScale and the charger's is 14 * 2 /
        // mTempScale; at scale 2 these are 3.5 and 14. The first conflict found stops the check.
        if (isContainRobot(mRobotLocation, 3.5f / mTempScale * 2)) {
            Toast.makeText(mContext, R.string.roomba_forbidden_contain_robot, Toast.LENGTH_SHORT).show();
            return false;
        } else if (isContainRobot(mChargeLocation, 14.0f / mTempScale * 2)) {
            Toast.makeText(mContext, R.string.roomba_forbidden_contain_charge, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as any zone touches the circle of radius cellWidth around the point:
     * the centre is inside the zone, a corner is inside the circle, or an edge whose two ends are
     * both outside comes closer than the radius.
     */
    private boolean isContainRobot(float[] robotLocation, float cellWidth) {
        if (mForbiddenPathList != null && mForbiddenPathList.size() > 0) {
            for (RectPath rectPath : mForbiddenPathList) {
                float[][] positions = rectPath.getFourCornerPosition();
                float P1x = positions[0][0];
                float P2x = positions[1][0];
                float P3x = positions[2][0];
                float P4x = positions[3][0];
                float P1y = positions[0][1];
                float P2y = positions[1][1];
                float P3y = positions[2][1];
                float P4y = positions[3][1];
                //判断机器中心点是否在禁区内
                if (Utils.isInRect(robotLocation[0], robotLocation[1], positions)) {
                    return true;
                }
                //判断禁区的某个顶点是否在机器范围内
                if (isPointInCircle(P1x, P1y, robotLocation[0], robotLocation[1], cellWidth)) {
                    return true;
                }
                if (isPointInCircle(P2x, P2y, robotLocation[0], robotLocation[1], cellWidth)) {
                    return true;
                }
                if (isPointInCircle(P3x, P3y, robotLocation[0], robotLocation[1], cellWidth)) {
                    return true;
                }
                if (isPointInCircle(P4x, P4y, robotLocation[0], robotLocation[1], cellWidth)) {
                    return true;
                }
                //机器范围完全包住禁区的情况
                if (isPointInCircle(P1x, P1y, robotLocation[0], robotLocation[1], cellWidth)
                        && isPointInCircle(P2x, P2y, robotLocation[0], robotLocation[1], cellWidth)
                        && isPointInCircle(P3x, P3y, robotLocation[0], robotLocation[1], cellWidth)
                        && isPointInCircle(P4x, P4y, robotLocation[0], robotLocation[1], cellWidth)) {
                    return true;
                }
                //禁区的4条边与机器范围相交的情况
                if (!isPointInCircle(P1x, P1y, robotLocation[0], robotLocation[1], cellWidth) && !isPointInCircle(P2x, P2y, robotLocation[0], robotLocation[1], cellWidth) && Utils.pointToLine(P1x, P1y, P2x, P2y, robotLocation[0], robotLocation[1]) < cellWidth) {
                    return true;
                }
                if (!isPointInCircle(P2x, P2y, robotLocation[0], robotLocation[1], cellWidth) && !isPointInCircle(P4x, P4y, robotLocation[0], robotLocation[1], cellWidth) && Utils.pointToLine(P2x, P2y, P4x, P4y, robotLocation[0], robotLocation[1]) < cellWidth) {
                    return true;
                }
                if (!isPointInCircle(P3x, P3y, robotLocation[0], robotLocation[1], cellWidth) && !isPointInCircle(P4x, P4y, robotLocation[0], robotLocation[1], cellWidth) && Utils.pointToLine(P3x, P3y, P4x, P4y, robotLocation[0], robotLocation[1]) < cellWidth) {
                    return true;
                }
                if (!isPointInCircle(P3x, P3y, robotLocation[0], robotLocation[1], cellWidth) && !isPointInCircle(P1x, P1y, robotLocation[0], robotLocation[1], cellWidth) && Utils.pointToLine(P3x, P3y, P1x, P1y, robotLocation[0], robotLocation[1]) < cellWidth) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A point on the circle counts as inside: (3, 4) with centre (0, 0) and r 5 gives a distance
     * of exactly 5, which returns true.
     */
    private boolean isPointInCircle(float PxP1, float PyP1, float X, float Y, float r) {
        double lineLength = Math.sqrt((float) Math.pow(PxP1 - X, 2) + (float) Math.pow(PyP1 - Y, 2));
        return r >= lineLength;
    }

    /**
     * description:显示重命名dialog
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.roomba_pop_for_rename, null);
        final TextView sureButton = view.findViewById(R.id.tv_rename_sure_btn);
        final TextView cancelButton = view.findViewById(R.id.tv_rename_cancel_btn);
        final EditText etName = view.findViewById(R.id.et_rename_for_region);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The layout replaces the dialog's content after show(), and the window background is made
        // transparent so only the layout is seen.
        dialog.getWindow().setBackgroundDrawableResource(R.color.color_00000000);
        dialog.getWindow().setContentView(view);
        // AlertDialog sets this flag when its own content has no text field; clearing it lets the
        // EditText in the custom layout bring up the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceName = etName.getText().toString();
                if (!TextUtils.isEmpty(deviceName)) {
                    // The dialog stays open on an empty or rejected name; only a name accepted by
                    // checkDeviceName is applied, and it goes to the zone selected when the button
                    // is pressed.
                    if (BaseUtil.checkDeviceName(deviceName)) {
                        RectPath rectPath = mForbiddenPathList.get(mCurrentRectIndex);
                        rectPath.setRegionName(deviceName);
                        dialog.dismiss();
                        invalidate();
                    } else {
                        Toast.makeText(mContext, R.string.roomba_rename_invalidate, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.roomba_forbidden_name_input_remind, Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getBoundaryOffset(float x, float y) {
        // When moving, each axis is checked on its own. With the left edge at 2 and a delta of -5
        // the sum is -3, so the x delta becomes 0 and the y delta still applies. The limits are
        // the bitmap size, not the view size.
        if (MOVE_OR_ZOOM_STATE) {
            if (mCurrentFourCornerPositions[0][0] + mOffsetX <= 0
                    || mCurrentFourCornerPositions[1][0] + mOffsetX >= mBitmapWidth) {
                mOffsetX = 0;
            }
            if (mCurrentFourCornerPositions[0][1] + mOffsetY <= 0
                    || mCurrentFourCornerPositions[2][1] + mOffsetY >= mBitmapHeight) {
                mOffsetY = 0;
            }
        } else {
            // When resizing, the finger is capped only at the bitmap's right and bottom;
            // getZoomState sets the lower limit.
            if (x >= mBitmapWidth) {
                mZoomX = mBitmapWidth;
            } else {
                mZoomX = x;
            }
            if (y >= mBitmapHeight) {
                mZoomY = mBitmapHeight;
            } else {
                mZoomY = y;
            }
        }
    }

    private void updateBorderLength() {
        mLeftTopX = mCurrentFourCornerPositions[0][0];
        mLeftTopY = mCurrentFourCornerPositions[0][1];
        mRightBottomX = mCurrentFourCornerPositions[3][0];
        mRightBottomY = mCurrentFourCornerPositions[3][1];
        float rectWidth = (float) Math.pow(mRightBottomX - mLeftTopX, 2);
        float rectHeight = (float) Math.pow(mRightBottomY - mLeftTopY, 2);
        // The square root of a square is the absolute length, rounded to 0.1 view units, e.g.
        // 123.456 becomes 123.5, before calcRect converts it to map size.
        mCurrentRectWidth = Math.round(Math.sqrt(rectWidth) * 10) / 10f;
        mCurrentRectHeight = Math.round(Math.sqrt(rectHeight) * 10) / 10f;
        mCurrentRect.setRectWidth(calcRectWidth(mCurrentRectWidth));
        mCurrentRect.setRectHeight(calcRectHeight(mCurrentRectHeight));
    }

    /**
     * Compares the finger with the fixed top-left corner. With the top-left at (100, 100), a
     * finger at (105, 300) gives mode 3, so the width is held at 10 and the height follows the
     * finger to 200.
     */
    private void getZoomState(float x, float y) {
        mLeftTopX = mCurrentFourCornerPositions[0][0];
        mLeftTopY = mCurrentFourCornerPositions[0][1];
        //锁定区域
        if (x < mLeftTopX || y < mLeftTopY) {
            ZOOM_STATE = 1;
        } else if (x >= mLeftTopX && x < mLeftTopX + RECT_MIN_HEIGHT
                && y >= mLeftTopY && y < mLeftTopY + RECT_MIN_HEIGHT) {
            ZOOM_STATE = 2;
        } else if (x >= mLeftTopX && x < mLeftTopX + RECT_MIN_HEIGHT) {
            ZOOM_STATE = 3;
        } else if (y >= mLeftTopY && y < mLeftTopY + RECT_MIN_HEIGHT) {
            ZOOM_STATE = 4;
        } else {
            ZOOM_STATE = 0;
        }
    }

    /**
     * Only the right and bottom edges move: corner 3 on both axes, corner 1's x and corner 2's y.
     * The top-left stays put, so resizing is anchored there.
     */
    private void updateFourCornerCoordinates(float x, float y) {
        if (ZOOM_STATE == 2) {
            mCurrentFourCornerPositions[3][0] = mLeftTopX + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[3][1] = mLeftTopY + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[1][0] = mLeftTopX + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[2][1] = mLeftTopY + RECT_MIN_HEIGHT;
        } else if (ZOOM_STATE == 3) {
            mCurrentFourCornerPositions[3][0] = mLeftTopX + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[3][1] = y;
            mCurrentFourCornerPositions[1][0] = mLeftTopX + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[2][1] = y;
        } else if (ZOOM_STATE == 4) {
            mCurrentFourCornerPositions[3][0] = x;
            mCurrentFourCornerPositions[3][1] = mLeftTopY + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[1][0] = x;
            mCurrentFourCornerPositions[2][1] = mLeftTopY + RECT_MIN_HEIGHT;
        } else if (ZOOM_STATE == 0) {
            mCurrentFourCornerPositions[3][0] = x;
            mCurrentFourCornerPositions[3][1] = y;
            mCurrentFourCornerPositions[1][0] = x;
            mCurrentFourCornerPositions[2][1] = y;
        }
    }

    /**
     * description:判断当前触摸位置是否在矩形的编辑框内
     */
    private boolean isInRenameCorner(float x, float y, float[][] mCurrentRenamePositions) {
        boolean isInsideRenameRegion = false;
        if (mCurrentRenamePositions != null) {
            // The tap box runs from the start of the name to half an edit-icon width past its end,
            // and from the text top to mTextBottom below the baseline.
            float right = mCurrentRenamePositions[1][0] + mBitmapEdit.getWidth() / 2 / mTempScale;
            float top = mCurrentRenamePositions[1][1];
            float left = mCurrentRenamePositions[0][0];
            float bottom = mCurrentRenamePositions[0][1] + mTextBottom;
            if (x > left && x < right && y > top && y < bottom) {
                isInsideRenameRegion = true;
            }
        }
        return isInsideRenameRegion;
    }


    /**
     * description:判断当前触摸位置是否在矩形的删除框内
     */
    private boolean isInRemoveRectCorner(float x, float y, float[][] mCurrentFourCornerPositions) {
        float circleX = mCurrentFourCornerPositions[1][0];
        float circleY = mCurrentFourCornerPositions[1][1];
        double distance = Math.sqrt((float) Math.pow(x - circleX, 2) + (float) Math.pow(y - circleY, 2));
        // The hit radius is 1.5 icon widths in map units; a 40-pixel icon at scale 2 gives 30.
        if (mBitmapDelete.getWidth() / mTempScale * 1.5 >= distance) {
            return true;
        }
        return false;
    }

    private boolean isInZoomCorner(float x, float y, float[][] mCurrentFourCornerPositions) {
        float circleX = mCurrentFourCornerPositions[3][0];
        float circleY = mCurrentFourCornerPositions[3][1];
        double distance = Math.sqrt((float) Math.pow(x - circleX, 2) + (float) Math.pow(y - circleY, 2));
        // The resize corner uses the delete icon's width for its radius, so both corners have the
        // same tap size.
        if (mBitmapDelete.getWidth() / mTempScale * 1.5 >= distance) {
            return true;
        }
        return false;
    }

    /**
     * description:外部每次点击到矩形时都要判断改点是否在矩形内部，在的话才处理相关操作同时把被处理的矩形放到集合的首位
     */
    public int isInsideRect(float x, float y) {
        if (mForbiddenPathList != null) {
            // The first zone in list order that is hit wins. The selected zone sits at index 0, so
            // it takes priority where zones overlap.
            for (RectPath rectPath : mForbiddenPathList) {
                float[][] cornerPosition = rectPath.getFourCornerPosition();
                float[][] renamePosition = rectPath.getRenamePosition();
                if (Utils.isInRect(x, y, cornerPosition) || isInRenameCorner(x, y, renamePosition) || isInRemoveRectCorner(x, y, cornerPosition) || isInZoomCorner(x, y, cornerPosition)) {
                    int checkIndex = mForbiddenPathList.indexOf(rectPath);
                    mCurrentFourCornerPositions = cornerPosition;
                    mCurrentRenamePositions = renamePosition;
                    // A different zone is moved to the front and becomes index 0, which shifts the
                    // zones that were before it.
                    if (mCurrentRectIndex != checkIndex) {
                        mForbiddenPathTempList.add(rectPath);
                        mForbiddenPathList.remove(checkIndex);
                        mForbiddenPathTempList.addAll(mForbiddenPathList);
                        mForbiddenPathList.clear();
                        mForbiddenPathList.addAll(mForbiddenPathTempList);
                        mForbiddenPathTempList.clear();
                        mCurrentRectIndex = 0;
                        return 0;
                    }
                    mCurrentRectIndex = checkIndex;
                    return checkIndex;
                }
            }
        }
        return -1;
    }


    /**
     * Returns device pixels divided by mTempScale, so the value is in the view's unscaled units.
     */
    private float dp2px(int dp) {
        float density = DensityUtil.dip2px(mContext, dp);
        return density / mTempScale;
    }


    @Override
    protected void changeMatrix() {
        super.changeMatrix();
        // Scaling by 1/mTempScale keeps the icons the same size on screen at any zoom level.
        mTextMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        mDeleteMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        // Shifting by half the icon size centres the delete icon on the top-right corner and the
        // resize icon on the bottom-right corner.
        mDeleteMatrix.postTranslate(mTempFourCornerPositions[1][0] - mBitmapDelete.getWidth() / 2 / mTempScale, mTempFourCornerPositions[1][1] - mBitmapDelete.getHeight() / 2 / mTempScale);
        mZoomMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        mZoomMatrix.postTranslate(mTempFourCornerPositions[3][0] - mBitmapZoom.getWidth() / 2 / mTempScale, mTempFourCornerPositions[3][1] - mBitmapZoom.getHeight() / 2 / mTempScale);
        mEditMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        // The edit icon starts where the name text ends, with its bottom on the name's baseline;
        // the resize bitmap's height sets how high it sits.
        mEditMatrix.postTranslate(mTempRenamePositions[1][0], mTempRenamePositions[0][1] - mBitmapZoom.getHeight() / mTempScale);
    }


    private float calcRectWidth(float width) {
        // Converts view units to map units and rounds to one decimal, e.g. 300 * 0.02 = 6.0.
        return Math.round(width * mMapWidthRatio * 10.0f) / 10.0f;
    }

    private float calcRectHeight(float height) {
        return Math.round(height * mMapHeightRatio * 10.0f) / 10.0f;
    }

    public void updateMap(byte[] mapData) {
        // A null buffer leaves the current map as it is.
        if (null == mapData) return;
        mBitmapSrc = Utils.getBitmapByBytesArr(mapData);
        init();
        // The offset is recomputed with the last size from onSizeChanged, because the new bitmap
        // may differ in size.
        mCenterLeft = (mViewWidth - mBitmapWidth) / 2.0f;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2.0f;
        invalidate();
    }

    public void setEditCallback(CustomForbiddenView.onEditCallback EditCallback) {
        onEditCallback = EditCallback;
    }
}
