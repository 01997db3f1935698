/*
 * Turns second or millisecond timestamps into short date and time strings with SimpleDateFormat,
 * using the device's default locale and time zone. It also looks up a localized weekday name
 * through a table of string resources.
 */
package com.cn.valtabex.yomi.utils;

import com.cn.valtabex.yomi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server timestamps. The int overloads take seconds, the long ones milliseconds.
 */
public class DateUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6; the order must match Calendar's.
     */
    private static final int[] WEEK = {R.string.Sunday, R.string.Monday, R.string.Tuesday,
            R.string.Wednesday, R.string.Thursday, R.string.Friday, R.string.Saturday};

    /**
     * Builds a new SimpleDateFormat on every call, so callers on different threads never share a
     * formatter.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String toStrMMDD_HHMM(int seconds) {
        // Widens to long before multiplying, because 1,700,000,000 seconds times 1000 would
        // overflow an int.
        return format("MM-dd HH:mm", seconds * 1000L);
    }

    public static String toStrTime(int seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    public static String toStrTimeHome(int seconds) {
        return format("MM/dd HH:mm", seconds * 1000L);
    }

    public static String toDateStrHHMM(int seconds) {
        return format("HH:mm", seconds * 1000L);
    }

    public static String getAppointmentDate(int seconds) {
        return format("yyyy-MM-dd", seconds * 1000L);
    }

    /**
     * The localized day name, e.g. Monday.
     */
    public static String getWeekOfDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return UIUtils.getContext().getString(WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    public static String timestampToDate(long millis) {
        return format("MM-dd", millis);
    }
}
