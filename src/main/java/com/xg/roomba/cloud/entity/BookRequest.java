/*
 * Holds one cleaning booking and passes it between Android components as a Parcelable:
 * writeToParcel writes mode, periods and startTime, and the Parcel constructor reads them back in
 * the same order through CREATOR.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预约: clean mode, repeat days (bit 7 on/off, bits 0-6 the days) and start time in seconds.
 */
public class BookRequest implements Parcelable {
    private int mode;
    /**
     * Example of the packing: on with bits 0 and 2 set is 0x80 | 0x05 = 133; with bit 7 clear the
     * same days give 5.
     */
    private int periods;
    private long startTime;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeInt(this.periods);
        dest.writeLong(this.startTime);
    }

    public BookRequest() {
    }

    /**
     * Reads must follow the write order exactly (int, int, long); any mismatch shifts every later
     * value.
     */
    protected BookRequest(Parcel in) {
        this.mode = in.readInt();
        this.periods = in.readInt();
        this.startTime = in.readLong();
    }

    public static final Creator<BookRequest> CREATOR = new Creator<BookRequest>() {
        @Override
        public BookRequest createFromParcel(Parcel source) {
            return new BookRequest(source);
        }

        @Override
        public BookRequest[] newArray(int size) {
            return new BookRequest[size];
        }
    };
}
