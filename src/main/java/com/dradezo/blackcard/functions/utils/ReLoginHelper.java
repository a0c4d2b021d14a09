/*
 * Clears the stored user data, then shows a confirm dialog saying the account signed in on another
 * device, with re-login and exit listeners; skipped for a null or finishing activity.
 */
package com.dradezo.blackcard.functions.utils;

import android.app.Activity;

public class ReLoginHelper {
    public static void showReLoginDialog(final Activity activity, final FormUploader.ResponseCallback callback) {
        if (activity == null || activity.isFinishing()) return;
        UserDataClearer.clearUserData(activity);

        ConfirmDialogHelper confirmDialog = new ConfirmDialogHelper();
        confirmDialog.showConfirm(activity, "", "系统检测到您的账号在其他设备登录", "重新登录", "退出",
                new ReLoginClickListener(confirmDialog,callback,activity),
                new ExitClickListener(confirmDialog, callback),false);
    }
}
