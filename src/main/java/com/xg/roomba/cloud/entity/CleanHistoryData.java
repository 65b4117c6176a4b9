/*
 * Read-only row of the clean history: with no setters or constructor arguments, fields are filled
 * only by reflection, and any missing from the data keep null or 0.
 */
package com.xg.roomba.cloud.entity;

/**
 * 清扫记录 (one row of the clean history list).
 */
public class CleanHistoryData {
    private String id;
    private double area;
    private int duration;
    private int collectionFlag;
    private String collectionName;

    public String getId() {
        return id;
    }

    public double getArea() {
        return area;
    }

    public int getDuration() {
        return duration;
    }

    public int getCollectionFlag() {
        return collectionFlag;
    }

    public String getCollectionName() {
        return collectionName;
    }
}
