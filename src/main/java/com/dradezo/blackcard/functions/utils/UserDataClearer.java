/*
 * Resets login state on logout. It empties the in-memory token and user id in AppUtils, and sets
 * the saved token and user id to empty and the logged-in flag to false in the app preferences.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;

/**
 * 处理用户数据
 */
public class UserDataClearer {


    /**
     * 登出清除用户信息
     */
    public static void clearUserData(Context context) {
        // The in-memory copies and the saved preferences are both cleared, so neither the running
        // process nor a later launch still sees the old user.
        AppUtils.userToken = "";
        AppUtils.userId = "";
        AppComponents.getInstance().getPreferences().setToken("");
        AppComponents.getInstance().getPreferences().setUserId("");
        AppComponents.getInstance().getPreferences().setLoggedIn(false);

    }
}
