/*
 * Sets up a cache directory named DiskCache under the app's cache dir and tracks its size, file
 * count and file use times through a CacheTracker. Each get() builds a new DiskCache and a new
 * tracker, and each tracker starts a background FileScanTask when it is created. clear() resets
 * the counters and deletes the files in the directory.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 文件缓存
 */
public class DiskCache {

    private final CacheTracker tracker;

    private DiskCache(File cacheDir) {
        tracker = new CacheTracker(cacheDir);
    }

    public static DiskCache get(Context context) {
        return new DiskCache(new File(context.getCacheDir(), "DiskCache"));
    }

    /**
     * 清除所有缓存
     */
    public void clear() {
        tracker.clear();
    }

    /**
     * 缓存目录的文件、大小和数量
     */
    static class CacheTracker {
        final AtomicLong cacheSize = new AtomicLong();
        final AtomicInteger cacheCount = new AtomicInteger();
        final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());
        final File cacheDir;

        CacheTracker(File cacheDir) {
            this.cacheDir = cacheDir;
            cacheDir.mkdirs();
            new Thread(new FileScanTask(this)).start();
        }

        long calculateSize(File file) {
            return file.length();
        }

        void clear() {
            lastUsageDates.clear();
            cacheSize.set(0);
            cacheCount.set(0);
            // listFiles returns null when the directory is missing or unreadable; in that case
            // clear only resets the counters.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only direct entries are removed. File.delete fails on a non-empty
                    // subdirectory, and its result is ignored.
                    file.delete();
                }
            }
        }
    }
}
