/*
 * Lets the user place, drag, resize, rename and delete up to five rectangular cleaning regions on
 * a map bitmap, drawn above forbidden zones, walls and the cleaning path. Touch input goes through
 * onTouchEvent: a down event hit-tests the region list, which also selects a region by setting the
 * shared static index, corner array and rename array. Later move events change that selected
 * corner array, and onDraw then repaints every region from the list. Corner arrays keep the order
 * top-left, top-right, bottom-left, bottom-right. Widths and heights are converted from pixels to
 * map units with the inherited map ratios.
 */
package com.xg.roomba.device.views.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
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
 * 描述：划区自定义view
 */
public class CustomRegionView extends Base690CustomView {
    /**
     * Multiplier for the minimum handle size; with the value 1, RECT_MIN_HEIGHT comes out as 10.
     */
    private int mScale = 1;                                                       //矩形最小尺寸的倍率

    private Rect mTextRect;                                                             //获取文字尺寸的矩形
    private int   mTextWidth;                                                           //文字宽度
    private int   mTextHeight;                                                          //文字高度

    private int mViewWidth;
    private int mViewHeight;

    private String mCurrentRegionName;                                                  //当前矩形名字
    /**
     * These initial values are computed before any size is known; addRegion recomputes both before
     * it uses them.
     */
    private float mCurrentRectWidth = mViewWidth / 3 / mTempScale;                      //矩形的宽度-刚添加时，初始三分之一屏宽
    private float mCurrentRectHeight = 3 * mCurrentRectWidth / 4;                       //矩形的高度 -刚添加时，初始四分之三矩形宽（mViewWidth/3）

    private float mLeftTopX, mLeftTopY, mRightBottomX, mRightBottomY;                   //左上角和右下角的坐标
    private float mOffsetX, mOffsetY;                                                   //x轴和y轴的偏移量
    private float mLastX, mLastY;                                                       //上一次触摸点坐标
    private float mZoomX, mZoomY;                                                       //缩放时限制在地图范围内的触摸点坐标

    /**
     * Edge band and minimum side, in view pixels, used by getZoomState and
     * updateFourCornerCoordinates; 1 * 10 = 10.
     */
    private int    RECT_MIN_HEIGHT = (int) mScale * 10;                                 //矩形的最小高度

    /**
     * Static, so it is shared by every instance of this view; -1 means nothing is selected, and
     * drawRegion then draws no regions at all.
     */
    private static     int mCurrentRectIndex          = -1;                                 //最大和最小范围内，当前拖动矩形的序号
    /**
     * true means a drag moves the whole rectangle; false, set when the down event hits the
     * bottom-right zoom handle, means a drag resizes it.
     */
    private static     boolean MOVE_OR_ZOOM_STATE = true;                               //手势状态，move或者zoom
    /**
     * Set by getZoomState on each resize move and read by updateFourCornerCoordinates; in that
     * method state 1 leaves all corners unchanged.
     */
    private static     int  ZOOM_STATE;                                                 //缩放状态：0默认，1整体拖动，2左上角，3左边，4上边
    /**
     * When false, the selected region is drawn like the others, with no highlighted border and no
     * size label.
     */
    private static     boolean REGION_EDIT_STATE = true;                                //区域是否编辑状态

    private Paint    mPaintRectSelectedDesh;                                            //选中矩形边框 画笔
    private float mRectSelectedDeshWidth;                                               //选中矩形边框线宽度
    private float mCenterLeft;
    private float mCenterTop;

    private List<RectPath> mRectPathTempList;

    private RectPath mCurrentRect;
    /**
     * Holds the selected region for one drawRegion pass so it can be drawn last, on top of the
     * others; it is cleared after that.
     */
    private RectPath mTempPath;
    private String mTempRegionName;
    private float mRegionWidth;
    private float mRegionHeight;
    /**
     * Scratch corner array filled by setRectParam; drawRectByCoordinate and changeMatrix read it,
     * so setRectParam must run before either of them.
     */
    private float[][] mTempFourCornerPositions = new float[4][2];
    /**
     * Corner array of the selected region; isInsideRect points it at the hit region's own returned
     * array, so move and resize steps change that array.
     */
    private static float[][] mCurrentFourCornerPositions;
    private static float[][] mCurrentRenamePositions;
    private float[][] mTempRenamePositions = new float[2][2];

