/*
 * Runnable that scans the tracker's cache directory once. Each entry's size comes from the
 * tracker's calculateSize, and its last-modified time goes into lastUsageDates. Once the loop
 * ends, the total size and the entry count are stored in the tracker's counters.
 */
package com.dradezo.blackcard.functions.utils;

import java.io.File;

class FileScanTask implements Runnable {
    final DiskCache.CacheTracker tracker;

    FileScanTask(DiskCache.CacheTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        File[] files = this.tracker.cacheDir.listFiles();
        // When listFiles returns null, the counters keep their previous values.
        if (files != null) {
            int length = files.length;
            int index = 0;
            int size = 0;
            int count = 0;
            while (index < length) {
                File file = files[index];
                // The running total is an int, so a sum past Integer.MAX_VALUE wraps when cast.
                size = (int) ((long) size + this.tracker.calculateSize(file));
                count++;
                this.tracker.lastUsageDates.put(file, Long.valueOf(file.lastModified()));
                index++;
            }
            // Both counters are set only after the loop, so readers never see a half-finished
            // scan.
            this.tracker.cacheSize.set(size);
            this.tracker.cacheCount.set(count);
        }
    }
}
