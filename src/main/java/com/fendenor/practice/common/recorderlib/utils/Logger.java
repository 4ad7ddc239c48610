package com.fendenor.practice.common.recorderlib.utils;

import android.util.Log;

/**
 * The recorder's log, written only when RecordManager.init was asked to show it.
 */
public class Logger {
    public static boolean IsDebug = false;

    /**
     * String.format runs only inside the check, so disabled logging skips formatting work; a
     * format that does not match its arguments throws only when IsDebug is set.
     */
    public static void i(String tag, String format, Object... args) {
        if (IsDebug) {
            Log.i(tag, String.format(format, args));
        }
    }

    public static void e(String tag, String format, Object... args) {
        if (IsDebug) {
            Log.e(tag, String.format(format, args));
        }
    }
}
