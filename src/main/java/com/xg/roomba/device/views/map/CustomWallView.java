/*
 * Draws a centred map bitmap with forbidden zones, virtual walls, path, dock and robot layered on
 * top, and lets the user draw, drag and delete straight walls by touch. Touches go through
 * addWallTouchEvent, which keeps one in-progress WallPath in mCurrentWallPath. onDraw then redraws
 * that wall from the same coordinate fields through updateWallPath. A new wall can only start
 * after setIsDrawWallFinish(false), and each finished drawing gesture sets the flag back to true.
 * The list holds at most five walls, and walls shorter than 0.5 after map-ratio conversion are
 * rejected. Both state flags are static, so every instance of the view shares them.
 */
package com.xg.roomba.device.views.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 自定义画墙view
 */
public class CustomWallView extends Base690CustomView {
    /** 进行画墙操作时回调 */
    public onDrawWallFinishedListener onDrawWallFinishedListener;
    /** 编辑墙，禁区 回调*/
    public onEditCallback onEditCallback;
    // region ------------------------------ 局部变量 ---------------------------
    /** 墙是否处于编辑状态 true,处于， false, 未处于*/
    private static boolean WALL_EDIT_STATE;
    /** 是否完成画墙 true, 完成画墙，false, 未完成 */
    private static boolean isDrawWallFinish = true;
    /** 当前正在操作的伪墙 */
    private WallPath mCurrentWallPath;
    /** 墙起点X坐标 */
    private float mStartXNew;
    /** 墙起点Y坐标 */
    private float mStartYNew;
    /** 墙终点X坐标 */
    private float mEndXNew;
    /** 墙终点Y坐标 */
    private float mEndYNew;
    /** 墙选中状态画笔 */
    private Paint mPaintWallSelected;
    /** 墙选中状态画笔粗细 */
    private float mWallSelectedWidth;
    /** 墙未选中状态画笔粗细 */
    private float mWallUnselectedWidth;
    private int mScale = 1;
    /** 当前移动墙的索引 */
    private int moveWallIndex = -1;
    /** 墙起点Y X坐标 */
    private float mStartXOld;
    private float mStartYOld;
    /** 墙终点Y X坐标 */
    private float mEndXOld;
    private float mEndYOld;
    /**
     * Android path of the wall in progress. It is reset and rebuilt on every update, and a new
     * Path is made for each gesture, so walls already stored in the list keep their own path
     * objects.
     */
    private Path mWallPath;
    /** 移动墙时，原来墙的姿势 */
    private WallPath mWallPathOld;
    /** 移动墙的位移 */
    private float mWallOffsetX = 0f;
    /**
     * Finger displacement from the touch-down point. During a drag it is added to the grabbed
     * wall's original endpoints, not to the last drawn position, so the wall follows the finger
     * without drift.
     */
    private float mWallOffsetY = 0f;
    /** 按下时的触摸点坐标 */
    private float mTouchDownX;
    private float mTouchDownY;
    /** 当前触摸终点坐标 */
    private float mEndX;
    private float mEndY;
    /** view宽度 */
    private int mViewWidth;
    /** view 高度*/
    private int mViewHeight;
    /** 底图居中时的左边距和上边距 */
    private float mCenterLeft;
    private float mCenterTop;
    /** matrix 删除按键 */
    private Matrix mDeleteMatrix = new Matrix();
    /** matrix 文字 */
    private Matrix mTextMatrix = new Matrix();
    /** 文字显示区域 */
    private Rect mTextRect;
    /** 文字宽度 */
    private int mTextWidth;
    private int mTextHeight;
    // endregion ------------------------------ 局部变量 ---------------------------

    // region ------------------------------ 构造方法 ---------------------------
    public CustomWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * mBitmapSrc is assigned before init() so that the initialisation already sees the map bitmap.
     */
    public CustomWallView(Context context, Bitmap bitmap) {
        super(context);
        mBitmapSrc = bitmap;
        init();
    }

    // endregion ------------------------------ 构造方法 ---------------------------

    // region ------------------------------ 绘制操作 ---------------------------

