/*
 * Holds one time segment as a string, plus an int value and a selection flag, and lets Android
 * pass it between components as a Parcelable. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them: string, int, then byte. CREATOR rebuilds instances through
 * that constructor, so any change to one side must be made to the other.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 时间段
 */
public class TimeQuantum implements Parcelable {
    private String segment;     //时间段
    private int fragment = 0;
    private boolean select = false;

    public TimeQuantum() {
    }

    protected TimeQuantum(Parcel in) {
        segment = in.readString();
        fragment = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        select = in.readByte() != 0;
    }

    /**
     * Despite the spelling of the accessor names, this getter and its setter read and write the
     * segment field.
     */
    public String getSegemnt() {
        return segment;
    }

    public void setSegemnt(String segment) {
        this.segment = segment;
    }

    public int getFragment() {
        return fragment;
    }

    public void setFragment(int fragment) {
        this.fragment = fragment;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(segment);
        dest.writeInt(fragment);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeQuantum> CREATOR = new Creator<TimeQuantum>() {
        @Override
        public TimeQuantum createFromParcel(Parcel in) {
            return new TimeQuantum(in);
        }

        @Override
        public TimeQuantum[] newArray(int size) {
            return new TimeQuantum[size];
        }
    };
}
