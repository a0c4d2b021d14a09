/*
 * Click handler for the login prompt's confirm button: it opens LoginActivity, logs a Umeng
 * analytics event, applies the push-left transition and dismisses the prompt.
 */
package com.dradezo.blackcard.functions.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.LoginActivity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;
import com.umeng.analytics.MobclickAgent;

final class LoginClickListener implements View.OnClickListener {
    final Activity activity;
    final ConfirmDialogHelper dialog;

    LoginClickListener(Activity activity, ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The activity passed in serves both as the context for the intent and as the target of
        // the transition animation.
        activity.startActivity(new Intent(activity, LoginActivity.class));

        // 友盟统计
        MobclickAgent.onEvent(activity, "LoginActivity");

        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
        dialog.dismiss();
    }
}
