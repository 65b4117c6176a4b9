/*
 * Describes one trial of a device. It holds the ids of the record, device and product, the type
 * name and model, a time-range text, and start, end and update times. Only status has a setter, so
 * it is the one value changed after the record is filled.
 */
package com.xg.roomba.cloud.entity;

/**
 * 体验记录. status is set by the list: 0 waiting to start, 1 in experience, 2 expired.
 */
public class VirtualE {
    private String id;
    private int status;
    private String deviceId;
    private String productId;
    private String typeName;
    private String model;
    private String timeQuantum;
    /**
     * Start and end are kept as long numbers, unlike updateTime, which is held as text.
     */
    private long startMillTime;
    private long endMillTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getModel() {
        return model;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public long getStartMillTime() {
        return startMillTime;
    }

    public long getEndMillTime() {
        return endMillTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
