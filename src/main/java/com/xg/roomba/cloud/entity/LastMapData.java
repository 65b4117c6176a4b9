package com.xg.roomba.cloud.entity;

/**
 * 最后一张地图: map and path as Base64.
 */
public class LastMapData {
    private String map;
    private String path;

    public String getMap() {
        return map;
    }

    public String getPath() {
        return path;
    }
}
