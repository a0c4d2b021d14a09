/*
 * Shows a confirm dialog saying the user is not logged in, with a login button that opens the
 * login screen and a cancel button that closes the dialog.
 */
package com.dradezo.blackcard.functions.widget;

import android.app.Activity;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

/**
 * 显示提示登录界面信息
 */
public class LoginPrompt {

    public static void showLoginPrompt(Activity activity) {
        final ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper();
        confirmDialogHelper.showConfirm(activity, "",
                "您还未登录", "登录", "取消",
                new LoginClickListener(activity, confirmDialogHelper),
                new CancelClickListener(confirmDialogHelper), true);
    }
}
