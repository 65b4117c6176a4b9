package com.xg.roomba.cloud.entity;

/**
 * 清扫统计: total area, number of cleans and total duration.
 */
public class CleanStatistics {
    private double area;
    private int num;
    private int duration;

    public double getArea() {
        return area;
    }

    public int getNum() {
        return num;
    }

    public int getDuration() {
        return duration;
    }
}
