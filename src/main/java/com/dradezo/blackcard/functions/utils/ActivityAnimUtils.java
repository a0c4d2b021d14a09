/*
 * Maps an AnimDisplayMode to a pair of enter and exit animations and hands them to the activity as
 * its pending transition.
 */
package com.dradezo.blackcard.functions.utils;

import android.app.Activity;

import com.dradezo.blackcard.R;

/**
 * 页面切换动画
 */
public class ActivityAnimUtils {

    /**
     * 在startActivity或finish之后调用
     */
    public static void applyAnim(Activity activity, AnimDisplayMode mode) {
        switch (mode) {
            case PUSH_LEFT:
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case PUSH_RIGHT:
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            // Any other mode makes no call, which leaves the system's default transition in place.
            default:
                break;
        }
    }
}
