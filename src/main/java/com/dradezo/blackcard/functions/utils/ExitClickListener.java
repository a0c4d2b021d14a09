/*
 * Handles the exit button of the re-login prompt: it closes the dialog, passes an empty error to
 * the request's callback, then has ActivityStack exit the app using the clicked view's context.
 */
package com.dradezo.blackcard.functions.utils;

import android.view.View;

import com.dradezo.blackcard.app.ActivityStack;

final class ExitClickListener implements View.OnClickListener {
    final ConfirmDialogHelper dialog;
    final FormUploader.ResponseCallback callback;

    ExitClickListener(ConfirmDialogHelper dialog, FormUploader.ResponseCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onError("");
        ActivityStack.getInstance().exitApp(v.getContext());
    }
}
