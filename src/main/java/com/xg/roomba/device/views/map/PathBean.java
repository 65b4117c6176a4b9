/*
 * Plain holder for one path point: its float position and heading, stored unchanged by setters and
 * returned by getters.
 */
package com.xg.roomba.device.views.map;

/**
 * 路径上的一个点：地图位图中的坐标和机器人在该点的朝向（弧度）
 */
public class PathBean {
    private float x;
    private float y;
    /**
     * No range is enforced, so any radian value, negative or beyond 2π, is kept as given.
     */
    private float angle;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
