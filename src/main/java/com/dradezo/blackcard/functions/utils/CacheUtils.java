/*
 * Measures and clears the app's local storage. clearCache passes the current time as the cutoff to
 * deleteOlderThan for the private files and cache directories, which deletes recursively and
 * counts what it removed. getCacheSize adds up getFolderSize for those two directories and for the
 * image cache directory that Universal Image Loader resolves from IMAGE_CACHE_DIR. formatSize then
 * turns the byte total into a string.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存工具
 */
public class CacheUtils {

    /**
     * Relative path that StorageUtils.getOwnCacheDirectory resolves to the image cache folder
     * measured in getCacheSize.
     */
    public static final String IMAGE_CACHE_DIR = "DradezoBlackCard/cache/images";
    public static final int IMAGE_CACHE_LIMIT = 3;

    public static void clearCache(Context context) {
        //清除 /data/data/包名/file 下的文件
        File fileDir = context.getFilesDir();
        // With "now" as the cutoff, every file last modified before this call qualifies, so in
        // practice the directory is emptied.
        CacheUtils.deleteOlderThan(fileDir, System.currentTimeMillis());

        //清除 /data/data/包名/cache 下的文件
        File cacheDir = context.getCacheDir();
        CacheUtils.deleteOlderThan(cacheDir, System.currentTimeMillis());
    }

    /**
     * Delete files in a directory older than a given time
     *
     * @param dir the directory where files are located
     * @param ts  the filter time - files earlier than this will be deleted
     */
    public static int deleteOlderThan(File dir, long ts) {
        int count = 0;
        // A null argument or a plain file returns 0 without deleting anything.
        if (dir == null || !dir.isDirectory()) return count;


        try {
            // If listFiles returns null, the resulting NullPointerException lands in the catch
            // below, and the count gathered so far is returned.
            for (File f : dir.listFiles()) {
                if (f.isDirectory()) {
                    // The children go first, so a subdirectory is empty by the time its own delete
                    // is tried; File.delete fails on a directory that still has entries. Nested
                    // deletions add to this count.
                    count += deleteOlderThan(f, ts);
                }
                // Strictly older than ts; a file stamped exactly at ts is kept.
                if (f.lastModified() < ts) {
                    if (f.delete()) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {

        }

        return count;
    }

    public static String getCacheSize(Context context) {

        long cacheSize = 0;

        File imageDir = StorageUtils.getOwnCacheDirectory(context, IMAGE_CACHE_DIR);

        File packagefileDir = context.getFilesDir();

        File packagecacheDir = context.getCacheDir();

        cacheSize += getFolderSize(packagefileDir);
        cacheSize += getFolderSize(packagecacheDir);
        cacheSize += getFolderSize(imageDir);

        String memorySize;
        if (cacheSize > 0) {
            memorySize = formatSize(cacheSize);
        } else {
            // A zero total skips formatSize, which would otherwise give ".00B" under the "#.00"
            // pattern.
            memorySize = "0KB";
        }

        return memorySize;
    }

    public static long getFolderSize(File dir) {
        long size = 0;

        if (dir == null || !dir.isDirectory()) return size;

        for (File f : dir.listFiles()) {

            if (f.isFile()) {
                size += f.length();
            } else if (f.isDirectory()) {
                // A directory adds its own reported length as well as everything under it.
                size += f.length();
                size += getFolderSize(f);
            }
        }

        return size;
    }

    public static String formatSize(long size) {

        // "#.00" always prints two decimals and may leave the integer part empty: 1536 gives
        // 1536/1024 = 1.5, so "1.50KB"; 500 gives "500.00B".
        DecimalFormat df = new DecimalFormat("#.00");

        String fileSizeString = "";
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            // 1024*1024*1024 = 1073741824 still fits in an int, so this divisor does not overflow.
            fileSizeString = df.format((double) size / (1024 * 1024 * 1024)) + "G";
        }

        return fileSizeString;
    }


}
