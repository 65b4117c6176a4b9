package com.xg.roomba.cloud.entity;

/**
 * upload/increAll frame: type tells what value holds (TYPE_MAP: the map, Base64).
 */
public class IncreaseMapData {
    public static final int TYPE_MAP = 1;

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