    private PathEffect mPathEffect;
    /**
     * Dash phases: unselected borders always use 0, while the selected border phase switches
     * between 1 and 2 in drawRegion.
     */
    private float mDeshOffset = 0;
    private float mDeshSelectedOffset = 1;
    /**
     * While a finger is down, the selected border dash is not animated and no delayed handler
     * message is queued.
     */
    private boolean IS_TOUCH_DOWN = false;

    /**
     * Each matrix scales its icon by 1 / mTempScale and places it on a corner; changeMatrix
     * rebuilds all of them before every icon draw.
     */
    private Matrix mDeleteMatrix = new Matrix();
    private Matrix mZoomMatrix = new Matrix();
    private Matrix mEditMatrix = new Matrix();
    private Matrix mTextMatrix = new Matrix();

    /**
     * 重写父构造方法
     */
    public CustomRegionView(Context context, Bitmap bitmap) {
        super(context);
    }

    /**
     * 重写父构造方法
     */
    public CustomRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取划区path列表
     */
    public List<RectPath> getRectPathList() {
        return mRectPathList;
    }

    /**
     * 重写父类initPaint方法，加入新画笔
     */
    @Override
    protected void initPaint() {
        super.initPaint();

        mRectSelectedDeshWidth = dp2px(1);                                              //画笔随比例值设置
        mPaintRectSelectedDesh = new Paint();
        mPaintRectSelectedDesh.setColor(getResources().getColor(R.color.color_7098ba));//设置画笔颜色
        mPaintRectSelectedDesh.setStrokeWidth(mRectSelectedDeshWidth);//设置画笔宽度
        mPaintRectSelectedDesh.setStrokeCap(Paint.Cap.ROUND);        //设置画笔结束笔触为圆角
        mPaintRectSelectedDesh.setStyle(Paint.Style.STROKE);         //设置只有边框绘制
        mPaintRectSelectedDesh.setAntiAlias(true);                   //开启抗锯齿

        // The rectangle is still empty here, so both sizes are 0 until getTextBounds fills it in
        // drawRegion or addRegion.
        mTextRect = new Rect();
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();

        //各画笔尺寸设置
        setPaintSizeByScale();
    }

    /**
     * 重写父类initOther方法，加入新声明的变量
     */
    @Override
    protected void initOther() {
        super.initOther();

        if (mRectPathTempList == null) {
            mRectPathTempList = new ArrayList<>();
        }
    }

    /**
     * 根据scale设置各画笔参数
     */
    @Override
    protected void setPaintSizeByScale() {
        super.setPaintSizeByScale();

        // dp2px divides by mTempScale, so the stroke width has to be recomputed whenever the scale
        // changes.
        mRectSelectedDeshWidth = dp2px(1);
        mPaintRectSelectedDesh.setStrokeWidth(mRectSelectedDeshWidth);
    }

    /**
     * 设置缩放
     *
     * @param scale
     */
    @Override
    public void setTempScale(float scale) {
        // The parent updates the scale first; only then does setPaintSizeByScale see the new
        // value.
        super.setTempScale(scale);
        setPaintSizeByScale();
        invalidate();
    }

