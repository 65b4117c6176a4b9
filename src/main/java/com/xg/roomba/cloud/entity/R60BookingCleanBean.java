/*
 * Holds a booking clean schedule: an int time zone and a list of R60BookingValueBean entries. It
 * is parcelled as an int followed by a typed list, so the whole schedule can move between Android
 * components.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class R60BookingCleanBean implements Parcelable {

    private int timeZone;

    private List<R60BookingValueBean> value;

    public R60BookingCleanBean() {
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public List<R60BookingValueBean> getValue() {
        return value;
    }

    public void setValue(List<R60BookingValueBean> value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.timeZone);
        // writeTypedList writes each entry through that entry's own writeToParcel. A null list is
        // written as a marker and read back as null.
        dest.writeTypedList(this.value);
    }

    protected R60BookingCleanBean(Parcel in) {
        this.timeZone = in.readInt();
        // Entries are rebuilt with R60BookingValueBean.CREATOR, so this read must match the
        // writeTypedList call above.
        this.value = in.createTypedArrayList(R60BookingValueBean.CREATOR);
    }

    public static final Creator<R60BookingCleanBean> CREATOR = new Creator<R60BookingCleanBean>() {
        @Override
        public R60BookingCleanBean createFromParcel(Parcel source) {
            return new R60BookingCleanBean(source);
        }

        @Override
        public R60BookingCleanBean[] newArray(int size) {
            return new R60BookingCleanBean[size];
        }
    };
}
