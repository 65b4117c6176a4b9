/*
 * Provides the base map view that keeps the robot and charger positions, a zoom factor mTempScale
 * and the icon bitmaps, and draws the robot, the charger and a blinking locate animation. The
 * constructors call init, which runs the initBitmap, initPaint and initOther hooks in that order
 * for subclasses to extend. changeMatrix rebuilds the robot, charger and locate matrices from the
 * current positions, angle and scale, and the drawing methods read those matrices. Sizes from the
 * dp and sp helpers are divided by mTempScale, and the locate animation keeps redrawing itself
 * through mHandler until its duration passes.
 */
package com.xg.roomba.device.views.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.Utils;

public abstract class BaseCustomView extends View {
    /**
     * Message code that mHandler turns into a redraw; drawLocationAnim posts it.
     */
    protected static final int INVALIDATE = 1;
    /**
     * 默认是1
     */
    protected float mTempScale = 1;
    /**
     * 定位图标闪动时长 单位毫秒
     */
    protected float mLocationAnimDuration = 3000;
    /**
     * 自定义标尺的比例
     */
    protected float mMapWidthRatio, mMapHeightRatio, mCenterTop, mCenterLeft;
    protected boolean needDrawLocation = false;
    protected int mLocationIcon = 0;

    protected long mLocationAnimStartTime;
    protected int CURRENT_MODE = 0;
    protected Paint mPaintBg;
    protected Paint mPaintText;
    protected Bitmap mBitmapSrc, mBitmapPoint, mBitmapRobot, mBitmapLocation1, mBitmapLocation2, mBitmapLocation3,
            mBitmapDelete, mBitmapZoom, mBitmapEdit, mBitmapCharge;
    /**
     * These matrices are reused across draws. changeMatrix resets each one with setScale before
     * adding rotation and translation, so nothing accumulates between frames.
     */
    protected Matrix mPointMatrix = new Matrix(), mRobotMatrix = new Matrix(),
            mChargeMatrix = new Matrix(), mLocationMatrix = new Matrix();
    protected int mBitmapWidth, mBitmapHeight;
    protected Context mContext;
    protected float[] mChargeLocation;
    protected float[] mRobotLocation;
    protected float mRobotAngle = 0;
    protected String deviceId;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, and each
     * INVALIDATE message causes one redraw.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == INVALIDATE) {
                invalidate();
            }
            super.handleMessage(msg);
        }
    };

    public BaseCustomView(Context context) {
        super(context);
        mContext = context;
        // init calls overridable hooks before any subclass field initializers run, so subclass
        // state set in those hooks must not have initializers.
        init();
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    /**
     * 更新机器定位
     */
    public void setRobotLocation(long location) {
        // Only stores the parsed position; nothing is redrawn until the next invalidate.
        mRobotLocation = Utils.parseHex(location);
    }

    /**
     * 更新充电座定位
     */
    public void setChargeLocation(long location) {
        mChargeLocation = Utils.parseHex(location);
    }

    public int getCurrentMode() {
        return CURRENT_MODE;
    }

    public float getTempScale() {
        return mTempScale;
    }

    public void setTempScale(float tempScale) {
        mTempScale = tempScale;
    }

    public int getBitmapWidth() {
        return mBitmapWidth;
    }

    public int getBitmapHeight() {
        return mBitmapHeight;
    }

    /**
     * initOther fills in only positions that are still null, so a position set earlier by a hook
     * is kept.
     */
    protected void init() {
        initBitmap();
        initPaint();
        initOther();
    }

    protected void initOther() {
        if (mRobotLocation == null) {
            mRobotLocation = new float[2];
            //添加时默认放到地图看不见地方
            mRobotLocation[0] = -2000;
            mRobotLocation[1] = -2000;
        }
        if (mChargeLocation == null) {
            mChargeLocation = new float[2];
            mChargeLocation[0] = 0;
            mChargeLocation[1] = 0;
        }
    }

    /**
     * 初始化位图
     */
    protected void initBitmap() {
        getBitmapArg();
        mBitmapPoint = BitmapFactory.decodeResource(getResources(), R.drawable.roomba_location);
        mBitmapRobot = BitmapFactory.decodeResource(getResources(), R.drawable.icon_robot);
        mBitmapLocation1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_radai);
        mBitmapLocation2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_radaii);
        mBitmapLocation3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_radaiii);
        mBitmapDelete = BitmapFactory.decodeResource(getResources(), R.drawable.roomba_region_delete);
        mBitmapZoom = BitmapFactory.decodeResource(getResources(), R.drawable.roomba_region_edit);
        mBitmapEdit = BitmapFactory.decodeResource(getResources(), R.drawable.roomba_region_rename);
        mBitmapCharge = BitmapFactory.decodeResource(getResources(), R.drawable.icon_cdz);
    }

    /**
     * 获取背景图片参数
     */
    protected void getBitmapArg() {
        if (mBitmapSrc == null) {
            // A bitmap that is already assigned is kept and the ratios follow its size. Otherwise
            // a blank ARGB_8888 bitmap sized by the dp constants is created.
            mBitmapSrc = Bitmap.createBitmap(DeviceConstants.MAP_WIDTH_DP, DeviceConstants.MAP_HEIGHT_DP, Bitmap.Config.ARGB_8888);
        }
        mBitmapWidth = mBitmapSrc.getWidth();
        mBitmapHeight = mBitmapSrc.getHeight();
        // Map units per bitmap pixel in each direction.
        mMapWidthRatio = DeviceConstants.MAP_WIDTH / mBitmapWidth;
        mMapHeightRatio = DeviceConstants.MAP_HEIGHT / mBitmapHeight;
    }


    protected void initPaint() {
        mPaintBg = new Paint();
        mPaintBg.setDither(true);
        // 关闭滤波，不能选择，否则图像会很模糊
        mPaintBg.setFilterBitmap(false);
    }

    /**
     * 地图的左上角为原点（0，0）坐标 屏幕左上角为（0，0） 地图中的和屏幕中的坐标点不相等
     * 直接使用硬件对应坐标会导致机器图标超出地图范围。
     */
    protected void drawLocation(Canvas canvas) {
        changeMatrix();
        canvas.drawBitmap(mBitmapRobot, mRobotMatrix, mPaintBg);
    }

    /**
     * 地图的左上角为原点（0，0）坐标 屏幕左上角为（0，0） 地图中的和屏幕中的坐标不相等
     * 直接使用硬件对应坐标会导致机器图标超出地图范围。
     */
    protected void drawLocationAnim(Canvas canvas) {
        // Draws one of three frames chosen by mLocationIcon modulo 3, so counts 0, 1, 2 and 3 show
        // frames 1, 2, 3 and 1. The frame is placed by mLocationMatrix as changeMatrix last built
        // it, so drawLocation or drawCharge must run earlier in the frame for the icon to follow
        // the current robot position.
        if (needDrawLocation) {
            if (mLocationIcon % 3 == 0) {
                canvas.drawBitmap(mBitmapLocation1, mLocationMatrix, mPaintBg);//这里获取左上角顶点当前缩放比例下的实际位置
            } else if (mLocationIcon % 3 == 1) {
                canvas.drawBitmap(mBitmapLocation2, mLocationMatrix, mPaintBg);
            } else if (mLocationIcon % 3 == 2) {
                canvas.drawBitmap(mBitmapLocation3, mLocationMatrix, mPaintBg);
            }


            long time = System.currentTimeMillis();
            mLocationIcon += 1;
            Message message = mHandler.obtainMessage();
            // Base690CustomView.INVALIDATE is this same inherited constant, so mHandler matches
            // it.
            message.what = Base690CustomView.INVALIDATE;

            // Each animated draw schedules the next one 500 ms later. When the flag clears, the
            // message already queued still gives one last redraw without the animation.
            mHandler.sendMessageDelayed(message, 500);
            if (time - mLocationAnimStartTime >= mLocationAnimDuration) {
                needDrawLocation = false;
            }
        }
    }

    public void setDeviceId(String guid) {
        deviceId = guid;
    }

    /**
     * 画充电座
     */
    protected void drawCharge(Canvas canvas) {
        changeMatrix();
        canvas.drawBitmap(mBitmapCharge, mChargeMatrix, mPaintBg);
    }

    /**
     * 单位dp转成px
     *
     * @param context
     * @param dpValue
     */
    protected float dp2px(Context context, int dpValue) {
        // Converts a whole dp value to px and divides by mTempScale; at scale 2, 4 px becomes 2.
        return DensityUtil.dip2px(context, dpValue) / mTempScale;
    }

    /**
     * 单位dp转成px
     *
     * @param context
     * @param dpValue
     */
    protected float dp2HalfScalePx(Context context, int dpValue) {
        // Ignores mTempScale and always returns half the px size.
        return DensityUtil.dip2px(context, dpValue) / 2f;
    }

    /**
     * 单位dp转成px
     *
     * @param context
     * @param dpValue
     */
    protected float dp2px(Context context, float dpValue) {
        // Float variant of dp2px using DensityUtil.dip2fpx, also divided by mTempScale.
        return DensityUtil.dip2fpx(context, dpValue) / mTempScale;
    }

    /**
     * 单位sp转成px
     *
     * @param context
     * @param spValue
     */
    protected float sp2px(Context context, int spValue) {
        return DensityUtil.sp2pxf(context, spValue) / mTempScale;
    }

    public void recycleView() {
    }

    /**
     * Restarts the animation timer and drops any queued redraw, so a chain left by an earlier run
     * does not keep going alongside the new one.
     */
    public void clickLocation() {
        needDrawLocation = true;
        mLocationAnimStartTime = System.currentTimeMillis();
        mHandler.removeMessages(INVALIDATE);
        invalidate();
    }

    /**
     * Every icon is scaled by 1/mTempScale and then centered on its position. For a 40 px icon at
     * scale 2, the half width is 40/2/2 = 10, so a location x of 100 puts the left edge at 90 and
     * the 20-unit icon spans 90 to 110.
     */
    protected void changeMatrix() {
        mRobotMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        mChargeMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        mLocationMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        // The robot icon rotates by the negated angle about the center of its scaled icon before
        // it is moved. Because rotation comes first, the icon turns in place.
        mRobotMatrix.postRotate(-mRobotAngle, getIconHalfWidth(mBitmapRobot), getIconHalfHeight(mBitmapRobot));
        mRobotMatrix.postTranslate(mRobotLocation[0] - getIconHalfWidth(mBitmapRobot), mRobotLocation[1] - getIconHalfHeight(mBitmapRobot));
        mLocationMatrix.postTranslate(mRobotLocation[0] - getIconHalfWidth(mBitmapLocation1), mRobotLocation[1] - getIconHalfHeight(mBitmapLocation1));
        mChargeMatrix.postTranslate(mChargeLocation[0] - getIconHalfWidth(mBitmapCharge), mChargeLocation[1] - getIconHalfHeight(mBitmapCharge));
    }

    /**
     * Half of the bitmap's width after scaling by 1/mTempScale; a 40 px bitmap at scale 2 gives
     * 10.
     */
    public float getIconHalfWidth(Bitmap bitmap) {
        return ((float) bitmap.getWidth()) / mTempScale / 2f;
    }

    public float getIconHalfHeight(Bitmap bitmap) {
        return ((float) bitmap.getHeight()) / mTempScale / 2f;
    }
}
