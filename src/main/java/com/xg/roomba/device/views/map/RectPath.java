/*
 * Holds one map region for the map view: its corner polygon, a rectangle relative to the source
 * bitmap, name, index, id, size, name positions, mode and selection flag. The view reads the
 * corners, mode, name, id and flag to draw, hit-test and select regions, and compares the mode
 * with the three constants by equals.
 */
package com.xg.roomba.device.views.map;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * 四顶点坐标  区域名  相对原尺寸的矩形宽高  是否选中 等
 */
public class RectPath {

    /**
     * Normal and depth regions get their own colors and selection icon; forbid regions use the
     * remaining colors and are never selected by the view.
     */
    public static final String MODE_NORMAL = "normal";
    public static final String MODE_DEPTH = "depth";
    public static final String MODE_FORBID = "forbid";

    //矩形四个点的坐标
    private float[][] fourCornerPosition;
    //相对于原bitmap的  矩形位置信息
    private RectF rectF;
    private String regionName;
    private int regionIndex;
    //深度模式等标志
    private String regionMode;
    //区域id
    private int regionId;
    //矩形宽 高
    private float rectWidth, rectHeight;
    //区域名相关坐标
    private float[][] renamePosition;
    //是否是选中状态
    private boolean isSeclet;


    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public int getRegionIndex() {
        return regionIndex;
    }

    public void setRegionIndex(int regionIndex) {
        this.regionIndex = regionIndex;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
    }

    public float getRectHeight() {
        return rectHeight;
    }

    public void setRectHeight(float rectHeight) {
        this.rectHeight = rectHeight;
    }

    /**
     * Returns the stored array itself; each entry is read as an x,y pair in outline order.
     */
    public float[][] getFourCornerPosition() {
        return fourCornerPosition;
    }

    public void setFourCornerPosition(float[][] fourCornerPosition) {
        this.fourCornerPosition = fourCornerPosition;
    }

    public float[][] getRenamePosition() {
        return renamePosition;
    }

    public void setRenamePosition(float[][] renamePosition) {
        this.renamePosition = renamePosition;
    }

    public String getRegionMode() {
        return regionMode;
    }

    public void setRegionMode(String regionMode) {
        this.regionMode = regionMode;
    }

    public boolean isSeclet() {
        return isSeclet;
    }

    public void setSeclet(boolean seclet) {
        isSeclet = seclet;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    @Override
    public String toString() {
        // Prints corners, name, index, mode and id, leaving out the rectangle, size, name
        // positions and flag.
        return "RectPath{" +
                "fourCornerPosition=" + Arrays.deepToString(fourCornerPosition) +
                ", regionName='" + regionName + '\'' +
                ", regionIndex=" + regionIndex +
                ", regionMode='" + regionMode + '\'' +
                ", regionId=" + regionId +
                '}';
    }
}
