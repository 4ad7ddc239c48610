/*
 * Sums and deletes the files under the app's internal and external cache folders. getFolderSize
 * and deleteDir each walk a folder recursively and accept a null or missing folder, which covers
 * an unavailable external cache; getFormatSize turns the byte total into a short text with a unit.
 */
package com.fendenor.practice.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null, which getFolderSize counts as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        // listFiles gives null for a non-folder or on an I/O error; then nothing is deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Contents go first because a folder that still holds files cannot be deleted.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. 0 gives "0K", 1536 gives "1.50KB", 3 MB gives "3.00MB".
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size == 0 ? "0K" : size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Stops at TB, so larger sizes stay in TB with a value of 1024 or more.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // E.g. 2047 bytes: 2047 / 1024 is 1.999..., which rounds to "2.00KB".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
