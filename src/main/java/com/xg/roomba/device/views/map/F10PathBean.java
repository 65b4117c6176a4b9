/*
 * Plain holder for one F10 map cell: its x, y and type, set and read through unchecked accessors.
 */
package com.xg.roomba.device.views.map;

/**
 * F10地图的一个格子：坐标（从1起）和类型（1 路径，2 障碍）
 */
public class F10PathBean {
    private int x;
    private int y;
    /**
     * Only 1 and 2 have the meanings given above; nothing here rejects other values.
     */
    private int type;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
