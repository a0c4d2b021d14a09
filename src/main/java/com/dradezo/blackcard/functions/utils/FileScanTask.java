package com.dradezo.blackcard.functions.utils;

import java.io.File;

/**
 * Rebuilds the tracker's size, count and last-use map from files in the cache directory.
 */
class FileScanTask implements Runnable {
    final DiskCache.CacheTracker tracker;

    FileScanTask(DiskCache.CacheTracker cachetracker) {
        this.tracker = cachetracker;
    }

    @Override
    public void run() {
        File[] files = this.tracker.cacheDir.listFiles();
        // listFiles returns null when the directory is missing or unreadable; the totals then stay
        // unchanged.
        if (files != null) {
            int i = files.length;
            int j = 0;
            int size = 0;
            int count = 0;
            while (j < i) {
                File file = files[j];
                // The sum is kept in an int, so totals above about 2 GB wrap around.
                size = (int) ((long) size + this.tracker.calculateSize(file));
                count++;
                this.tracker.lastUsageDates.put(file, Long.valueOf(file.lastModified()));
                j++;
            }
            this.tracker.cacheSize.set(size);
            this.tracker.cacheCount.set(count);
        }
    }
}
