/*
 * Date arithmetic on formatted strings: shifting a date by whole days, parsing one to epoch
 * milliseconds, and getting the start of today in Unix seconds.
 */
package com.xg.roomba.cloud.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ComDateUtils {

    /**
     * 获取前一天，参照一个具体日期
     */
    public static String getPreviousDate(String currentData, SimpleDateFormat simpleDateFormat) {
        return getAfterSomeDate(currentData, simpleDateFormat, -1);
    }

    /**
     * 获取明天，参照一个具体日期
     */
    public static String getNextDate(String currentData, SimpleDateFormat simpleDateFormat) {
        return getAfterSomeDate(currentData, simpleDateFormat, 1);
    }

    /**
     * length 前一天or明天 时间
     */
    public static String getAfterSomeDate(String currentDate, SimpleDateFormat simpleDateFormat, int length) {
        String result = null;
        long times = 0;
        try {
            Date aDate = simpleDateFormat.parse(currentDate);
            Calendar calendar = Calendar.getInstance(simpleDateFormat.getTimeZone());
            calendar.setTime(aDate);
            calendar.add(Calendar.DATE, length);
            times = calendar.getTimeInMillis();
            Date mDate = new Date(times);
            result = simpleDateFormat.format(mDate);
        } catch (Exception e) {
            e.printStackTrace();
            // On any parse or format failure, the result falls back to today's date in the same
            // format.
            result = simpleDateFormat.format(new Date());
        }
        return result;
    }

    /**
     * 根据指定日期和日期格式获取对应毫秒数
     */
    public static long getMillTimeForFormatDate(String formatDate, SimpleDateFormat simpleDateFormat) {
        try {
            Date date = simpleDateFormat.parse(formatDate);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is returned for an unparseable string, so callers cannot tell a failure from the epoch
        // itself.
        return 0;
    }

    /**
     * 获取当前这一天的Unix秒数
     */
    public static long getCurrentDayUnix() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = simpleDateFormat.format(new Date());
        Date dateDay = null;
        try {
            // Formatting and then reparsing with a date-only pattern drops the time of day,
            // leaving local midnight in the default time zone; dividing by 1000 converts to
            // seconds.
            dateDay = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateDay.getTime() / 1000;
    }
}
