/*
 * A bound third-party account passed between components as a Parcelable. It holds the platform
 * type, the account's id on that platform and its display name. This class has no setters, so
 * within it the values are assigned only by the Parcel constructor.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A third-party account bound to the user: type 1 QQ, 2 WeChat, 3 Weibo.
 */
public class ThirdUserInfo implements Parcelable {
    private int type;
    private String thirdId;
    private String thirdName;

    public int getType() {
        return type;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getThirdName() {
        return thirdName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads type, thirdId and thirdName in this same order.
        dest.writeInt(this.type);
        dest.writeString(this.thirdId);
        dest.writeString(this.thirdName);
    }

    public ThirdUserInfo() {
    }

    protected ThirdUserInfo(Parcel in) {
        this.type = in.readInt();
        this.thirdId = in.readString();
        this.thirdName = in.readString();
    }

    public static final Creator<ThirdUserInfo> CREATOR = new Creator<ThirdUserInfo>() {
        @Override
        public ThirdUserInfo createFromParcel(Parcel source) {
            return new ThirdUserInfo(source);
        }

        @Override
        public ThirdUserInfo[] newArray(int size) {
            return new ThirdUserInfo[size];
        }
    };
}
