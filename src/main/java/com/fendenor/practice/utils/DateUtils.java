package com.fendenor.practice.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the device's time zone.
 */
public class DateUtils {

    /**
     * A copy of the date to the whole second.
     */
    public static Date getNewDate(Date date) {
        // Integer division drops the milliseconds, e.g. 1552000000123 becomes 1552000000000;
        // before 1970 this rounds toward zero.
        return new Date(date.getTime() / 1000 * 1000);
    }

    public static String yyyy(Date date) {
        return format("yyyy", date);
    }

    public static String MM(Date date) {
        return format("MM", date);
    }

    /**
     * e.g. "2019-03-08"
     */
    public static String yyyyMMdd(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * e.g. "20190308", for storage paths
     */
    public static String yyyyMMdd2(Date date) {
        return format("yyyyMMdd", date);
    }

    /**
     * e.g. "2019-03-08"
     */
    public static String date2String(Date date) {
        return format("yyyy-MM-dd", date);
    }

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat per call, as one instance must not be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
