/*
 * Converts chronometer text to seconds and filters rapid repeat clicks. The click filter keeps one
 * static timestamp shared by every caller in the process.
 */
package com.fendenor.practice.utils;

/**
 * 时间处理工具
 */
public class SystemUtils {

    /**
     * Time of the last accepted click in epoch milliseconds. It starts at 0, so the first call
     * always sees a huge gap and passes.
     */
    private static long lastClickTime;
    /**
     * 耗时操作防止快速完两次的方法
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap between 1 and 499 ms counts as a double click. The timestamp is left alone, so the
        // 500 ms window keeps running from the last accepted click, not from the rejected one.
        if (0 < timeD && timeD < 500) {

            return true;
        }
        lastClickTime = time;
        return false;

    }

    /**
     * 通过chronometer控件拿到的时间转成秒
     * @param chronometerText
     * @return
     */
    public static String getChronometerSeconds(String chronometerText) {
        int timeSeconds = 0;
        String[] temp = chronometerText.split(":");
        // For example, "01:02:03" gives 3600 + 120 + 3 = 3723 and "02:30" gives 150. Any other
        // number of parts returns "0", and a part that is not numeric makes Integer.parseInt throw
        // NumberFormatException.
        if (temp.length == 3) {
            timeSeconds = Integer.parseInt(temp[0]) * 3600 + Integer.parseInt(temp[1]) * 60 + Integer.parseInt(temp[2]);
        } else if (temp.length == 2) {
            timeSeconds = Integer.parseInt(temp[0]) * 60 + Integer.parseInt(temp[1]);
        }

        return String.valueOf(timeSeconds);
    }
}
