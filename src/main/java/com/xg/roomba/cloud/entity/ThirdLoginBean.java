/*
 * Carries the result of a third-party sign-in between components as a Parcelable. It holds the
 * platform type, the access token and the platform user's id, name, gender and icon. Gender and
 * icon can be set but have no getters in this class.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方授权结果: platform type, access token and the platform user.
 */
public class ThirdLoginBean implements Parcelable {
    private int type;
    private String token;
    private String userGender;
    private String userIcon;
    private String userId;
    private String userName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int type first, then five strings in the order token, gender, icon, user id,
        // user name. The Parcel constructor reads them in that exact order, so both must change
        // together.
        dest.writeInt(this.type);
        dest.writeString(this.token);
        dest.writeString(this.userGender);
        dest.writeString(this.userIcon);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
    }

    public ThirdLoginBean() {
    }

    /**
     * Reading out of order would silently put, for example, the token into userGender, because
     * Parcel strings carry no field names.
     */
    protected ThirdLoginBean(Parcel in) {
        this.type = in.readInt();
        this.token = in.readString();
        this.userGender = in.readString();
        this.userIcon = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ThirdLoginBean> CREATOR = new Creator<ThirdLoginBean>() {
        @Override
        public ThirdLoginBean createFromParcel(Parcel source) {
            return new ThirdLoginBean(source);
        }

        @Override
        public ThirdLoginBean[] newArray(int size) {
            return new ThirdLoginBean[size];
        }
    };
}