    /**
     * 重写测量方法，尺寸设为地图bitmap大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measured size of the view is forced to the bitmap size, whatever size the parent
        // offered.
        setMeasuredDimension(mBitmapWidth, mBitmapHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mViewWidth = w;
        mViewHeight = h;
        // Fresh arrays replace the shared selection arrays, so after a resize they no longer point
        // at any region's own arrays.
        mCurrentFourCornerPositions = new float[4][2];
        mCurrentRenamePositions = new float[2][2];

        // Centers the bitmap in the view; a 1080-wide view with a 1000-wide bitmap gives 40. When
        // the view matches the bitmap, the offset is 0.
        mCenterLeft = (mViewWidth - mBitmapWidth) / 2.0F;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2.0F;
    }

    /**
     * 绘制方法
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layers are drawn bottom to top: map, forbidden zones, walls, cleaning path, regions,
        // then charger and location markers above the regions.
        canvas.drawBitmap(mBitmapSrc, mCenterLeft, mCenterTop, mPaintBg);   //绘制bitmap

        drawForbidden(canvas);
        drawWall(canvas);    //墙壁
        drawPath(canvas);
        drawRegion(canvas);
        drawCharge(canvas);
        drawLocation(canvas);
        drawLocationAnim(canvas);
    }

    /**
     * 画矩形区域
     *
     * @param canvas
     */
    private void drawRegion(Canvas canvas) {
        // Nothing is drawn until a region has been selected or added, because an index of -1 fails
        // this test.
        if (mRectPathList != null && mRectPathList.size() > 0 && mCurrentRectIndex >= 0) {
            mCurrentRect = mRectPathList.get(mCurrentRectIndex);
            mCurrentRegionName = getRegionNameStr(mCurrentRect.getRegionIndex(),mCurrentRect.getRegionName());
            mCurrentFourCornerPositions = mCurrentRect.getFourCornerPosition();
            mPaintText.getTextBounds(mCurrentRegionName, 0, (mCurrentRegionName.length()), mTextRect);  //文字矩形尺寸
            mTextWidth = mTextRect.width();
            mTextHeight = mTextRect.height();

            // The name hit box runs from the top-left x to x plus the text width, and vertically
            // from top minus the text height to top minus mTextBottom, where the baseline sits.
            mCurrentRenamePositions[0][0] = mCurrentFourCornerPositions[0][0];
            mCurrentRenamePositions[0][1] = mCurrentFourCornerPositions[0][1] - mTextBottom;
            mCurrentRenamePositions[1][0] = mCurrentFourCornerPositions[0][0] + mTextWidth;
            mCurrentRenamePositions[1][1] = mCurrentFourCornerPositions[0][1] - mTextHeight;
            mCurrentRect.setRenamePosition(mCurrentRenamePositions);

            for (RectPath path : mRectPathList) {
                setRectParam(path);

                // The selected region in edit state is deferred; every other region gets a fill
                // and a 6/6 dp dashed border in this loop.
                if (REGION_EDIT_STATE && mCurrentRectIndex == mRectPathList.indexOf(path)) {
                    mTempPath = path;
                } else {
                    mPathEffect = new DashPathEffect(new float[]{dp2px(6), dp2px(6)}, mDeshOffset);
                    mPaintRectDesh.setPathEffect(mPathEffect);
                    drawRectByCoordinate(canvas, mPaintRectFill);
                    drawRectByCoordinate(canvas, mPaintRectDesh);
                }

                // Icons and name are drawn for every region here; the deferred region is drawn
                // again afterwards, this time with its size label.
                drawIconAndText(canvas, false);
            }

            if (mTempPath != null) {
                if (!IS_TOUCH_DOWN) {
                    // Selected border uses a 5/4 dp dash whose phase switches on each frame: |1 -
                    // 3| = 2, then |2 - 3| = 1.
                    mPathEffect = new DashPathEffect(new float[]{dp2px(5), dp2px(4)}, mDeshSelectedOffset);
                    mPaintRectSelectedDesh.setPathEffect(mPathEffect);
                    mDeshSelectedOffset = Math.abs(mDeshSelectedOffset - 3);
                    // Removing any pending message first leaves at most one delayed message 1
                    // queued, 500 ms after this frame.
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }
                setRectParam(mTempPath);
                drawRectByCoordinate(canvas, mPaintRectSelectedDesh);
                drawIconAndText(canvas, true);
                mTempPath = null;
            }
        }
    }

    private void drawForbidden(Canvas canvas){
        if (mForbiddenPathList != null && mForbiddenPathList.size()>0){
            for (RectPath path : mForbiddenPathList){
                mTempForbiddenName = path.getRegionName();
                // Each forbidden zone's name baseline is moved to mTextBottom above its rectangle
                // top before the name is drawn.
                path.getRenamePosition()[0][1] = path.getRectF().top - mTextBottom;
                canvas.drawRect(path.getRectF(),mPaintForbiddenFill);
                canvas.drawRect(path.getRectF(),mPaintForbiddenDesh);
                canvas.drawText(mTempForbiddenName,path.getRenamePosition()[0][0],path.getRenamePosition()[0][1],mPaintText);
            }
        }
    }

    //画墙壁
    private void drawWall(Canvas canvas) {
        if (mWallPathList != null && mWallPathList.size() > 0) {
            for (WallPath path : mWallPathList) {
                canvas.drawLine(path.getStartX(), path.getStartY(), path.getEndX(), path.getEndY(), mPaintWall);
            }
        }
    }


    /**
     * 按当前四角坐标绘制矩形
     *
     * @param canvas
     * @param rectPath 画笔
     */
    private void drawRectByCoordinate(Canvas canvas, Paint rectPath) {
        // Uses only the top-left and bottom-right corners, index 0 and index 3.
        canvas.drawRect(mTempFourCornerPositions[0][0], mTempFourCornerPositions[0][1], mTempFourCornerPositions[3][0], mTempFourCornerPositions[3][1], rectPath);
    }

