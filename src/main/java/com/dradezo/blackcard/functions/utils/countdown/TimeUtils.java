/*
 * Converts an hours, minutes and seconds length to milliseconds, and splits a millisecond count
 * back into hour, minute and second display fields.
 */
package com.dradezo.blackcard.functions.utils.countdown;

import java.util.concurrent.TimeUnit;

/**
 * @description: 时间工具类
 */
public class TimeUtils {

    private static final int DEFAULT_COUNT = 1;

    public static long hmsToMillis(int h, int m, int s) {
        return TimeUnit.HOURS.toMillis(h) + TimeUnit.MINUTES.toMillis(m) + TimeUnit.SECONDS.toMillis(s);
    }

    /**
     * Counts whole hours without wrapping at 24, so 25 hours stays 25.
     */
    public static long toHours(long milliseconds) {
        return TimeUnit.MILLISECONDS.toHours(milliseconds);
    }

    public static long toMinutesOfHour(long milliseconds) {
        // Keeps only the minutes within the hour: 3,723,000 ms is 62 minutes, and 62 % 60 gives 2.
        return TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1);
    }

    public static long toSecondsOfMinute(long milliseconds) {
        // Does the same for seconds: 3,723,000 ms is 3723 s, and 3723 % 60 gives 3.
        return TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1);
    }
}
