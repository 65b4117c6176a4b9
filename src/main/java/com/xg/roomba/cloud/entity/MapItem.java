package com.xg.roomba.cloud.entity;

/**
 * A key and value pair shown as one row.
 */
public class MapItem {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