    /**
     * Loads one region into the shared scratch fields that drawRectByCoordinate, changeMatrix and
     * drawIconAndText all read.
     */
    private void setRectParam(RectPath rectPath) {
        mTempFourCornerPositions = rectPath.getFourCornerPosition();
        mTempRenamePositions = rectPath.getRenamePosition();
        mTempRegionName = getRegionNameStr(rectPath.getRegionIndex(), rectPath.getRegionName());
        mRegionWidth = rectPath.getRectWidth();
        mRegionHeight = rectPath.getRectHeight();
    }

    /**
     * 绘制rect中 删除图标  编辑图标  名称.以及 长宽
     * @param canvas 画布
     * @param isShowWH 是否绘制长宽字样
     */
    private void drawIconAndText(Canvas canvas, boolean isShowWH) {
        // The delete icon is centered on the top-right corner, the zoom icon on the bottom-right
        // corner, and the edit icon just right of the name.
        changeMatrix();
        canvas.drawBitmap(mBitmapDelete, mDeleteMatrix, mPaintBg);
        canvas.drawBitmap(mBitmapZoom, mZoomMatrix, mPaintBg);
        canvas.drawBitmap(mBitmapEdit, mEditMatrix, mPaintBg);
        canvas.drawText(mTempRegionName, mTempRenamePositions[0][0], mTempRenamePositions[0][1], mPaintText);       //名字

        if (isShowWH){
            // For example, a width of 2.5 and a height of 1.9 give "2.5m*1.9m". It is drawn at the
            // bottom-left corner, shifted down by the font ascent so the text top touches the
            // corner.
            String wh = mRegionWidth + "m" + "*" + mRegionHeight + "m";
            canvas.drawText(wh, mTempFourCornerPositions[2][0], mTempFourCornerPositions[2][1] - mFontMetrics.ascent, mPaintText);     //偏移到文字左下角
        }
    }

    /**
     * 添加划区矩形
     */
    public void addRegion() {
        // Edit state is turned on before the limit check, so it stays on even when no region is
        // added.
        REGION_EDIT_STATE = true;

        // At most five regions: with five already in the list, only a toast is shown.
        if (mRectPathList.size() >= 5) {
            Toast.makeText(mContext, R.string.roomba_region_upper_limit_string, Toast.LENGTH_SHORT).show();
            return;
        }

        // mViewWidth / 3 is integer division; a 1000-pixel view at scale 1 gives 333 wide and 3 *
        // 333 / 4 = 249.75 high.
        mCurrentRectWidth = mViewWidth / 3 / mTempScale;
        mCurrentRectHeight = 3 * mCurrentRectWidth / 4;

        //坐标偏移和添加都要考虑zoom后的实际值
        float offsetLeft = (mViewWidth - mCurrentRectWidth) / 2 - getTranslationX() / mTempScale;
        float offsetTop = (mViewHeight - mCurrentRectHeight) / 2 - getTranslationY() / mTempScale;

        //四个角
        float[][] fourCornerPositions = new float[4][];
        // Corner order is top-left, top-right, bottom-left, bottom-right; every other method
        // relies on this order.
        fourCornerPositions[0] = new float[]{offsetLeft, offsetTop};
        fourCornerPositions[1] = new float[]{offsetLeft + mCurrentRectWidth, offsetTop};
        fourCornerPositions[2] = new float[]{offsetLeft, offsetTop + mCurrentRectHeight};
        fourCornerPositions[3] = new float[]{offsetLeft + mCurrentRectWidth, offsetTop + mCurrentRectHeight};
        mCurrentFourCornerPositions = fourCornerPositions;

        //名称
        String name = getContext().getString(R.string.roomba_region_unnamed);
        // Region numbers start at 1; the label drawn on screen is number, dot, name, as built by
        // getRegionNameStr.
        int regionIndex = mRectPathList.size()+1;
        String regionNameStr = getRegionNameStr(regionIndex,name);

        mPaintText.getTextBounds(regionNameStr, 0, (regionNameStr.length()), mTextRect);  //文字矩形尺寸
        mTextWidth = mTextRect.width();
        mTextHeight = mTextRect.height();

        //重命名位置
        mCurrentRenamePositions = new float[2][2];
        // Same rename hit box layout as in drawRegion, computed now so the new region can be
        // hit-tested before its first draw.
        mCurrentRenamePositions[0][0] = mCurrentFourCornerPositions[0][0];
        mCurrentRenamePositions[0][1] = mCurrentFourCornerPositions[0][1] - mTextBottom;
        mCurrentRenamePositions[1][0] = mCurrentFourCornerPositions[0][0] + mTextWidth;
        mCurrentRenamePositions[1][1] = mCurrentFourCornerPositions[0][1] - mTextHeight;

        RectPath newRect = new RectPath();
        newRect.setFourCornerPosition(mCurrentFourCornerPositions);
        newRect.setRenamePosition(mCurrentRenamePositions);
        newRect.setRectWidth(calcRectWidth(mCurrentRectWidth));
        newRect.setRectHeight(calcRectHeight(mCurrentRectHeight));
        newRect.setRegionName(name);
        newRect.setRegionIndex(regionIndex);

        mRectPathList.add(newRect);
        // The new region becomes the selection, and any pending dash message is dropped until the
        // next draw queues one.
        mCurrentRectIndex = mRectPathList.size() - 1;
        mHandler.removeMessages(1);
        invalidate();
    }

