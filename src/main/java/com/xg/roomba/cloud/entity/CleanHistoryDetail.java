package com.xg.roomba.cloud.entity;

/**
 * 清扫记录详情: map and path as Base64; mapPath is the R60 map JSON.
 */
public class CleanHistoryDetail {
    private String map;
    private String path;
    private String mapPath;

    public String getMap() {
        return map;
    }

    public String getPath() {
        return path;
    }

    public String getMapPath() {
        return mapPath;
    }
}
