/*
 * Draws a map bitmap centred in the view, an optional charging-station marker and a list of
 * polygon regions (RectPath) on top of it, and lets the user select and edit those regions by
 * touch. onDraw translates the canvas by mCenterLeft/mCenterTop, and onTouchEvent subtracts the
 * same offsets, so drawing and hit testing share bitmap coordinates. A press selects a region:
 * dragging inside it moves all its vertices, dragging near a vertex moves that vertex, and a quick
 * tap on vertex 0 or vertex 2 adds or removes a vertex. Selection lives in mCurrentRectIndex and
 * mCurrentFourCornerPositions, and each change is reported through the onCurrentSelectRectPath
 * listener.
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.device.R;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.MapDataHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class R60CustomRegionView extends BaseCustomView {
    /**
     * Regions in drawing and hit-test order; the list object handed to setmRectPathList is kept
     * and edited in place.
     */
    private List<RectPath> mRectPathList;
    public onCurrentSelectRectPath onCurrentSelectRectPath;
    /**
     * Scratch list used only inside addRegion to rebuild mRectPathList with the new region
     * appended; it is cleared again before addRegion returns.
     */
    private List<RectPath> mRectPathTempList;
    private float mRectSelectedDeshWidth;
    private float mRectUnselectedDeshWidth;
    private Paint mPaintRectSelectedDesh;
    private Paint mPaintRectUnselectedFill;
    private Paint mPaintRectUnselectedDesh;
    private TextPaint mPaintText;
    private TextPaint mNamePaintText;


    private Paint.FontMetrics mFontMetrics;
    private Paint.FontMetrics mNameFontMetrics;

    private Rect mTextRect;
    private int mViewWidth;
    private int mViewHeight;
    private int mScale = 1;
    private float mCurrentRectWidth;
    /**
     * Evaluated during construction while mViewWidth is still 0, so both sizes start at 0;
     * addRegion later sets them from mBitmapWidth.
     */
    private float mCurrentRectHeight = mCurrentRectWidth = mViewWidth / 4;
    /**
     * Index of the selected region in mRectPathList, or -1 when nothing is selected.
     */
    private int mCurrentRectIndex = -1;

    /**
     * Vertices of the region currently being drawn, loaded by setRectParam. Until a region is
     * drawn it is this 4×2 array of zeros, so changeMatrix can still read element 0.
     */
    private float[][] mTempFourCornerPositions = new float[4][2];
    /**
     * One-row array holding the x and y of the region name's baseline, computed in setRectParam.
     */
    private float[][] mTempRenamePositions = new float[1][2];
    /**
     * Vertices the touch code moves and hit-tests. isInsideRect sets it when a region is hit in
     * its scan, and setRectParam replaces it on every draw, so after a draw with a selection it
     * holds the selected region's array.
     */
    private float[][] mCurrentFourCornerPositions;
    /**
     * Selected region found during the drawRegion loop, held back so it is drawn last and on top,
     * then reset to null.
     */
    private RectPath mTempPath;
    private String mTempRegionName;
    private Bitmap mBitmapCicle;// 当前加号或减号
    /**
     * The normal, deep and forbidden icons are decoded once; setCurrentPaintColor points
     * mBitmapCicle at one of them for the region being drawn.
     */
    private Bitmap mBitmapNormalCicle;
    private Bitmap mBitmapDeepCicle;
    private Bitmap mBitmapForbiddenCicle;

    private boolean hasCharge;
    /**
     * True while a press drags the whole region; false once ACTION_DOWN lands near a vertex, in
     * which case moves reposition only vertex currentMovePoint.
     */
    private boolean MOVE_OR_ZOOM_STATE = true;
    /**
     * Offsets that centre the bitmap in the view; used both to translate the canvas and to map
     * touch points back to bitmap coordinates.
     */
    private float mCenterTop;
    private float mCenterLeft;
    private float mLastX, mLastY;
    private float mOffsetX, mOffsetY;
    private float mZoomX, mZoomY;
    /**
     * Whether the selected region gets the highlighted treatment in drawRegion; cleared when a
     * press misses every region.
     */
    private boolean REGION_EDIT_STATE = true;
    private boolean IS_TOUCH_DOWN = false;
    private Matrix mDeleteMatrix = new Matrix();
    private Matrix mBitmapCircleMatrix = new Matrix();
    private Matrix mTextMatrix = new Matrix();
    /**
     * Time of the last ACTION_DOWN, used to drop early moves and to recognise a quick tap on
     * ACTION_UP.
     */
    private long currentMS;
    /**
     * Vertex index chosen by isInZoomCorner, updated by vertex drags.
     */
    private int currentMovePoint;
    /**
     * Single path reused by drawing and by isInRect; each setRegionPath call overwrites it.
     */
    Path regionPath = new Path();
    /**
     * Separate paint for the vertex labels, configured on each call to drawIconAndText.
     */
    Paint textPaint = new TextPaint();
    /**
     * Movement accumulated since ACTION_DOWN; ACTION_UP treats the gesture as a tap only while
     * both stay under 10.
     */
    float moveX = 0;
    float moveY = 0;


    public R60CustomRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<RectPath> getRectPathList() {
        return mRectPathList;
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        // dp2px divides by mTempScale, so these widths shrink as the scale grows; for example, if
        // dip2px gives 3 and mTempScale is 2, the width is 1.5.
        mRectSelectedDeshWidth = dp2px(2);
        mRectUnselectedDeshWidth = dp2px(1);
        mPaintRectSelectedDesh = new Paint();
        mPaintRectSelectedDesh.setColor(getResources().getColor(R.color.color_7098ba));
        mPaintRectSelectedDesh.setStrokeWidth(mRectSelectedDeshWidth);
        mPaintRectSelectedDesh.setStrokeCap(Paint.Cap.ROUND);
        mPaintRectSelectedDesh.setStyle(Paint.Style.STROKE);
        mPaintRectSelectedDesh.setAntiAlias(true);

        mPaintRectUnselectedFill = new Paint();
        mPaintRectUnselectedFill.setColor(getResources().getColor(R.color.color_cfdce5));
        mPaintRectUnselectedFill.setDither(true);
        mPaintRectUnselectedFill.setStyle(Paint.Style.FILL);

        mPaintRectUnselectedDesh = new Paint();
        mPaintRectUnselectedDesh.setColor(getResources().getColor(R.color.color_bebebe));

        mPaintRectUnselectedDesh.setStrokeWidth(mRectUnselectedDeshWidth);
        mPaintRectUnselectedDesh.setDither(true);
        mPaintRectUnselectedDesh.setStyle(Paint.Style.STROKE);
        mPaintText = new TextPaint();
        mPaintText.setColor(Color.BLACK);
        mPaintText.setTextSize(sp2px(mContext, 2));
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setDither(true);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        // Copied before setPaintSizeByScale raises mPaintText to 11 sp, so the name paint keeps
        // the 2 sp size set just above and its font metrics are read at that size.
        mNamePaintText = new TextPaint(mPaintText);
        mNameFontMetrics = mNamePaintText.getFontMetrics();


        mBitmapCicle = BitmapFactory.decodeResource(getResources(), R.drawable.icon_normalcleanp1copy);
        mBitmapNormalCicle = BitmapFactory.decodeResource(getResources(), R.drawable.icon_normalcleanp1copy);
        mBitmapDeepCicle = BitmapFactory.decodeResource(getResources(), R.drawable.icon_deepcleanp1copy);
        mBitmapForbiddenCicle = BitmapFactory.decodeResource(getResources(), R.drawable.icon_forbidenzonep1copy);
        mTextRect = new Rect();
        setPaintSizeByScale();
    }

    @Override
    protected void initOther() {
        super.initOther();
        if (mRectPathList == null) {
            mRectPathList = new ArrayList<RectPath>();
        }
        if (mRectPathTempList == null) {
            mRectPathTempList = new ArrayList<RectPath>();
        }
    }

    /**
     * Re-run from setTempScale so text size, stroke widths and the label font metrics follow the
     * current scale.
     */
    private void setPaintSizeByScale() {
        mPaintText.setTextSize(sp2px(mContext, 11));
        mPaintRectSelectedDesh.setStrokeWidth(dp2px(1));
        mPaintRectUnselectedDesh.setStrokeWidth(dp2px(1));
        mFontMetrics = mPaintText.getFontMetrics();
    }

    @Override
    public void setTempScale(float scale) {
        super.setTempScale(scale);
        setPaintSizeByScale();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // Example: with a view width of 1080 and a bitmap width of 800, the map starts 140 pixels
        // from the left.
        mCenterLeft = (w - mBitmapWidth) / 2f;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmapSrc != null && !mBitmapSrc.isRecycled()) {
            // 变换画布
            canvas.translate(mCenterLeft, mCenterTop);

            canvas.drawBitmap(mBitmapSrc, 0, 0, mPaintBg);

            if (hasCharge) {
                // 充电桩
                if (MapDataHolder.getInstance().getR60MapData(deviceId).get(0) != null) {
                    // Element 0 of the device's map data is read as a float array holding the
                    // charger's x and y; drawCharge then uses mChargeLocation.
                    mChargeLocation = new float[]{((float[]) MapDataHolder.getInstance().getR60MapData(deviceId).get(0))[0], ((float[]) MapDataHolder.getInstance().getR60MapData(deviceId).get(0))[1]};
                }

                drawCharge(canvas);
            }

            drawRegion(canvas);
        }
    }


    /**
     * 绘制矩形
     *
     * @param canvas
     */
    private void drawRegion(Canvas canvas) {
        // 先绘制未选中的区域，当前编辑的区域最后绘制
        if (mRectPathList != null && mRectPathList.size() > 0) {
            Iterator<RectPath> iterator = mRectPathList.iterator();
            RectPath rectPath;
            while (iterator.hasNext()) {
                rectPath = iterator.next();

                // Loads this region's vertices, name and name position into the shared temp fields
                // that the draw helpers below read.
                setRectParam(rectPath);

                // The selected region is only remembered here; the loop still draws its name, and
                // the full highlighted drawing happens after the loop.
                if ((REGION_EDIT_STATE && mCurrentRectIndex == mRectPathList.indexOf(rectPath))) {
                    mTempPath = rectPath;
                } else {
                    // 绘制未选中矩形
                    setCurrentPaintColor(rectPath.getRegionMode());
                    drawRectByCoordinate(canvas, mPaintRectUnselectedFill);
                    drawRegionBorder(canvas, mPaintRectUnselectedDesh);
                }
                // The name is drawn for every region in this loop, including the selected one,
                // which is drawn once more after the loop.
                drawIconAndText(canvas, false);
            }

            if (mTempPath != null) {
                // Reloading the selected region last also leaves mCurrentFourCornerPositions
                // pointing at its vertices, which ACTION_DOWN relies on when the selected region
                // is hit again.
                setRectParam(mTempPath);
                // 绘制被选中矩形
                setCurrentPaintColor(mTempPath.getRegionMode());
                drawRectByCoordinate(canvas, mPaintRectUnselectedFill);
                drawRegionBorder(canvas, mPaintRectSelectedDesh);
                drawIconAndText(canvas, true);
                mTempPath = null;
            }
        }
    }

    private void drawRectByCoordinate(Canvas canvas, Paint paint) {
        setRegionPath(mTempFourCornerPositions);
        canvas.drawPath(regionPath, paint);
    }

    private void drawRegionBorder(Canvas canvas, Paint paint) {
        // Draws each edge from vertex i to vertex i+1, then the closing edge from the last vertex
        // back to vertex 0, so it works for any vertex count.
        if (mTempFourCornerPositions.length > 0) {
            for (int i = 0; i < mTempFourCornerPositions.length - 1; i++) {
                canvas.drawLine(mTempFourCornerPositions[i][0], mTempFourCornerPositions[i][1],
                        mTempFourCornerPositions[i + 1][0], mTempFourCornerPositions[i + 1][1], paint);
            }
            int i = mTempFourCornerPositions.length - 1;
            canvas.drawLine(mTempFourCornerPositions[i][0], mTempFourCornerPositions[i][1],
                    mTempFourCornerPositions[0][0], mTempFourCornerPositions[0][1], paint);
        }
    }

    private void setRegionPath(float[][] positions) {
        // Builds a closed polygon through the vertices in array order; the vertex order therefore
        // decides the outline shape.
        regionPath.reset();
        regionPath.moveTo(positions[0][0], positions[0][1]);
        for (int i = 1; i < positions.length; i++) {
            regionPath.lineTo(positions[i][0], positions[i][1]);
        }
        regionPath.close();
    }

    private void setCurrentPaintColor(String regionMode) {
        // "normal" and "depth" each get their own colour set and icon; any other string gets the
        // forbidden-zone colours and icon.
        if (regionMode.equals("normal")) {
            mPaintRectSelectedDesh.setColor(getResources().getColor(R.color.roomba_c_16b364));
            mPaintRectUnselectedFill.setColor(getResources().getColor(R.color.roomba_c_1a16b364));
            mPaintRectUnselectedDesh.setColor(getResources().getColor(R.color.roomba_c_16b364));
            mBitmapCicle = mBitmapNormalCicle;
            mPaintText.setColor(Color.WHITE);
            mNamePaintText.setColor(getResources().getColor(R.color.roomba_c_16b364));
        } else if (regionMode.equals("depth")) {
            mPaintRectSelectedDesh.setColor(getResources().getColor(R.color.roomba_c_3625de));
            mPaintRectUnselectedFill.setColor(getResources().getColor(R.color.roomba_c_1a3625de));
            mPaintRectUnselectedDesh.setColor(getResources().getColor(R.color.roomba_c_3625de));
            mPaintText.setColor(Color.WHITE);
            mNamePaintText.setColor(getResources().getColor(R.color.roomba_c_3625de));
            mBitmapCicle = mBitmapDeepCicle;
        } else {
            mPaintRectSelectedDesh.setColor(getResources().getColor(R.color.color_f32323));
            mPaintRectUnselectedFill.setColor(getResources().getColor(R.color.roomba_c_1af32323));
            mPaintRectUnselectedDesh.setColor(getResources().getColor(R.color.color_f32323));
            mPaintText.setColor(Color.WHITE);
            mNamePaintText.setColor(getResources().getColor(R.color.color_f32323));
            mBitmapCicle = mBitmapForbiddenCicle;
        }
    }


    private void setRectParam(RectPath rectPath) {
        this.mTempFourCornerPositions = rectPath.getFourCornerPosition();
        this.mCurrentFourCornerPositions = rectPath.getFourCornerPosition();
        mTempRegionName = rectPath.getRegionName();
        // The sums are ints, so each += truncates the running total. Example: x values 100, 200,
        // 200 and 100 sum to 600, giving meanX 150.
        int sumX = 0, sumY = 0;
        for (int i = 0; i < mCurrentFourCornerPositions.length; i++) {
            sumX += mCurrentFourCornerPositions[i][0];
            sumY += mCurrentFourCornerPositions[i][1];
        }
        int meanX = sumX / mCurrentFourCornerPositions.length;
        int meanY = sumY / mCurrentFourCornerPositions.length;
        mTempRenamePositions[0][0] = meanX;
        // Subtracting half of top plus bottom centres the text vertically on the centroid.
        // Example: top -20 and bottom 5 put the baseline 7.5 below meanY.
        mTempRenamePositions[0][1] = meanY - mNameFontMetrics.top / 2 - mNameFontMetrics.bottom / 2;
    }


    /**
     * 绘制区域名称，当前矩形还需要绘制各顶点的图标和文字
     *
     * @param canvas
     * @param isTempRect 是否当前矩形
     */
    private void drawIconAndText(Canvas canvas, boolean isTempRect) {
        // The name paint uses the colour set by setCurrentPaintColor for this region.
        canvas.drawText(mTempRegionName, mTempRenamePositions[0][0], mTempRenamePositions[0][1], mNamePaintText);
        if (!isTempRect) {
            return;
        }

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp2px(mContext, 11));
        mFontMetrics = textPaint.getFontMetrics();
        // Offset that centres a line of text on a point. Example: top -30 and bottom 8 give 19 - 8
        // = 11, so each label's baseline sits 11 below its vertex.
        float baseline = (mFontMetrics.bottom - mFontMetrics.top) / 2 - mFontMetrics.bottom;
        for (int i = 0; i < mTempFourCornerPositions.length; i++) {
            float textY = mTempFourCornerPositions[i][1] + baseline;
            mPaintBg.setColor(getResources().getColor(R.color.color_1677ff));
            mPaintBg.setStrokeWidth(2);
            mBitmapCircleMatrix.setScale(1 / mTempScale, 1 / mTempScale);
            // The icon is scaled by 1/mTempScale and centred on the vertex, with the half-size
            // offset taken from mBitmapZoom's dimensions.
            mBitmapCircleMatrix.postTranslate(mTempFourCornerPositions[i][0] - mBitmapZoom.getWidth() / 2 / mTempScale, mTempFourCornerPositions[i][1] - mBitmapZoom.getHeight() / 2 / mTempScale);
            canvas.drawBitmap(mBitmapCicle, mBitmapCircleMatrix, mPaintBg);
            // The labels read "+", "1", "—", then "2", "3" and so on (i - 1 from vertex 3). The
            // "+" and "—" mark the vertices that ACTION_UP taps test for adding and removing
            // points.
            if (i == 0) {
                canvas.drawText("+", mTempFourCornerPositions[i][0], textY, textPaint);
            } else if (i == 1) {
                canvas.drawText("1", mTempFourCornerPositions[i][0], textY, textPaint);
            } else if (i == 2) {
                canvas.drawText("—", mTempFourCornerPositions[i][0], textY, textPaint);
            } else {
                canvas.drawText(String.valueOf(i - 1), mTempFourCornerPositions[i][0], textY, textPaint);
            }
        }
    }

    /**
     * 添加矩形框
     */
    public void addRegion(String regionName) {
        this.REGION_EDIT_STATE = true;
        // At most 10 regions are allowed; at the limit, a toast is shown and nothing changes.
        if (mRectPathList.size() >= 10) {
            Toast.makeText(mContext, R.string.roomba_r60region_upper_limit_string, Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: for a 400×300 bitmap, the side is 100 and the corners are (150,100), (250,100),
        // (250,200) and (150,200). The order top-left, top-right, bottom-right, bottom-left is
        // what getBoundaryOffset's checks on vertices 0, 1 and 2 expect.
        this.mCurrentRectHeight = this.mCurrentRectWidth = mBitmapWidth / 4;
        this.mCurrentFourCornerPositions = new float[][]{
                {(mBitmapWidth - mCurrentRectWidth) / 2f, (mBitmapHeight - mCurrentRectHeight) / 2f},
                {(mBitmapWidth + mCurrentRectWidth) / 2f, (mBitmapHeight - mCurrentRectHeight) / 2f},
                {(mBitmapWidth + mCurrentRectWidth) / 2f, (mBitmapHeight + mCurrentRectHeight) / 2f},
                {(mBitmapWidth - mCurrentRectWidth) / 2f, (mBitmapHeight + mCurrentRectHeight) / 2f}};
        // Region indexes are 1-based and equal the list size after adding, so the third region
        // gets 3.
        int regionIdx = mRectPathList.size() + 1;
        RectPath rectPath = new RectPath();
        rectPath.setFourCornerPosition(mCurrentFourCornerPositions);
        rectPath.setRegionMode("normal");
        // Width and height are stored in map units via the ratio helpers, not in bitmap pixels.
        rectPath.setRectWidth(calcRectWidth(mCurrentRectWidth));
        rectPath.setRectHeight(calcRectHeight(mCurrentRectHeight));
        rectPath.setRegionName(regionName);
        rectPath.setRegionIndex(regionIdx);
        mRectPathTempList.addAll(mRectPathList);
        mRectPathTempList.add(rectPath);
        mRectPathList.clear();
        mRectPathList.addAll(mRectPathTempList);
        mRectPathTempList.clear();
        // The new region becomes the selection; the listener is called without a null check, so it
        // must be set before addRegion runs.
        mCurrentRectIndex = mRectPathList.size() - 1;
        onCurrentSelectRectPath.onSelectPath(mRectPathList.get(mCurrentRectIndex));
        invalidate();
    }

    public void removeRegion() {
        if (mCurrentRectIndex < 0 || mRectPathList.size() <= 0 || mRectPathList.size() <= mCurrentRectIndex) {
            return;
        }
        mRectPathList.remove(mCurrentRectIndex);
        // After removal, the last remaining region is selected; if the list is now empty, this
        // gives -1 and the listener receives null.
        mCurrentRectIndex = mRectPathList.size() - 1;
        if (onCurrentSelectRectPath != null) {
            if (mRectPathList.size() > 0) {
                mCurrentRectIndex = mRectPathList.size() - 1;
                onCurrentSelectRectPath.onSelectPath(mRectPathList.get(mCurrentRectIndex));
            } else {
                onCurrentSelectRectPath.onSelectPath(null);
            }
        }
        invalidate();
    }

    /**
     * 加点
     */
    private void plusPoint() {
        RectPath currentRect = mRectPathList.get(mCurrentRectIndex);
        float[][] mTempPoints = currentRect.getFourCornerPosition();
        // A region may have at most 10 vertices.
        if (mTempPoints.length == 10) {
            SingleToast.show(mContext, mContext.getString(R.string.roomba_area_max_point));
            return;
        }
        float[][] mTPoints = new float[mTempPoints.length + 1][2];
        for (int i = 0; i < mTempPoints.length; i++) {
            mTPoints[i][0] = mTempPoints[i][0];
            mTPoints[i][1] = mTempPoints[i][1];
        }
        // The new vertex is appended 20 units to the left of the last vertex at the same y.
        // Example: last vertex (150,200) gives (130,200).
        mTPoints[mTempPoints.length][0] = mTempPoints[mTempPoints.length - 1][0] - 20;
        mTPoints[mTempPoints.length][1] = mTempPoints[mTempPoints.length - 1][1];


        // The larger array replaces the region's vertices; the touch code picks it up when the
        // next draw runs setRectParam.
        currentRect.setFourCornerPosition(mTPoints);
        mRectPathList.set(mCurrentRectIndex, currentRect);
        invalidate();
    }

    /**
     * 减点
     */
    private void minusPoint() {
        RectPath currentRect = mRectPathList.get(mCurrentRectIndex);
        float[][] mTempPoints = currentRect.getFourCornerPosition();
        float[][] mTPoints = new float[mTempPoints.length - 1][2];

        // A region keeps at least 3 vertices; above that, the last vertex is dropped.
        if (mTempPoints.length == 3) {
            SingleToast.show(mContext, mContext.getString(R.string.roomba_area_min_point));
            return;
        }

        for (int i = 0; i < mTempPoints.length - 1; i++) {
            mTPoints[i][0] = mTempPoints[i][0];
            mTPoints[i][1] = mTempPoints[i][1];
        }
        currentRect.setFourCornerPosition(mTPoints);
        mRectPathList.set(mCurrentRectIndex, currentRect);
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converts view coordinates to bitmap coordinates by undoing the centring translation
        // applied in onDraw.
        float x = event.getX() - mCenterLeft;
        float y = event.getY() - mCenterTop;
        return addRegionOrNormalTouchEvent(event, x, y);
    }


    private boolean addRegionOrNormalTouchEvent(MotionEvent event, float x, float y) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(DeviceConstants.TAG, "ACTION_DOWN");
                // isInsideRect may change the selection, set mCurrentFourCornerPositions and
                // notify the listener before this branch runs.
                int index = isInsideRect(x, y);
                if (index == -1) {
                    Log.d(DeviceConstants.TAG, "outside");
                    this.mCurrentRectIndex = -1;
                    REGION_EDIT_STATE = false;
                    if (onCurrentSelectRectPath != null) {
                        onCurrentSelectRectPath.onSelectPath(null);
                    }
                    invalidate();
                    // Returning false on ACTION_DOWN means the rest of this gesture is not
                    // delivered to the view.
                    return false;
                } else {
                    IS_TOUCH_DOWN = true;
                    REGION_EDIT_STATE = true;
                    Log.d(DeviceConstants.TAG, "inside");
                    // A press within the hit radius of any vertex switches to vertex dragging and
                    // records that vertex in currentMovePoint. This includes the "+" vertex, so a
                    // press there becomes a tap or a drag depending on time and distance.
                    if (isInZoomCorner(x, y, mCurrentFourCornerPositions)) {
                        MOVE_OR_ZOOM_STATE = false;
                    }
                    moveX = 0f;
                    moveY = 0f;
                    mLastX = x;
                    mLastY = y;
                    currentMS = System.currentTimeMillis();
                    Log.d(DeviceConstants.TAG, "currentMS==" + currentMS);
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                Log.d(DeviceConstants.TAG, "ACTION_MOVE");

                long current = System.currentTimeMillis();

                // Moves within 100 ms of the press are ignored; mLastX and mLastY are not updated
                // then, so the first accepted move carries all motion since the press.
                if ((current - currentMS) < 100) {
                    return false;
                }

                mOffsetX = x - mLastX;
                mOffsetY = y - mLastY;

                moveX += Math.abs(event.getX() - mLastX);
                moveY += Math.abs(event.getY() - mLastY);
                if (MOVE_OR_ZOOM_STATE) {
                    // In move mode, this zeroes any offset that would push the outline past the
                    // bitmap edge before the offset is added to every vertex.
                    getBoundaryOffset(x, y);
                    for (int i = 0; i < mCurrentFourCornerPositions.length; i++) {
                        mCurrentFourCornerPositions[i][0] += mOffsetX;
                        mCurrentFourCornerPositions[i][1] += mOffsetY;
                    }
                    invalidate();
                } else {
                    // In vertex mode, this clamps the pointer to the bitmap's right and bottom
                    // edges into mZoomX/mZoomY.
                    getBoundaryOffset(x, y);
                    // 更新坐标
                    updateFourCornerCoordinates(mZoomX, mZoomY);
                    invalidate();
                }

                mLastX = x;
                mLastY = y;

                break;
            case MotionEvent.ACTION_CANCEL:
                IS_TOUCH_DOWN = false;
                MOVE_OR_ZOOM_STATE = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Log.d(DeviceConstants.TAG, "ACTION_UP");


                long moveTime = System.currentTimeMillis() - currentMS;

                Log.i(DeviceConstants.TAG, "moveTime==" + moveTime);
                // A tap is a release within 100 ms of the press with little movement. A tap near
                // vertex 0 adds a point and a tap near vertex 2 removes one; if both are in range,
                // both run.
                if (moveTime < 100 && moveX < 10 && moveY < 10) {
                    if (isInPlusRectCorner(x, y, mCurrentFourCornerPositions)) {
                        plusPoint();
                    }
                    if (isInMinusRectCorner(x, y, mCurrentFourCornerPositions)) {
                        minusPoint();
                    }
                }
                // Both release and cancel return to whole-region move mode for the next press.
                IS_TOUCH_DOWN = false;
                MOVE_OR_ZOOM_STATE = true;
                invalidate();
                break;
        }
        return true;
    }


    /**
     * 获取边界的偏移量
     */
    private void getBoundaryOffset(float x, float y) {
        if (MOVE_OR_ZOOM_STATE) {
            // The check stops the whole axis rather than clamping it. Example: vertex 0 at x = 5
            // with offset -8 reaches -3, so mOffsetX becomes 0. Only vertex 0 (left/top), vertex 1
            // (right) and vertex 2 (bottom) are checked.
            if (mCurrentFourCornerPositions[0][0] + mOffsetX <= 0 || mCurrentFourCornerPositions[1][0] + mOffsetX >= mBitmapWidth) {
                mOffsetX = 0;
            }
            if (mCurrentFourCornerPositions[0][1] + mOffsetY <= 0 || mCurrentFourCornerPositions[2][1] + mOffsetY >= mBitmapHeight) {
                mOffsetY = 0;
            }
        } else {
            // Only the upper limits are clamped here; coordinates below zero are passed through
            // unchanged.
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

    private void updateFourCornerCoordinates(float x, float y) {
        // Writes the dragged vertex into the array the draw code last loaded for the selection.
        mCurrentFourCornerPositions[currentMovePoint][0] = x;
        mCurrentFourCornerPositions[currentMovePoint][1] = y;
    }


    private boolean isInPlusRectCorner(float x, float y, float[][] rectCoordinates) {
        float cornerX = rectCoordinates[0][0];
        float cornerY = rectCoordinates[0][1];
        // The hit radius is 1.5 times the delete icon's width divided by the scale. Example: a
        // 40-pixel icon at mTempScale 2 gives a radius of 30 bitmap units around vertex 0.
        return mBitmapDelete.getWidth() / mTempScale * 1.5 >= Math.sqrt((float) Math.pow(x - cornerX, 2)
                + (float) Math.pow(y - cornerY, 2));
    }

    private boolean isInMinusRectCorner(float x, float y, float[][] rectCoordinates) {
        // Same test as isInPlusRectCorner, but around vertex 2, the one labelled "—".
        float cornerX = rectCoordinates[2][0];
        float cornerY = rectCoordinates[2][1];
        return mBitmapDelete.getWidth() / mTempScale * 1.5 >= Math.sqrt((float) Math.pow(x - cornerX, 2)
                + (float) Math.pow(y - cornerY, 2));
    }


    /**
     * 判断是不是点击了顶点的缩放点
     *
     * @param x
     * @param y
     * @param rectCoordinates
     * @return
     */
    private boolean isInZoomCorner(float x, float y, float[][] rectCoordinates) {
        // The first vertex within the radius wins; setting currentMovePoint is a side effect that
        // later vertex drags rely on.
        for (int i = 0; i < rectCoordinates.length; i++) {
            float cornerX = rectCoordinates[i][0];
            float cornerY = rectCoordinates[i][1];
            if (mBitmapDelete.getWidth() / mTempScale * 1.5 >= Math.sqrt((float) Math.pow(x - cornerX, 2)
                    + (float) Math.pow(y - cornerY, 2))) {
                currentMovePoint = i;
                return true;
            }
        }
        return false;
    }


    /**
     * 判断点是否在多边形中
     */
    private boolean isInRect(float x, float y, float[][] rectCoordinates) {
        // The region is built from the polygon clipped to its own bounds; the point is truncated
        // to ints before the containment test.
        Region region = new Region();
        RectF regionRect = new RectF();
        // This overwrites the shared regionPath, which drawing rebuilds each time it uses it.
        setRegionPath(rectCoordinates);
        regionPath.computeBounds(regionRect, true);
        region.setPath(regionPath, new Region((int) regionRect.left, (int) regionRect.top, (int) regionRect.right, (int) regionRect.bottom));
        Log.i("", "--判断点是否则范围内----" + region.contains((int) x, (int) y));
        return region.contains((int) x, (int) y);

    }


    /**
     * 判断是否在选中点击里面
     */
    public int isInsideRect(float x, float y) {
        if (mRectPathList != null) {
            // The selected region is tested first, using its interior only, so a press inside it
            // keeps the selection even where regions overlap. This branch neither notifies the
            // listener nor resets mCurrentFourCornerPositions.
            if (mCurrentRectIndex != -1 && mCurrentRectIndex < mRectPathList.size()) {
                float[][] rectCoordinates = mRectPathList.get(mCurrentRectIndex).getFourCornerPosition();
                if (isInRect(x, y, rectCoordinates)) {
                    return mCurrentRectIndex;
                }
            }
            // Other regions are scanned in list order and match on the interior or within the
            // radius of vertex 0, vertex 2 or any vertex; the first match becomes the selection
            // and is reported to the listener.
            for (RectPath rectPath : mRectPathList) {
                float[][] rectCoordinates = rectPath.getFourCornerPosition();
                if (isInRect(x, y, rectCoordinates) || isInPlusRectCorner(x, y, rectCoordinates)
                        || isInMinusRectCorner(x, y, rectCoordinates) || isInZoomCorner(x, y, rectCoordinates)) {
                    int index = mRectPathList.indexOf(rectPath);
                    mCurrentFourCornerPositions = rectCoordinates;
                    if (onCurrentSelectRectPath != null) {
                        onCurrentSelectRectPath.onSelectPath(mRectPathList.get(index));
                    }
                    mCurrentRectIndex = index;
                    return index;
                }
            }
        }
        return -1;
    }

    private float dp2px(int i) {
        // Divides by the current scale, so a size given in dp shrinks in bitmap units as the map
        // is scaled up.
        return DensityUtil.dip2px(mContext, i) / mTempScale;
    }

    @Override
    protected void changeMatrix() {
        super.changeMatrix();
        mTextMatrix.setScale(1 / mTempScale, 1 / mTempScale);

        mDeleteMatrix.setScale(1 / mTempScale, 1 / mTempScale);
        // Positions the delete icon centred on vertex 0 of the most recently drawn region, scaled
        // by 1/mTempScale.
        mDeleteMatrix.postTranslate(mTempFourCornerPositions[0][0] - mBitmapDelete.getWidth() / 2 / mTempScale, mTempFourCornerPositions[0][1] - mBitmapDelete.getHeight() / 2 / mTempScale);
    }

    private float calcRectWidth(float rectWidth) {
        // Converts to map units and rounds to one decimal place. Example: 123 × 0.037 = 4.551,
        // round(45.51) = 46, giving 4.6.
        return (float) Math.round(rectWidth * mMapWidthRatio * 10) / 10;
    }

    private float calcRectHeight(float rectHeight) {
        return (float) Math.round(rectHeight * mMapHeightRatio * 10) / 10;
    }

    public void setmRectPathList(List<RectPath> mRectPathList) {
        // The selection index is not reset here, so it may refer to an index from the previous
        // list.
        this.mRectPathList = mRectPathList;
        Log.i("JOHNDOE", "setmRectPathList: " + mRectPathList.size());
        invalidate();
    }

    public void updateMap(Map<Integer, Object> mapData, int width, int height) {
        // Key 1 must hold the map bitmap, or the update is ignored; key 2, if present, is the
        // Boolean charger flag, and otherwise the previous flag is kept.
        if (mapData.get(1) == null) {
            return;
        }
        this.mBitmapHeight = height;
        this.mBitmapWidth = width;
        // Before the first layout, mViewWidth and mViewHeight are 0; onSizeChanged recomputes
        // these offsets once the real size is known.
        mCenterLeft = (mViewWidth - mBitmapWidth) / 2f;
        mCenterTop = (mViewHeight - mBitmapHeight) / 2f;
        this.mBitmapSrc = (Bitmap) mapData.get(1);
        if (mapData.get(2) != null) {
            this.hasCharge = (Boolean) mapData.get(2);
        }
        changeMatrix();
        invalidate();
    }

    public void setOnCurrentSelectRectPath(R60CustomRegionView.onCurrentSelectRectPath onCurrentSelectRectPath) {
        this.onCurrentSelectRectPath = onCurrentSelectRectPath;
    }


    /***
     * 设置当前矩形模式
     */
    public void setRectMode(String mode) {
        // Changes only the selected region's mode, which decides its colours and icon on the next
        // draw, then re-reports the selection.
        if (mRectPathList.size() > 0 && mCurrentRectIndex != -1 && mRectPathList.size() > mCurrentRectIndex) {
            RectPath rectPath = mRectPathList.get(mCurrentRectIndex);
            rectPath.setRegionMode(mode);
            if (onCurrentSelectRectPath != null) {
                onCurrentSelectRectPath.onSelectPath(mRectPathList.get(mCurrentRectIndex));
            }
            invalidate();
        }
    }

    public void modifRectName(String name) {
        // Renames the selected region and re-reports it to the listener so the caller sees the new
        // name.
        if (mRectPathList.size() > 0 && mCurrentRectIndex != -1) {
            RectPath rectPath = mRectPathList.get(mCurrentRectIndex);
            rectPath.setRegionName(name);
            if (onCurrentSelectRectPath != null) {
                onCurrentSelectRectPath.onSelectPath(mRectPathList.get(mCurrentRectIndex));
            }
            invalidate();
        }
    }

    public String getCurrentRectName() {
        // Returns an empty string when nothing is selected or the index is past the end of the
        // list.
        if (mRectPathList.size() > mCurrentRectIndex && mCurrentRectIndex != -1) {
            return mRectPathList.get(mCurrentRectIndex).getRegionName();
        }
        return "";
    }

    /**
     * Receives the newly selected region, or null when a press misses every region or the last
     * region is removed.
     */
    public interface onCurrentSelectRectPath {
        void onSelectPath(RectPath rectPath);
    }
}
