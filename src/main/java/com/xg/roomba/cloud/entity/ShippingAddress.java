/*
 * Carries one shipping address between screens as a Parcelable, made of id, recipient name,
 * mobile, area, street address and default flag. writeToParcel and the Parcel constructor must
 * stay in step field by field, because a Parcel is read back purely by position.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址: area is province/city/district joined by "/", flag 1 marks the default address.
 */
public class ShippingAddress implements Parcelable {
    private String id;
    private String name;
    private String mobile;
    private String area;
    private String addr;
    private int flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobilee(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, mobile, area, addr, flag is the contract. Adding or moving a
        // field here needs the same change in the Parcel constructor, or every later field reads
        // the wrong value.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.area);
        dest.writeString(this.addr);
        dest.writeInt(this.flag);
    }

    public ShippingAddress() {
    }

    protected ShippingAddress(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.area = in.readString();
        this.addr = in.readString();
        this.flag = in.readInt();
    }

    /**
     * Lets Android rebuild addresses from a Parcel, for example when one is passed in an Intent
     * extra or a Bundle.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel source) {
            return new ShippingAddress(source);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };
}
