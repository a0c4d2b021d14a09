/*
 * Confirm button of the logout dialog. It closes the dialog, clears the stored user data and opens
 * the login screen. Then it logs an analytics event, shows a toast and finishes the settings
 * screen with a leftward push.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;
import com.dradezo.blackcard.functions.utils.UserDataClearer;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class LogoutClickListener implements View.OnClickListener {
    final ConfirmDialogHelper dialog;
    final AccountSettingActivity activity;

    LogoutClickListener(AccountSettingActivity activity, ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // User data is cleared before the login screen is started, so that screen starts only
        // after the clear has run.
        UserDataClearer.clearUserData(this.activity.activity);
        this.activity.startActivity(new Intent(this.activity.activity, LoginActivity.class));
        MobclickAgent.onEvent(this.activity.activity,"LoginActivity");
        ToastUtils.showShortToast(this.activity.activity,"退出成功");
        this.activity.finish();
        // The transition is applied after finish and uses the same leftward push as opening a new
        // screen.
        ActivityAnimUtils.applyAnim(this.activity.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
