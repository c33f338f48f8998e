/*
 * Formats a timestamp string as a relative age measured against the device clock.
 */
package com.ralnoria.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * time is yyyy-MM-dd HH:mm:ss, shown as "刚刚" / "N分钟前" / "N小时前" / "N天前" (within 7 days) /
     * yyyy-MM-dd. Returned unchanged when it cannot be parsed.
     */
    public static String timeToNew(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        // Negative when the time lies in the future, which falls into the first branch and shows
        // 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates: 59 minutes 59 seconds gives 59分钟前, and exactly 60
            // minutes moves to the hour branch as 1小时前.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        // Seven days or more shows the date only, dropping the time of day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
