/*
 * Mutable holder for one virtual wall: its two endpoints, a length label, a delete-icon position,
 * and the Path and Paint used to draw it. Each value is set by its own setter with no checks or
 * derivation. Nothing here keeps the label, icon position or Path in step with the endpoints, so
 * callers must update them together when a wall moves.
 */
package com.xg.roomba.device.views.map;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * 虚拟墙：起点、终点（位图坐标），显示的长度文字，删除按钮位置，以及绘制用的路径和画笔
 */
public class WallPath {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Kept as display text rather than as a number, so no arithmetic is done on it here.
     */
    private String length;
    private float iconX;
    private float iconY;
    /**
     * The setters keep the given Path and Paint references, so later changes a caller makes to
     * those objects show in this wall.
     */
    private Path path;
    private Paint paint;

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setIconX(float iconX) {
        this.iconX = iconX;
    }

    public void setIconY(float iconY) {
        this.iconY = iconY;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
