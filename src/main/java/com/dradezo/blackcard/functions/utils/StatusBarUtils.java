/*
 * Looks up the platform's status_bar_height dimension by name at run time and converts it to
 * pixels for the current screen.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * 状态栏高度(px), 取系统的 status_bar_height, 没有时为0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is unknown, so only a positive id is used for the
        // lookup.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
