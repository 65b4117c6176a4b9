/*
 * Describes one bound device by its ids, name, model, version, shared flag and picture, plus two
 * UI selection flags. It can be passed between Android components as a Parcelable: writeToParcel
 * and the Parcel constructor move all eleven fields in the same fixed order, and CREATOR is how
 * the platform rebuilds an instance from a Parcel. isShared turns the int shared field into a
 * boolean.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyBindDevice implements Parcelable {
    private String id;
    private String gatewayUid;
    private String extAddr;
    private String deviceName;
    private String productId;
    private String model;
    private String version;
    private int shared;
    private String picture;
    /**
     * Both selection flags start false and are parcelled too, so a device keeps its selected state
     * when it travels through a Parcel.
     */
    private boolean isCanSelected = false;
    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGatewayUid() {
        return gatewayUid;
    }

    public void setGatewayUid(String gatewayUid) {
        this.gatewayUid = gatewayUid;
    }

    public String getExtAddr() {
        return extAddr;
    }

    public void setExtAddr(String extAddr) {
        this.extAddr = extAddr;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * True only when shared equals 1; the default 0 and any other value, such as 2, give false.
     */
    public boolean isShared() {
        return shared == 1;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isCanSelected() {
        return isCanSelected;
    }

    public void setCanSelected(boolean canSelected) {
        isCanSelected = canSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.gatewayUid);
        dest.writeString(this.extAddr);
        dest.writeString(this.deviceName);
        dest.writeString(this.productId);
        dest.writeString(this.model);
        dest.writeString(this.version);
        dest.writeInt(this.shared);
        dest.writeString(this.picture);
        dest.writeByte(this.isCanSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public MyBindDevice() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value. Any nonzero byte is read back as true.
     */
    protected MyBindDevice(Parcel in) {
        this.id = in.readString();
        this.gatewayUid = in.readString();
        this.extAddr = in.readString();
        this.deviceName = in.readString();
        this.productId = in.readString();
        this.model = in.readString();
        this.version = in.readString();
        this.shared = in.readInt();
        this.picture = in.readString();
        this.isCanSelected = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to unparcel MyBindDevice, including arrays
     * through newArray.
     */
    public static final Creator<MyBindDevice> CREATOR = new Creator<MyBindDevice>() {
        @Override
        public MyBindDevice createFromParcel(Parcel source) {
            return new MyBindDevice(source);
        }

        @Override
        public MyBindDevice[] newArray(int size) {
            return new MyBindDevice[size];
        }
    };
}
