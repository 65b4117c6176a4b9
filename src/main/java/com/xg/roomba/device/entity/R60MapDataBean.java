/*
 * Gson fills these fields from the JSON by field name, so x_min and y_min must keep the keys'
 * spelling; the class only exposes getters. The view model expands map to width*height bytes, so
 * the three values must come from the same frame.
 */
package com.xg.roomba.device.entity;

import com.xg.roomba.cloud.entity.AreaValueBean;

import java.util.List;

/**
 * R60地图内容。map 是 Base64 的 LZ4 块，解压后 width*height 字节，一格一字节（0xff 空地，0x00 障碍，
 * 0x7f 未知），自最下一行起；resolution 为每格米数，x_min/y_min 为左下角格的世界坐标（米）。
 * chargeHandlePos、posArray 和区域顶点是以毫米计的世界坐标；cleanTime 秒，sweep 平方米。
 */
public class R60MapDataBean {
    private int mapId;
    private int width;
    private int height;
    private double resolution;
    private double x_min;
    private double y_min;
    private String map;
    /**
     * Read by the view model only when it holds exactly two values, x then y.
     */
    private int[] chargeHandlePos;
    /**
     * Each entry is one path point, with x at index 0 and y at index 1.
     */
    private List<List<Integer>> posArray;
    private List<AreaValueBean> area;
    private int cleanTime;
    private int sweep;

    public int getMapId() {
        return mapId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getResolution() {
        return resolution;
    }

    public double getX_min() {
        return x_min;
    }

    public double getY_min() {
        return y_min;
    }

    public String getMap() {
        return map;
    }

    public int[] getChargeHandlePos() {
        return chargeHandlePos;
    }

    public List<List<Integer>> getPosArray() {
        return posArray;
    }

    public List<AreaValueBean> getArea() {
        return area;
    }

    public int getCleanTime() {
        return cleanTime;
    }

    public int getSweep() {
        return sweep;
    }
}
