// Stand-in for the Aliyun SDK's common FileUtils: recursive directory delete.
package com.aliyun.common.utils;

import java.io.File;

public class FileUtils {

    public static boolean deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteDirectory(child); else child.delete();
            }
        }
        return dir.delete();
    }
}
