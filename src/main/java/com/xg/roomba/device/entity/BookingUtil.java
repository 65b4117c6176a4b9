/*
 * Wraps a booking request and converts between the UI's choices and the request's packed fields.
 * The periods value holds a weekday mask in bits 0–6 (0x01 Monday up to 0x40 Sunday) and the
 * on/off flag in bit 7. Mode is stored as codes 1–4, and the start time as epoch seconds tied to
 * the timezone offset in hours. The instance getters turn these fields back into localized
 * strings, and the two static helpers label a Sunday-based day list and a rooms list. Every
 * instance setter and getter reads mBookRequest, so it must be set before they are called.
 */
package com.xg.roomba.device.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.xg.roomba.cloud.entity.BookRequest;
import com.xg.roomba.device.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class BookingUtil implements Parcelable {
    public int mIndex;//每一条数据
    /**
     * Offset in whole hours; setStartTime subtracts it and getStartTime formats with it.
     */
    public int timezone;//时区
    public BookRequest mBookRequest;

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public BookRequest getBookRequest() {
        return mBookRequest;
    }

    public void setBookRequest(BookRequest bookRequest) {
        mBookRequest = bookRequest;
    }

    //periods 最高位第八位为开关位
    //设置预约开关
    public void setOpen(boolean open) {
        // Keeps the weekday bits and clears bit 7, then sets bit 7 again if open; e.g. periods
        // 0x1f with open true becomes 0x9f.
        int i = mBookRequest.getPeriods() & 0x7f;
        if (open) {
            i = i + 0x80;
        }
        mBookRequest.setPeriods(i);
    }

    //获取预约开关状态
    public boolean isOpen() {
        // For example, 0x9f & 0x80 gives 0x80, so the booking reads as on.
        int i = mBookRequest.getPeriods() & 0x80;
        return i == 0x80;
    }

    //设置模式
    public void setMode(int mode) {
        // UI choices 0–3 map to codes 1–4; any other value stores 0, for which getMode(Context)
        // returns an empty string.
        int m = 0;
        switch (mode) {
            case 0:
                m = 0x01;
                break;
            case 1:
                m = 0x02;
                break;
            case 2:
                m = 0x03;
                break;
            case 3://自动
                m = 0x04;
                break;
        }
        mBookRequest.setMode(m);
    }

    //获取清扫模式
    public String getMode(Context context) {
        String mode = "";
        // Only the low byte of the stored mode is compared; a code outside 1–4 yields "".
        if ((mBookRequest.getMode() & 0xFF) == 0x01) {
            mode = context.getString(R.string.roomba_quiet);// 轻柔
        } else if ((mBookRequest.getMode() & 0xFF) == 0x02) {
            mode = context.getString(R.string.roomba_strong);//强劲
        } else if ((mBookRequest.getMode() & 0xFF) == 0x03) {
            mode = context.getString(R.string.roomba_standard2);//标准
        } else if ((mBookRequest.getMode() & 0xFF) == 0x04) {
            mode = context.getString(R.string.roomba_auto);//自适应
        }
        return mode;
    }

    /**
     * Result is in seconds: midnight UTC of today, minus the robot's offset (timezone, in hours),
     * plus minuse minutes. With timezone 8 and minuse 480 this is 00:00 UTC, which is 08:00 for the
     * robot. Zero or negative minuse stores 0.
     */
    public void setStartTime(long minuse) {
        long startTime = 0;
        if (minuse >0) {
            // Integer division drops the part of the current day already passed, leaving midnight
            // UTC in ms; the offset is multiplied as a long before the result becomes seconds.
            startTime = (System.currentTimeMillis() / (1000 * 3600 * 24) * (1000 * 3600 * 24)
                    - timezone * 3600000L) / 1000;

            startTime = startTime + minuse * 60;
        }
        mBookRequest.setStartTime(startTime);
    }

    //获取开始时间
    public String getStartTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        //设置时区
        if (timezone >= 0) {
            // A non-negative offset such as 8 gives "GMT+8"; a negative one already carries its
            // sign, so -5 gives "GMT-5".
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+" + timezone));
        } else {
            formatter.setTimeZone(TimeZone.getTimeZone("GMT" + timezone));
        }
        // Stored seconds are turned back into ms; with timezone 8 and a start at 00:00 UTC this
        // prints "08:00".
        String date = formatter.format(mBookRequest.getStartTime() * 1000L);
        return date;
    }

    //设置重复
    public void setRepetition(int repetition) {
        // Choices 0–3 select preset masks; any other value is used directly as a weekday mask.
        int i = 0;
        switch (repetition) {
            case 0://执行一次
                i = 0x00;
                break;
            case 1://每天
                i = 0x7f;
                break;
            case 2://工作日
                i = 0x1f;
                break;
            case 3:
                i = 0x60;//周末,周六和周日
                break;
            default:
                i = repetition;
                break;
        }
        // Adds back bit 7 from the current periods so changing days keeps the on/off state; e.g.
        // stored 0x80 with choice 2 gives 0x9f.
        i = i + (mBookRequest.getPeriods() & 0x80);
        mBookRequest.setPeriods(i);
    }

    //获取重复
    public String getRepetition(Context context) {
        String repetition = "";
        // Exact preset masks are checked first; any other mask falls through to per-day names.
        if ((mBookRequest.getPeriods() & 0x7f) == 0x00) {//执行一次
            repetition = context.getString(R.string.roomba_run_once);
        } else if ((mBookRequest.getPeriods() & 0x7f) == 0x7f) {//每天
            repetition = context.getString(R.string.roomba_every_day);
        } else if ((mBookRequest.getPeriods() & 0x7f) == 0x60) {//周末
            repetition = context.getString(R.string.roomba_weekend);
        } else if ((mBookRequest.getPeriods() & 0x7f) == 0x1f) {//工作日
            repetition = context.getString(R.string.roomba_workday);
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            //位计算，0x01周一，0x40周日
            for (int i = 0; i < 7; i++) {
                // The masked value is either 0 or 1 << i, so only the set days add a name, in
                // order from Monday with no separator; e.g. 0x05 gives Monday then Wednesday.
                switch (mBookRequest.getPeriods() & (1 << i)) {
                    case 0x01://周一
                        stringBuffer.append(context.getString(R.string.roomba_monday));
                        break;
                    case 0x02://周二
                        stringBuffer.append(context.getString(R.string.roomba_tuesday));
                        break;
                    case 0x04://周三
                        stringBuffer.append(context.getString(R.string.roomba_wednesday));
                        break;
                    case 0x08://周四
                        stringBuffer.append(context.getString(R.string.roomba_thursday));
                        break;
                    case 0x10://周五
                        stringBuffer.append(context.getString(R.string.roomba_friday));
                        break;
                    case 0x20://周六
                        stringBuffer.append(context.getString(R.string.roomba_saturday));
                        break;
                    case 0x40://周日
                        stringBuffer.append(context.getString(R.string.roomba_sunday));
                        break;
                }
                repetition = stringBuffer.toString();
            }
        }
        return repetition;
    }


    public BookingUtil() {

    }


    //获取从周日开始的重复
    public static String getRepetition(Context context, List<Integer> weekList) {

        String repetition = "";
        if (weekList.size() == 0) {//执行一次
            repetition = context.getString(R.string.roomba_run_once);
        } else if (weekList.size() == 7) {//每天
            repetition = context.getString(R.string.roomba_every_day);
        } else if (weekList.size() == 2 && weekList.contains(0) && weekList.contains(6)) {//周末
            repetition = context.getString(R.string.roomba_weekend);
        } else if (weekList.size() == 5 && weekList.contains(5) && weekList.contains(1)
                && weekList.contains(2) && weekList.contains(3) && weekList.contains(4)) {
            repetition = context.getString(R.string.roomba_workday);//周内所有天
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            //日-六，数字为0-6，0周日，6周六
            for (int i = 0; i < weekList.size(); i++) {
                switch (weekList.get(i)) {
                    case 0:
                        stringBuffer.append(context.getString(R.string.roomba_sunday));
                        break;
                    case 1:
                        stringBuffer.append(context.getString(R.string.roomba_monday));
                        break;
                    case 2:
                        stringBuffer.append(context.getString(R.string.roomba_tuesday));
                        break;
                    case 3:
                        stringBuffer.append(context.getString(R.string.roomba_wednesday));
                        break;
                    case 4:
                        stringBuffer.append(context.getString(R.string.roomba_thursday));
                        break;
                    case 5:
                        stringBuffer.append(context.getString(R.string.roomba_friday));
                        break;
                    case 6:
                        stringBuffer.append(context.getString(R.string.roomba_saturday));
                        break;
                }
                repetition = stringBuffer.toString();
            }
        }
        return repetition;
    }

    //获取清扫模式
    public static String getMode(Context context, List<?> rooms) {
        String mode = "";
        // A null or empty rooms list counts as whole-map cleaning; any entry means cleaning by
        // region.
        if (rooms == null || rooms.size() == 0) {
            mode = context.getString(R.string.roomba_clean_global);//全局
        } else {
            mode = context.getString(R.string.roomba_clean_region);//区域清扫
        }
        return mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor below.
        dest.writeInt(this.mIndex);
        dest.writeInt(this.timezone);
        dest.writeParcelable(this.mBookRequest, flags);
    }

    protected BookingUtil(Parcel in) {
        this.mIndex = in.readInt();
        this.timezone = in.readInt();
        // Reads fields in the same order writeToParcel wrote them; the request uses its own class
        // loader.
        this.mBookRequest = in.readParcelable(BookRequest.class.getClassLoader());
    }

    public static final Creator<BookingUtil> CREATOR = new Creator<BookingUtil>() {
        @Override
        public BookingUtil createFromParcel(Parcel source) {
            return new BookingUtil(source);
        }

        @Override
        public BookingUtil[] newArray(int size) {
            return new BookingUtil[size];
        }
    };
}
