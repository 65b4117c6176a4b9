/*
 * Holds received map data together with the values needed to read it: resolution, minimum x and y,
 * an id, and a width and height. It only stores values and does no conversion. getR60MapData
 * returns the same map object the class holds, so changes a caller makes through it change the
 * cached data. setR60MapData replaces that map; passing null makes the getter return null.
 */
package com.xg.roomba.device.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收到的R60 map 数据缓存类
 */
public class R60MapCacheData {

    /** map数据 */
    private Map<Integer, Object> r60MapData = new HashMap<Integer, Object>();
    /** map数据解析所需 **/
    private double resolution;
    /**
     * Along with y_min, this is stored next to resolution for reading the map data and is only set
     * and returned here.
     */
    private double x_min;
    private double y_min;
    /**
     * Defaults to 0 until set, like the other numeric fields.
     */
    private int r60MapId;
    /** 宽 **/
    private int r60MapWidth;
    /** 高 **/
    private int r60MapHeight;

    public Map<Integer, Object> getR60MapData() {
        return r60MapData;
    }

    public void setR60MapData(Map<Integer, Object> r60MapData) {
        this.r60MapData = r60MapData;
    }

    public double getResolution() {
        return resolution;
    }

    public void setResolution(double resolution) {
        this.resolution = resolution;
    }

    public double getX_min() {
        return x_min;
    }

    public void setX_min(double x_min) {
        this.x_min = x_min;
    }

    public double getY_min() {
        return y_min;
    }

    public void setY_min(double y_min) {
        this.y_min = y_min;
    }

    public int getR60MapId() {
        return r60MapId;
    }

    public void setR60MapId(int r60MapId) {
        this.r60MapId = r60MapId;
    }

    public int getR60MapWidth() {
        return r60MapWidth;
    }

    public void setR60MapWidth(int r60MapWidth) {
        this.r60MapWidth = r60MapWidth;
    }

    public int getR60MapHeight() {
        return r60MapHeight;
    }

    public void setR60MapHeight(int r60MapHeight) {
        this.r60MapHeight = r60MapHeight;
    }
}
