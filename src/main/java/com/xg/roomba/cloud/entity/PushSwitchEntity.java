/*
 * Holds a device's push switch setting: a device id, a switch value and a type. Gson can read it
 * from JSON, and it can be passed between Android components as a Parcelable, with writeToParcel
 * and the Parcel constructor handling the three fields in the same order.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushSwitchEntity implements Parcelable {
    /**
     * deviceId : 1111111111
     * switch : 0
     * type : 0
     */

    private String deviceId;
    /**
     * switch is a Java keyword, so the field needs another name, and Gson maps it to and from the
     * JSON key switch.
     */
    @SerializedName("switch")
    private int switchSetting;
    private int type;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSwitchSetting() {
        return switchSetting;
    }

    public void setSwitchSetting(int switchSetting) {
        this.switchSetting = switchSetting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeInt(this.switchSetting);
        dest.writeInt(this.type);
    }

    public PushSwitchEntity() {
    }

    protected PushSwitchEntity(Parcel in) {
        this.deviceId = in.readString();
        this.switchSetting = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<PushSwitchEntity> CREATOR = new Creator<PushSwitchEntity>() {
        @Override
        public PushSwitchEntity createFromParcel(Parcel source) {
            return new PushSwitchEntity(source);
        }

        @Override
        public PushSwitchEntity[] newArray(int size) {
            return new PushSwitchEntity[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