    /**
     * 删除划区矩形
     */
    public void removeRegion() {
        // Precondition: mCurrentRectIndex must be a valid index; isInsideRect sets it during the
        // same down event that reaches this method.
        mRectPathList.remove(mCurrentRectIndex);
        if (mRectPathList.size() > 0) {
            // The last remaining region is selected after a removal.
            mCurrentRectIndex = mRectPathList.size() - 1;
            mCurrentRenamePositions = mRectPathList.get(mCurrentRectIndex).getRenamePosition();
            // Renumbers the remaining regions 1..n, so removing region 2 of 3 turns region 3 into
            // region 2.
            for (RectPath rectf : mRectPathList){
                rectf.setRegionIndex(mRectPathList.indexOf(rectf)+1);
            }
        } else {
            mCurrentRenamePositions = null;
        }
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return addRegionOrNormalTouchEvent(event, event.getX(), event.getY());
    }

    /**
     * 手势监听，划区状态下 移动或缩放矩形
     *
     * @param event
     * @return 是否消费该事件
     */
    private boolean addRegionOrNormalTouchEvent(MotionEvent event, float currentX, float currentY) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(DeviceConstants.TAG, "ACTION_DOWN");
                // isInsideRect both hit-tests and selects, so every check below works on the
                // region just hit.
                if (isInsideRect(currentX, currentY) == -1) {
                    Log.d(DeviceConstants.TAG, "outside");
                    REGION_EDIT_STATE = false;
                    invalidate();
                    // Returning false for a down event means this view gets no further events of
                    // the gesture, so a tap outside does not start a drag.
                    return false;
                }

                IS_TOUCH_DOWN = true;
                // The delete handle is tested before the rename and zoom handles, so a tap there
                // only removes the region and ends the gesture.
                if (isInRemoveRectCorner(currentX, currentY, mCurrentFourCornerPositions)) {
                    removeRegion();
                    IS_TOUCH_DOWN = false;
                    return false;
                }

                // After a rename tap the gesture still goes on, so a drag that begins on the name
                // also moves the region.
                if (isInRenameCorner(currentX, currentY, mCurrentRenamePositions)) {
                    showAlertDialog();
                }

                REGION_EDIT_STATE = true;
                Log.d(DeviceConstants.TAG, "inside");

                // Only a down event on the bottom-right handle switches to resize mode; the up or
                // cancel event switches back to move mode.
                if (isInZoomCorner(currentX, currentY, mCurrentFourCornerPositions)) {
                    MOVE_OR_ZOOM_STATE = false;
                }

