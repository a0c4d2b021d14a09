/*
 * Checks the storage state before reading the root directory, so read-only or removed storage
 * yields null instead of a path.
 */
package com.dradezo.blackcard.functions.utils;

import android.os.Environment;

/**
 * 文件存储工具
 */
public class FileUtils {

    /**
     * 外部存储根目录，不可用时返回null
     */
    public static String getStoragePath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return null;
    }
}
