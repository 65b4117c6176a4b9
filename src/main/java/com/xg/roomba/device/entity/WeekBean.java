/*
 * Represents one selectable weekday entry with an index, a display label and a selected flag, and
 * can be passed through a Parcel. The flag is written as byte 1 or 0 and read back as true for any
 * nonzero byte. writeToParcel and the Parcel constructor handle the index, then the label, then
 * the flag, so the two must keep the same order.
 */
package com.xg.roomba.device.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WeekBean implements Parcelable {
    private int index;

    private String mWeek;

    /**
     * Written to a Parcel as a single byte.
     */
    private boolean isSelected;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getWeek() {
        return mWeek;
    }

    public void setWeek(String week) {
        mWeek = week;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public WeekBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.mWeek);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected WeekBean(Parcel in) {
        this.index = in.readInt();
        this.mWeek = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<WeekBean> CREATOR = new Creator<WeekBean>() {
        @Override
        public WeekBean createFromParcel(Parcel source) {
            return new WeekBean(source);
        }

        @Override
        public WeekBean[] newArray(int size) {
            return new WeekBean[size];
        }
    };
}