    @Override
    protected void initPaint() {
        super.initPaint();
        // 墙
        mWallSelectedWidth = dp2px(mContext, 1);
        // A fresh Rect is empty, so the text width and height start at 0 until calcTextParam
        // measures a real label.
        mTextRect = new Rect();
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();
        mPaintWallSelected = new Paint();
        mPaintWallSelected.setColor(getResources().getColor(R.color.color_6c6c6c));
        mPaintWallSelected.setStrokeWidth(mWallSelectedWidth);
        mPaintWallSelected.setStyle(Paint.Style.STROKE);
        mPaintWallSelected.setAntiAlias(true);

        // Runs after the paint is configured, so the 1dp stroke set above is replaced by the
        // scale-dependent width and a dash effect.
        setPaintSizeByScale();
    }

    @Override
    protected void initOther() {
        super.initOther();
        // An existing list is kept rather than replaced, so the walls already drawn are not lost.
        if (mWallPathList == null) {
            mWallPathList = new ArrayList<>();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored, and the view always reports the fixed map size from
        // DeviceConstants.
        super.onMeasure(DeviceConstants.MAP_WIDTH_DP, DeviceConstants.MAP_HEIGHT_DP);
        setMeasuredDimension(DeviceConstants.MAP_WIDTH_DP, DeviceConstants.MAP_HEIGHT_DP);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        mViewWidth = width; // 控件宽度
        mViewHeight = height; // 控件高度
        // Offsets that centre the bitmap. For example, a 1000px wide view and an 800px bitmap give
        // a left margin of (1000 - 800) / 2 = 100.
        mCenterLeft = (mViewWidth - mBitmapWidth) / 2f;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters because later layers paint over earlier ones: forbidden zones and
        // walls sit above the map, and the robot and its animation end up on top.
        super.onDraw(canvas);
        // 1.绘制背景
        canvas.drawBitmap(mBitmapSrc, mCenterLeft, mCenterTop, mPaintBg);
        // 2.绘制禁区
        drawForbidden(canvas);
        // 3.绘制墙
        drawWall(canvas);
        // 4.绘制路径信息
        drawPath(canvas);
        // 5.绘制充电座位置
        drawCharge(canvas);
        // 6.绘制机器人位置
        drawLocation(canvas);
        // 7.机器人建图人动画
        drawLocationAnim(canvas);
    }

    /**  绘制墙 */
    private void drawWall(Canvas canvas) {
        // 画画好的墙
        if (null != mWallPathList && mWallPathList.size() > 0) {
            // Each stored wall gets its line, a delete icon centred on its end point and a length
            // label at its start point. The label must be measured by calcTextParam before
            // drawText uses mTextWidth.
            for (WallPath wallPath : mWallPathList) {
                canvas.drawLine(wallPath.getStartX(), wallPath.getStartY(), wallPath.getEndX(), wallPath.getEndY(), mPaintWallSelected);
                changeMatrix(wallPath);
                canvas.drawBitmap(mBitmapDelete, mDeleteMatrix, mPaintBg);
                calcTextParam(wallPath);
                drawText(canvas, wallPath, wallPath.getLength());
            }
        }
        // 画正在画的的墙
        if (mCurrentWallPath != null) {
            // While drawing, the wall runs from the touch-down point to the current finger. While
            // dragging, it uses the shifted endpoints of the grabbed wall.
            if (!WALL_EDIT_STATE) {
                // 未处于编辑墙状态
                updateWallPath(mTouchDownX, mTouchDownY, mEndX, mEndY);
            } else {
                // 重新定义新墙的初始化位置和角度
                updateWallPath(mStartXNew, mStartYNew, mEndXNew, mEndYNew);
            }
            canvas.drawLine(mCurrentWallPath.getStartX(), mCurrentWallPath.getStartY(), mCurrentWallPath.getEndX(), mCurrentWallPath.getEndY(), mPaintWallSelected);
            calcTextParam(mCurrentWallPath);
            drawText(canvas, mCurrentWallPath, mCurrentWallPath.getLength());

            changeMatrix(mCurrentWallPath);
            canvas.drawBitmap(mBitmapDelete, mDeleteMatrix, mPaintBg);
        }
    }

    /**  绘制禁区 */
    private void drawForbidden(Canvas canvas) {
        if (null != mForbiddenPathList && mForbiddenPathList.size() > 0) {
            for (RectPath rectPath : mForbiddenPathList) {
                mTempForbiddenName = rectPath.getRegionName();
                // The label's y position is rewritten on every draw so that the name sits
                // mTextBottom above the rectangle's top edge, even after the rectangle moved.
                rectPath.getRenamePosition()[0][1] = rectPath.getRectF().top - mTextBottom;
                canvas.drawRect(rectPath.getRectF(), mPaintForbiddenFill);
                canvas.drawRect(rectPath.getRectF(), mPaintForbiddenDesh);
                canvas.drawText(mTempForbiddenName, rectPath.getRenamePosition()[0][0], rectPath.getRenamePosition()[0][1], mPaintText);
            }
        }
    }

    /**
     * 绘制长度
     */
    private void drawText(Canvas canvas, WallPath wallPath, String text) {
        // Screen y grows downward, so startY < endY means the wall runs down from its start. The
        // label is then set above the start point (baseline at startY - bottom). Otherwise it
        // hangs below (baseline at startY - ascent, and ascent is negative), keeping it off the
        // line. It is centred horizontally on startX.
        if (wallPath.getStartY() < wallPath.getEndY()) {
            canvas.drawText(text, wallPath.getStartX() - mTextWidth / 2, wallPath.getStartY() - mFontMetrics.bottom, mPaintText);
        } else {
            canvas.drawText(text, wallPath.getStartX() - mTextWidth / 2, wallPath.getStartY() - mFontMetrics.ascent, mPaintText);
        }
    }

    /**
     * 更新墙路径
     *
     * @param enX 结束X位置
     * @param enY 结束Y位置
     */
    private void updateWallPath(float tmpStartX, float tmpStartY, float enX, float enY) {
        // Both the path and the WallPath must exist, because the path is only created together
        // with a new wall on touch-down. The endpoint fields are still updated through the
        // null-checked setter below.
        if (null != mCurrentWallPath && null != mWallPath) {
            mWallPath.reset();
            mWallPath.moveTo(tmpStartX, tmpStartY);
            mWallPath.lineTo(enX, enY);
            mCurrentWallPath.setPath(mWallPath);
            mCurrentWallPath.setPaint(mPaintWallSelected);
        }
        setCurrentWallPathCoordinate(tmpStartX, tmpStartY, enX, enY);
    }

    @Override
    protected void setPaintSizeByScale() {
        super.setPaintSizeByScale();
        // Dash pattern of 10dp drawn and 2dp gap, starting at phase 0.
        mPaintWallSelected.setPathEffect(new DashPathEffect(new float[]{dp2px(mContext, 10), dp2px(mContext, 2)}, 0));
        mWallSelectedWidth = dp2HalfScalePx(mContext, 1);
        mPaintWallSelected.setStrokeWidth(mWallSelectedWidth);
    }

    /**
     * 设置临时缩放比
     */
    @Override
    public void setTempScale(float s) {
        super.setTempScale(s);
        setPaintSizeByScale();
        invalidate();
    }

    /**
     * 计算 文字参数
     */
    private void calcTextParam(WallPath wallPath) {
        // Stores the label text (for example "2.5m") on the wall, then measures its pixel bounds
        // so drawText can centre it.
        wallPath.setLength(getWallLength(wallPath) + "m");
        mPaintText.getTextBounds(wallPath.getLength(), 0, wallPath.getLength().length(), mTextRect);
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();
    }

    /**
     * 移除指定墙体
     */
    public void removeWall(int pos) {
        // pos is an index into the list, as returned by isInRemoveWallCorner.
        mWallPathList.remove(pos);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return addWallTouchEvent(event, event.getX(), event.getY());
    }

    /**
     * 画墙的触摸事件处理
     */
    private boolean addWallTouchEvent(MotionEvent event, float x, float y) {
        switch (event.getAction()) {
            // Down is checked in this order: delete icon first, then a stored wall, then starting
            // a new wall. A tap on an icon therefore deletes instead of grabbing the wall under
            // it.
            case MotionEvent.ACTION_DOWN:
                Log.d(DeviceConstants.TAG, "[CustomView.addWallTouchEvent]down");

                // 第一步.首先判断down点是否在删除范围内
                int removeWallCorner = isInRemoveWallCorner(x, y);
                if (removeWallCorner != -1) {
                    if (null != onEditCallback) {
                        onEditCallback.onEdit();
                    }
                    Log.d(DeviceConstants.TAG, "[CustomView.addWallTouchEvent]remove");
                    removeWall(removeWallCorner);
                    return true;
                }
                // 记录起点坐标
                mTouchDownX = x;
                mTouchDownY = y;
                mEndX = x;
                mEndY = y;

                // 第二步.判断点是否在墙体范围内
                moveWallIndex = isInWallRegion(x, y, dp2px(mContext, 5));
                Log.d(DeviceConstants.TAG, "[CustomView1.addWallTouchEvent]moveWallIndex:" + moveWallIndex);

                if (moveWallIndex != -1) {
                    // -----------------按住墙-----------------
                    if (null != onEditCallback) {
                        onEditCallback.onEdit();
                    }
                    // The grabbed wall is copied into a new WallPath and taken out of the list.
                    // The list then no longer draws it while the moving copy is drawn. On up the
                    // copy is appended at the end, so the wall's index can change.
                    WALL_EDIT_STATE = true;
                    mWallPathOld = mWallPathList.get(moveWallIndex);
                    mStartXOld = mWallPathOld.getStartX();
                    mStartYOld = mWallPathOld.getStartY();
                    mEndXOld = mWallPathOld.getEndX();
                    mEndYOld = mWallPathOld.getEndY();
                    mStartXNew = mStartXOld;
                    mStartYNew = mStartYOld;
                    mEndXNew = mEndXOld;
                    mEndYNew = mEndYOld;
                    mCurrentWallPath = new WallPath();
                    mWallPath = new Path();
                    updateWallPath(mStartXOld, mStartYOld, mEndXOld, mEndYOld);
                    // 删除老墙
                    mWallPathList.remove(moveWallIndex);

                } else {
                    // Returning false from ACTION_DOWN means the rest of this gesture is not
                    // delivered to the view, so no wall can be drawn until drawing is enabled
                    // again.
                    if (isDrawWallFinish) {
                        // 已经画了一面墙，等待处理
                        return false;
                    }
                    if (null != onEditCallback) {
                        onEditCallback.onEdit();
                    }
                    // onEdit has already fired by this point. With five walls the gesture is
                    // consumed but no current wall exists, so move and up only go through
                    // null-checked paths.
                    if (mWallPathList.size() >= 5) {
                        // 已经画了5面墙了,不能让他画了
                        return true;
                    }
                    mCurrentWallPath = new WallPath();
                    mWallPath = new Path();
                    // A new wall starts with zero length at the touch point and is stretched on
                    // move.
                    updateWallPath(mTouchDownX, mTouchDownY, mTouchDownX, mTouchDownY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(DeviceConstants.TAG, "[CustomView.addWallTouchEvent]move");

                mEndX = x;
                mEndY = y;
                mWallOffsetX = mEndX - mTouchDownX;
                mWallOffsetY = mEndY - mTouchDownY;
                // Dragging shifts both endpoints by the same offset. Drawing moves only the end
                // point.
                if (WALL_EDIT_STATE) {
                    mStartXNew = mStartXOld + mWallOffsetX;
                    mStartYNew = mStartYOld + mWallOffsetY;
                    mEndXNew = mEndXOld + mWallOffsetX;
                    mEndYNew = mEndYOld + mWallOffsetY;
                    updateWallPath(mStartXNew, mStartYNew, mEndXNew, mEndYNew);
                } else {
                    updateWallPath(mTouchDownX, mTouchDownY, mEndX, mEndY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Log.d(DeviceConstants.TAG, "[CustomView.addWallTouchEvent]up");
                mEndX = x;
                mEndY = y;
                // A dragged wall is re-added whatever its position, with no length check.
                if (WALL_EDIT_STATE) {
                    // 编辑墙：按位移平移原墙后放回列表
                    mWallOffsetX = mEndX - mTouchDownX;
                    mWallOffsetY = mEndY - mTouchDownY;
                    mStartXNew = mStartXOld + mWallOffsetX;
                    mStartYNew = mStartYOld + mWallOffsetY;
                    mEndXNew = mEndXOld + mWallOffsetX;
                    mEndYNew = mEndYOld + mWallOffsetY;
                    updateWallPath(mStartXNew, mStartYNew, mEndXNew, mEndYNew);
                    mWallPathList.add(mCurrentWallPath);
                } else {
                    // 抬起时判断大小是否大于最小距离， 如果小于最小距离则不允许画墙
                    float length = Math.round(Math.sqrt(
                            (float) Math.pow(mEndX - mTouchDownX, 2) + (float) Math.pow(mEndY - mTouchDownY, 2)) * 10) / 10f;
                    // The pixel length is rounded to 0.1, then converted by calcWallLength. For
                    // example, with a ratio of 0.05 a 9.0px stroke gives 0.5 and is kept, while a
                    // 6.0px stroke gives 0.3 and is rejected with a toast.
                    if (mCurrentWallPath != null) {
                        if (calcWallLength(length) >= 0.5) {
                            updateWallPath(mTouchDownX, mTouchDownY, mEndX, mEndY);
                            mWallPathList.add(mCurrentWallPath);
                        } else {
                            // 提示墙体长度不足
                            Toast.makeText(mContext, R.string.roomba_wall_shortest_length, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Each finished drawing gesture, even a rejected one, closes drawing again and
                    // notifies the listener.
                    isDrawWallFinish = true;
                    if (null != onDrawWallFinishedListener) {
                        onDrawWallFinishedListener.onDrawWallFinished();
                    }
                }
                invalidate();
                // The up handler calls this for its warning toast alone. Its return value does not
                // undo the new wall.
                checkWallValid();
                // Clearing the in-progress wall here stops onDraw from drawing it a second time on
                // top of the stored copy.
                mCurrentWallPath = null;
                WALL_EDIT_STATE = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // The grabbed wall was removed on down, so on cancel the original object is put
                // back at its old index.
                if (WALL_EDIT_STATE) {
                    // 手势取消：把原墙放回原位置
                    mWallPathList.add(moveWallIndex, mWallPathOld);
                }
                mCurrentWallPath = null;
                WALL_EDIT_STATE = false;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * 判断封墙是否合法可用
     */
    public boolean checkWallValid() {
        // Checks against the robot use a 3.5 distance and against the dock 14. The robot is
        // checked first, so when both are hit only the robot toast shows.
        int index1 = isInWallRegion(mRobotLocation[0], mRobotLocation[1], 3.5f);
        int index2 = isInWallRegion(mChargeLocation[0], mChargeLocation[1], 14f);
        if (index1 != -1) {
            Toast.makeText(mContext, R.string.roomba_wall_contain_robot, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (index2 != -1) {
            Toast.makeText(mContext, R.string.roomba_wall_contain_charge, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 重新设置 伪墙 位置
     */
    private void setCurrentWallPathCoordinate(float startX, float startY, float endX, float endY) {
        // The icon position is stored as the end point minus half the unscaled icon size.
        if (null != mCurrentWallPath) {
            mCurrentWallPath.setStartX(startX);
            mCurrentWallPath.setStartY(startY);
            mCurrentWallPath.setEndX(endX);
            mCurrentWallPath.setEndY(endY);
            mCurrentWallPath.setIconX(calcIconX(endX));
            mCurrentWallPath.setIconY(calcIconY(endY));
        }
    }

    /**
     * 判断坐标在删除按钮的区域么
     */
    private int isInRemoveWallCorner(float x, float y) {
        for (int i = 0; i < mWallPathList.size(); i++) {
            // This is the icon size on screen after the 1/mTempScale scale used in changeMatrix.
            // For example, a 40px icon at scale 2 gives wh = 20, and the test point is the end
            // minus 10.
            float wh = (float) mBitmapDelete.getWidth() / mTempScale;
            float deleteCornerX = mWallPathList.get(i).getEndX() - wh / 2;
            float deleteCornerY = mWallPathList.get(i).getEndY() - wh / 2;
            double sqrt = Math.sqrt((float) Math.pow(x - deleteCornerX, 2.0) + (float) Math.pow(y - deleteCornerY, 2.0));
            // The hit radius is 1.5 times the scaled icon size, 30 in the example above. The
            // lowest matching index wins.
            if (sqrt <= wh * 1.5) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 判断点是否在墙体范围内， 并吧那个墙进行进行选中点击的是哪面墙执行移动操作
     */
    private int isInWallRegion(float x, float y, float thickness) {
        // Returns the first wall, in list order, whose Utils.pointToLine result for the point is
        // below thickness, or -1 if there is none.
        for (int i = 0; i < mWallPathList.size(); i++) {
            // 点到直线的距离
            double result = Utils.pointToLine(mWallPathList.get(i).getStartX(), mWallPathList.get(i).getStartY(),
                    mWallPathList.get(i).getEndX(), mWallPathList.get(i).getEndY(), x, y);
            if (result < thickness) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取墙长度
     */
    private float getWallLength(WallPath wallPath) {
        // Pixel distance between the endpoints, rounded to one decimal, then converted. For
        // example, (0,0) to (30,40) gives 50.0, and a 0.05 ratio gives 2.5.
        return calcWallLength(Math.round(Math.sqrt(
                (float) Math.pow(wallPath.getStartX() - wallPath.getEndX(), 2) + (float) Math.pow(wallPath.getStartY() - wallPath.getEndY(), 2)) * 10) / 10f);
    }

    /**
     * 计算墙长度
     */
    private float calcWallLength(float length) {
        // 按地图宽度比例换算为真实长度，保留一位小数
        return Math.round(length * mMapWidthRatio * 10) / 10f;
    }

    /**
     * 计算删除按钮icon 位置
     */
    private float calcIconX(float x) {
        // The integer division halves the icon's pixel width before subtracting.
        return x - mBitmapDelete.getWidth() / 2;
    }

    private float calcIconY(float y) {
        return y - mBitmapDelete.getHeight() / 2;
    }
    /**
     * 处理 matrix 矩阵变换
     */
    private void changeMatrix(WallPath wallPath) {
        changeMatrix();
        // 动态适配墙， 删除按钮的大小
        mDeleteMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        // Scaling by 1/mTempScale and then shifting by half the scaled size centres the icon on
        // the wall's end point. For example, a 40px icon at scale 2 is drawn 20px wide with its
        // corner at end - 10.
        mDeleteMatrix.postTranslate(wallPath.getEndX() - (mBitmapDelete.getWidth() / 2) / mTempScale, wallPath.getEndY() - (mBitmapDelete.getHeight() / 2) / mTempScale);
    }

    /**
     * Adds nothing to the base behaviour. It is called first from the wall overload above.
     */
    @Override
    protected void changeMatrix() {
        super.changeMatrix();
    }

    // endregion ------------------------------ 绘制操作 ---------------------------
    // region ------------------------------ 公共方法 ---------------------------
    public void setPath(List<PathBean> pathBeans) {
        // The list is stored as given, and the redraw shows it at once.
        mPathBeanList = pathBeans;
        invalidate();
    }

    /**
     * 对底图进行更新
     */
    public void updateMap(byte[] mapByte) {
        if (mapByte != null) {
            // The view size does not change here, so onSizeChanged will not run again. The
            // centring offsets are therefore recomputed after the new bitmap is set up. A null
            // array leaves the current map untouched.
            mBitmapSrc = Utils.getBitmapByBytesArr(mapByte);
            init();
            mCenterLeft = (mViewWidth - mBitmapWidth) / 2f;
            mCenterTop = (mViewHeight - mBitmapHeight) / 2f;
            invalidate();
        }
    }

    /**
     * Returns the live list, so a caller's changes affect what is drawn and hit-tested.
     */
    public List<WallPath> getWallPathList() {
        return mWallPathList;
    }

    public void setIsDrawWallFinish(boolean isDrawWallFinish) {
        // Passing false allows exactly one new wall. The field is static, so every instance sees
        // the change.
        CustomWallView.isDrawWallFinish = isDrawWallFinish;
    }

    public void setOnDrawWallFinishedListener(onDrawWallFinishedListener onDrawWallFinishedListener) {
        this.onDrawWallFinishedListener = onDrawWallFinishedListener;
    }

    /*--------------- interface -------------------*/

    /**
     * 画墙完成 回调
     */
    public interface onDrawWallFinishedListener {
        /**
         * Called on up after each drawing gesture, whether the wall was kept or rejected for being
         * too short.
         */
        void onDrawWallFinished();
    }


    /*--------------- set -------------------*/
    public void setEditCallback(CustomWallView.onEditCallback onEditCallback) {
        // onEdit is called on delete, on grabbing a wall and on starting a new wall. In the
        // new-wall case it fires before the five-wall limit is checked.
        this.onEditCallback = onEditCallback;
    }

    /**
     * 创建 该接口主要是为了 编辑虚拟墙，禁区的时候，通过回调对其他功能进行隔离对用户事件的响应
     */
    public interface onEditCallback {
        /**
         * Called on touch-down before an edit starts, so the listener can react before the wall
         * list changes.
         */
        void onEdit();
    }

}