                mLastX = currentX;
                mLastY = currentY;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                Log.d(DeviceConstants.TAG, "ACTION_MOVE");
                // The offset is the change since the last event, not since the down event, because
                // mLastX and mLastY are updated after each move.
                mOffsetX = currentX - mLastX;
                mOffsetY = currentY - mLastY;
                if (MOVE_OR_ZOOM_STATE) {
                    //移动矩形
                    getBoundaryOffset(currentX, currentY);
                    for (int i = 0; i < mCurrentFourCornerPositions.length; i++) {
                        mCurrentFourCornerPositions[i][0] += mOffsetX;
                        mCurrentFourCornerPositions[i][1] += mOffsetY;
                    }
                } else {
                    //缩放矩形
                    getZoomState(currentX, currentY);                                       //获取缩放状态，以及缩放边或角的左上角坐标
                    getBoundaryOffset(currentX, currentY);                                  //四周
                    updateFourCornerCoordinates(mZoomX, mZoomY);
                    updateBorderLength();
                }
                invalidate();
                mLastX = currentX;
                mLastY = currentY;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d(DeviceConstants.TAG, "ACTION_UP");
                // Clearing the touch flag lets the next draw start the dash animation again.
                IS_TOUCH_DOWN = false;
                MOVE_OR_ZOOM_STATE = true;
                invalidate();
                // The result is not used here; an invalid region only produces a toast.
                checkRegionValid();
                break;
        }
        return true;
    }

    /**
     * 检测是否处于禁区内,若是，toast提醒
     *
     * @return 是否有效
     */
    public boolean checkRegionValid() {
        if (mForbiddenPathList != null && mForbiddenPathList.size() > 0) {
            for (RectPath rect : mForbiddenPathList) {
                RectF forbiddenPath = rect.getRectF();
                // False only when the selected rectangle lies wholly inside a forbidden zone; a
                // region inside 0..100 with a zone 0..200 fails, while partial overlap passes.
                if (mCurrentFourCornerPositions[0][0] >= forbiddenPath.left && mCurrentFourCornerPositions[0][1] >= forbiddenPath.top
                        && mCurrentFourCornerPositions[3][0] <= forbiddenPath.right && mCurrentFourCornerPositions[3][1] <= forbiddenPath.bottom) {
                    Toast.makeText(mContext, R.string.roomba_rigion_in_forbidden, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 重命名dialog弹框
     */
    private void showAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.roomba_pop_for_rename, null);
        final TextView sureButton = view.findViewById(R.id.tv_rename_sure_btn);
        final TextView cancelButton = view.findViewById(R.id.tv_rename_cancel_btn);
        final EditText etName = view.findViewById(R.id.et_rename_for_region);

        final Dialog dialog = builder.create();
        dialog.show();
        // The content view is set after show(), on the dialog window, with a transparent
        // background behind the inflated layout.
        dialog.getWindow().setBackgroundDrawableResource(R.color.color_00000000);
        dialog.getWindow().setContentView(view);
        // Clearing this flag lets the EditText inside the custom view receive the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceName = etName.getText().toString();
                // Empty input and names rejected by BaseUtil.checkDeviceName keep the dialog open
                // with a toast; only a valid name closes it.
                if (!TextUtils.isEmpty(deviceName)) {
                    if (BaseUtil.checkDeviceName(deviceName)) {
                        // The index is read when the button is tapped, so it names whichever
                        // region is selected at that moment.
                        mRectPathList.get(mCurrentRectIndex).setRegionName(deviceName);
                        dialog.dismiss();
                        invalidate();
                    } else {
                        Toast.makeText(mContext, R.string.roomba_rename_invalidate, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.roomba_region_input_name_remind, Toast.LENGTH_SHORT).show();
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

    private void getBoundaryOffset(float currentX, float currentY) {
        if (MOVE_OR_ZOOM_STATE) {
            //边界拦截处理
            if (mCurrentFourCornerPositions[0][0] + mOffsetX <= 0 || mCurrentFourCornerPositions[1][0] + mOffsetX >= mBitmapWidth) {
                mOffsetX = 0;
            }
            if (mCurrentFourCornerPositions[0][1] + mOffsetY <= 0 || mCurrentFourCornerPositions[2][1] + mOffsetY >= mBitmapHeight) {
                mOffsetY = 0;
            }
        } else {
            //单边和四角拦截处理
            if (currentX >= mBitmapWidth) {
                mZoomX = mBitmapWidth;
            } else {
                mZoomX = currentX;
            }
            if (currentY >= mBitmapHeight) {
                mZoomY = mBitmapHeight;
            } else {
                mZoomY = currentY;
            }
        }
    }

    private void updateBorderLength() {
        mLeftTopX = mCurrentFourCornerPositions[0][0];
        mLeftTopY = mCurrentFourCornerPositions[0][1];
        mRightBottomX = mCurrentFourCornerPositions[3][0];
        mRightBottomY = mCurrentFourCornerPositions[3][1];
        // Squaring then taking the root gives the absolute side length, rounded to one decimal:
        // 123.46 becomes 123.5.
        float width_2 = (float) Math.pow(mRightBottomX - mLeftTopX, 2);
        float height_2 = (float) Math.pow(mRightBottomY - mLeftTopY, 2);
        float width = (float) Math.round(Math.sqrt(width_2) * 10) / 10;
        float height = (float) Math.round(Math.sqrt(height_2) * 10) / 10;
        mCurrentRectWidth = width;
        mCurrentRectHeight = height;

        // mCurrentRect is set by drawRegion, so this relies on a draw after the selection changed;
        // the invalidate in the down event arranges that.
        mCurrentRect.setRectWidth(calcRectWidth(mCurrentRectWidth));
        mCurrentRect.setRectHeight(calcRectHeight(mCurrentRectHeight));
    }

    /**
     * 边界判断,获取矩形整体或是矩形边角拖动状态
     *
     * @param x
     * @param y
     */
    private void getZoomState(float x, float y) {
        mLeftTopX = mCurrentFourCornerPositions[0][0];
        mLeftTopY = mCurrentFourCornerPositions[0][1];

        // Classification relative to the current top-left: a touch left of it or above it gives 1,
        // and otherwise a 10-pixel band along each top-left edge decides the state.
        if (x < mLeftTopX || y < mLeftTopY) {
            ZOOM_STATE = 1;                                                             //整体拖动
        } else if ((x >= mLeftTopX && x < mLeftTopX + RECT_MIN_HEIGHT) && (y >= mLeftTopY && y < mLeftTopY + RECT_MIN_HEIGHT)) {
            ZOOM_STATE = 2;                                                             //左上角
        } else if (x >= mLeftTopX && x < mLeftTopX + RECT_MIN_HEIGHT) {
            ZOOM_STATE = 3;                                                             //左边
        } else if (y >= mLeftTopY && y < mLeftTopY + RECT_MIN_HEIGHT) {
            ZOOM_STATE = 4;                                                             //上边
        } else {
            ZOOM_STATE = 0;                                                             //默认
        }
    }

    private void updateFourCornerCoordinates(float x, float y) {
        // State 2 shrinks the rectangle to the minimum 10 by 10 square at the top-left.
        if (ZOOM_STATE == 2) {
            mCurrentFourCornerPositions[3][0] = mLeftTopX + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[3][1] = mLeftTopY + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[1][0] = mLeftTopX + RECT_MIN_HEIGHT;
            mCurrentFourCornerPositions[2][1] = mLeftTopY + RECT_MIN_HEIGHT;
        } else if (ZOOM_STATE == 3) {
            // State 3 pins the width to 10 and lets the bottom edge follow the touch; for the
            // example (105,200) the right edge becomes 110 and the bottom becomes 200.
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

    private boolean isInRenameCorner(float x, float y, float[][] renamePosition) {
        boolean isInRename = false;
        if (renamePosition != null) {
            float mLeftCornerX = renamePosition[0][0];
            // rename[0][1] is top minus mTextBottom, so adding it back makes the lower edge of the
            // hit box the rectangle top.
            float mLeftCornerY = renamePosition[0][1] + mTextBottom;                      //增加文字底部，使触摸重命名占位较大
            float mRightCornerX = renamePosition[1][0] + (mBitmapEdit.getWidth() / mTempScale);    //再增加Edit图标宽度，点击名称与点击编辑图标逻辑一致
            float mRightCornerY = renamePosition[1][1] ;

            // Strict bounds, so a point exactly on the box edge does not count.
            if (x > mLeftCornerX && x < mRightCornerX && y > mRightCornerY && y < mLeftCornerY) {
                isInRename = true;
            }
        }
        return isInRename;
    }

    private boolean isInRemoveRectCorner(float x, float y, float[][] removePositions) {
        float rightTopX = removePositions[1][0];
        float rightTopY = removePositions[1][1];
        // Circular hit area around the top-right corner with a radius of 1.5 delete-icon widths in
        // scaled units; a 40-pixel icon at scale 2 gives a radius of 30.
        return ((mBitmapDelete.getWidth() / mTempScale) * 1.5 >= Math.sqrt((float) Math.pow(x - rightTopX, 2) + (float) Math.pow(y - rightTopY, 2)));
    }

    private boolean isInZoomCorner(float x, float y, float[][] zoomPositions) {
        float zoomX = zoomPositions[3][0];
        float zoomY = zoomPositions[3][1];
        // The radius comes from the delete icon width as well, centered on the bottom-right
        // corner.
        return ((mBitmapDelete.getWidth() / mTempScale) * 1.5 >= Math.sqrt((float) Math.pow(x - zoomX, 2) + (float) Math.pow(y - zoomY, 2)));
    }

    /**
     * 判断点击点是否在矩形内部以及矩形上，返回在内部被点击到的矩形index
     *
     * @param x
     * @param y
     * @return 矩形index，未点击到返回-1
     */
    public int isInsideRect(float x, float y) {
        if (mRectPathList != null) {
            for (RectPath rectf : mRectPathList) {
                float[][] currentFourCornerPositions = rectf.getFourCornerPosition();
                float[][] currentRenamePositions = rectf.getRenamePosition();

                boolean isInCurrentRect = Utils.isInRect(x, y, currentFourCornerPositions);

                // Regions are checked in list order and the first match wins, so with overlapping
                // regions the earlier one is selected.
                if (isInCurrentRect
                        || isInRenameCorner(x, y, currentRenamePositions)
                        || isInRemoveRectCorner(x, y, currentFourCornerPositions)
                        || isInZoomCorner(x, y, currentFourCornerPositions)) {
                    int currentIndex = mRectPathList.indexOf(rectf);
                    // Hitting a handle selects the region just as a hit inside it does, so the
                    // handle checks in the down event see this region.
                    mCurrentFourCornerPositions = currentFourCornerPositions;          //点击图标的时候，也给这三个值赋值
                    mCurrentRenamePositions = currentRenamePositions;
                    mCurrentRectIndex = currentIndex;
                    return currentIndex;
                }
            }
        }
        return -1;
    }

    /**
     * dp转换px
     *
     * @param dpValue
     * @return 按当前缩放换算后的px
     */
    private float dp2px(int dpValue) {
        float px = DensityUtil.dip2px(mContext, dpValue);
        // The dp value in pixels is divided by the current scale; at scale 2, 1 dp worth 3 pixels
        // becomes 1.5.
        return px / mTempScale;
    }

    /**
     * 重写父类方法，在父类方法基础上加入新加的要拖动bitmap矩阵初始化
     */
    @Override
    protected void changeMatrix() {
        super.changeMatrix();
        mTextMatrix.setScale(1 / mTempScale, 1 / mTempScale);

        // Scale is applied first and translation second, so the translation stays in unscaled
        // coordinates; subtracting half the scaled size centers the icon on the corner.
        mDeleteMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        mDeleteMatrix.postTranslate(mTempFourCornerPositions[1][0] - (mBitmapDelete.getWidth() / 2 / mTempScale), mTempFourCornerPositions[1][1] - (mBitmapDelete.getHeight() / 2 / mTempScale));
        this.mZoomMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        this.mZoomMatrix.postTranslate(mTempFourCornerPositions[3][0] - (mBitmapZoom.getWidth() / 2 / mTempScale), mTempFourCornerPositions[3][1] - (mBitmapZoom.getHeight() / 2 / mTempScale));
        this.mEditMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        // The edit icon's left edge starts where the name text ends, and its bottom is placed on
        // the name baseline using the zoom icon height.
        this.mEditMatrix.postTranslate(mTempRenamePositions[1][0], mTempRenamePositions[0][1] - (mBitmapZoom.getHeight() / mTempScale));
    }

    private float calcRectWidth(float pix) {
        // Converts pixels to map units rounded to one decimal: 333 pixels at a ratio of 0.01 gives
        // 3.33, then 33.3, rounded to 33, then 3.3.
        return Math.round((pix * mMapWidthRatio) * 10) / 10f;
    }

    private float calcRectHeight(float pix) {
        return Math.round((pix * mMapHeightRatio) * 10) / 10f;
    }

    private String getRegionNameStr(int regionIndex,String regionName){
        // For example, 2 and "Hall" give "2.Hall".
        return regionIndex+"."+regionName;
    }

    /**
     *更新实时渲染的地图
     * @param mapBytes 新的帧图片
     */
    public void updateMap(byte[] mapBytes){
        if (mapBytes == null){
            return;
        }
        // A null frame is ignored above; otherwise the bitmap is replaced and the centering is
        // recomputed after getBitmapArg so it uses the sizes that call leaves.
        mBitmapSrc = Utils.getBitmapByBytesArr(mapBytes);
        getBitmapArg();
        mCenterLeft = (mViewWidth - mBitmapWidth) / 2.0F;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2.0F;
        invalidate();
    }
}
