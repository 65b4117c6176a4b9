package com.xg.roomba.cloud.entity;

/**
 * The last known value of one data point of a device. value is the point's value as text (a
 * decimal number, or the text of a VARCHAR point); the getAs methods read it as the type the
 * caller expects, e.g. "-1" gives getAsSignedInt -1, getAsUnsignedInt 4294967295,
 * getAsUnsignedByte 255.
 */
public class TBAttributeRec {
    private int pointIndex;
    /**
     * The DataTypeEnum value of the point.
     */
    private int type;
    private String value;
    private String pointName;

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getAsString() {
        return value;
    }

    public byte getAsSignedByte() {
        return (byte) getAsLong();
    }

    public short getAsUnsignedByte() {
        return (short) (getAsLong() & 0xFF);
    }

    public short getAsSignedShort() {
        return (short) getAsLong();
    }

    public int getAsUnsignedShort() {
        return (int) (getAsLong() & 0xFFFF);
    }

    public int getAsSignedInt() {
        return (int) getAsLong();
    }

    public long getAsUnsignedInt() {
        return getAsLong() & 0xFFFFFFFFL;
    }

    private long getAsLong() {
        return Long.parseLong(value);
    }
}
