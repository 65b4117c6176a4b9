/*
 * Holds one scheduled cleaning entry: start and end times, active and unlock flags, a string, the
 * weekdays in period and the list of clean areas. Whether period is empty decides how startTime is
 * read. An empty period marks a one-off entry whose startTime is epoch seconds, which
 * UTCTimeFormat shows in a given hour offset. A non-empty period means startTime is seconds since
 * midnight, which is split into hours and minutes directly. getStartTime and getStartUTCTime both
 * branch on that rule, and setRepetition fills period from a repetition code.
 */
package com.xg.roomba.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class R60BookingValueBean implements Parcelable {

    private long startTime;

    /**
     * endTime is only stored and parcelled; none of the time methods below read it.
     */
    private int endTime;

    private boolean active;

    private boolean unlock;

    private String workNois;

    /**
     * 0 周日 1 周一 2周2
     * 1 周一 2周2 3周3 4周四 5周五（周中）
     * 6周六
     *
     * {@link #setRepetition(int)}
     */
    private List<Integer> period = new ArrayList<>();
    /**
     * Both lists are created with the object, and setPeriod and setCleanAreas keep these same
     * instances, whereas setRepetition swaps in a new period list.
     */
    private List<Integer> cleanAreas = new ArrayList<>();

    public R60BookingValueBean() {
    }



    public String getWorkNois() {
        return workNois;
    }

    public void setWorkNois(String workNois) {
        this.workNois = workNois;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public List<Integer> getPeriod() {
        return period;
    }

    /**
     * Copies into the existing list, so a list fetched earlier from getPeriod sees the change. The
     * argument must not be null, because addAll would throw NullPointerException.
     */
    public void setPeriod(List<Integer> period) {
        this.period.clear();
        this.period.addAll(period);
    }

    public List<Integer> getCleanAreas() {
        return cleanAreas;
    }

    /**
     * Same copy-in behaviour as setPeriod: the existing cleanAreas instance is kept and a null
     * argument throws.
     */
    public void setCleanAreas(List<Integer> cleanAreas) {
        this.cleanAreas.clear();
        this.cleanAreas.addAll(cleanAreas);
    }



    /**
     * Writes these seven fields, in this order. The Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeByte(this.unlock ? (byte) 1 : (byte) 0);
        dest.writeString(this.workNois);
        // writeList tags each Integer with its type. The constructor reads them back using the
        // Integer class loader.
        dest.writeList(this.period);
        dest.writeList(this.cleanAreas);
    }

    /**
     * period and cleanAreas are already empty lists from their initializers when this body runs,
     * so readList can append into them.
     */
    protected R60BookingValueBean(Parcel in) {
        this.startTime = in.readLong();
        this.endTime = in.readInt();
        this.active = in.readByte() != 0;
        this.unlock = in.readByte() != 0;
        this.workNois = in.readString();
        in.readList(this.period, Integer.class.getClassLoader());
        in.readList(this.cleanAreas, Integer.class.getClassLoader());
    }

    public static final Creator<R60BookingValueBean> CREATOR = new Creator<R60BookingValueBean>() {
        @Override
        public R60BookingValueBean createFromParcel(Parcel source) {
            return new R60BookingValueBean(source);
        }

        @Override
        public R60BookingValueBean[] newArray(int size) {
            return new R60BookingValueBean[size];
        }
    };

    /**
     * For a repeating entry, startTime is taken as seconds of day. For example, 30600 gives hour
     * 30600 / 3600 = 8 and minute 30600 % 3600 / 60 = 30, padded to 08:30. Leftover seconds are
     * dropped, and the result is a clock time only if startTime is below 86400. The timezone
     * argument is used only when period is empty.
     */
    public String getStartTime(int timezone) {
        if (period.size() == 0) {
            return UTCTimeFormat(timezone);
        }

        long timeStamp = startTime;
        StringBuffer stringBuffer = new StringBuffer();
        long hour = timeStamp / 3600;
        long minute = timeStamp % 3600 / 60;
        if (hour < 10) {
            stringBuffer.append("0").append(hour);
        } else {
            stringBuffer.append(hour);
        }
        stringBuffer.append(":");
        if (minute < 10) {
            stringBuffer.append("0").append(minute);
        } else {
            stringBuffer.append(minute);
        }
        return stringBuffer.toString();
    }

    public String UTCTimeFormat(int timezone) {
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("HH:mm");
        // A negative offset already carries its minus sign, so only non-negative ones need the
        // plus: 8 gives GMT+8 and -5 gives GMT-5.
        if (timezone >= 0) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+" + timezone));
        } else {
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT" + timezone));
        }
        // startTime is in seconds and format expects milliseconds, hence the factor 1000. With
        // timezone 8, startTime 0 formats as 08:00.
        return dateFormat.format(startTime * 1000);

    }

    /**
     * Returns the start as seconds since midnight in either case. For a one-off entry it formats
     * in the given offset and parses the result back, so 08:30 becomes 8*3600 + 30*60 = 30600. For
     * a repeating entry, startTime is already in that form. If the split yields fewer than two
     * parts, 0 is returned.
     */
    public long getStartUTCTime(int timezone) {
        long time = 0;
        if (period.size() == 0) {
            String UTC = UTCTimeFormat(timezone);
            String[] times = UTC.split(":");
            if (times.length > 1) {
                time = Integer.parseInt(times[0]) * 3600 + Integer.parseInt(times[1]) * 60;
            }
        } else {
            time = startTime;
        }
        return time;
    }

    /**
     * Maps a repetition code to weekdays using the numbering in the period comment: 1 fills 0 to
     * 6, 2 fills 1 to 5, and 3 fills 6 and 0. A code of 0, or any other code, leaves period empty
     * and makes the entry one-off. Unlike setPeriod, this assigns a new list, so lists fetched
     * earlier from getPeriod no longer track this entry.
     */
    public void setRepetition(int repetition) {
        period = new ArrayList<>();
        if (repetition == 0) {

        } else if (repetition == 1) {
            period.add(0);
            period.add(1);
            period.add(2);
            period.add(3);
            period.add(4);
            period.add(5);
            period.add(6);
        } else if (repetition == 2) {
            period.add(1);
            period.add(2);
            period.add(3);
            period.add(4);
            period.add(5);
        } else if (repetition == 3) {
            period.add(6);
            period.add(0);
        }
    }

    @Override
    public int describeContents() {
        // Zero: nothing written holds a file descriptor.
        return 0;
    }
}
