/*
 * Holds a UID, user name and password used to open a connection (TUTKManager's VideoThread passes
 * them to its connect and client-start calls), and lets the three travel between Android
 * components as a Parcelable. Fields are written and read in one fixed order, and isFull tells
 * whether all three are present.
 */
package com.xg.roomba.camera.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TutkEntity implements Parcelable {

    private String tutkUid;
    private String tutkUserName;
    private String tutkUserPassword;

    public String getTutkUid() {
        return tutkUid;
    }

    public void setTutkUid(String tutkUid) {
        this.tutkUid = tutkUid;
    }

    public String getTutkUserName() {
        return tutkUserName;
    }

    public void setTutkUserName(String tutkUserName) {
        this.tutkUserName = tutkUserName;
    }

    public String getTutkUserPassword() {
        return tutkUserPassword;
    }

    public void setTutkUserPassword(String tutkUserPassword) {
        this.tutkUserPassword = tutkUserPassword;
    }

    /**
     * True only when every one of the three strings is non-null and non-empty; TextUtils.isEmpty
     * treats null and "" alike.
     */
    public boolean isFull() {
        if (!TextUtils.isEmpty(tutkUid) && !TextUtils.isEmpty(tutkUserName) && !TextUtils.isEmpty(tutkUserPassword)) {
            return true;
        }
        return false;
    }


    public TutkEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tutkUid);
        dest.writeString(this.tutkUserName);
        dest.writeString(this.tutkUserPassword);
    }

    protected TutkEntity(Parcel in) {
        this.tutkUid = in.readString();
        this.tutkUserName = in.readString();
        this.tutkUserPassword = in.readString();
    }

    public static final Parcelable.Creator<TutkEntity> CREATOR = new Parcelable.Creator<TutkEntity>() {
        @Override
        public TutkEntity createFromParcel(Parcel source) {
            return new TutkEntity(source);
        }

        @Override
        public TutkEntity[] newArray(int size) {
            return new TutkEntity[size];
        }
    };
}
