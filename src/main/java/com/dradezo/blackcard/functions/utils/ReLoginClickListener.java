/*
 * Handles the re-login button of the prompt built by ReLoginHelper: it closes the dialog and
 * passes an empty error to the request's callback. It then starts LoginActivity from the stored
 * activity with a push-left transition.
 */
package com.dradezo.blackcard.functions.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.LoginActivity;

final class ReLoginClickListener implements View.OnClickListener {
    final Activity activity;
    final FormUploader.ResponseCallback callback;
    final ConfirmDialogHelper dialog;

    ReLoginClickListener(ConfirmDialogHelper dialog, FormUploader.ResponseCallback callback, Activity activity) {
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onError("");
        activity.startActivity(new Intent(activity, LoginActivity.class));
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
    }
}
