/*
 * Cancel button of the logout confirmation dialog; it only dismisses the dialog, so the user stays
 * signed in.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class LogoutCancelClickListener implements View.OnClickListener {
    final ConfirmDialogHelper dialog;
    final AccountSettingActivity activity;

    LogoutCancelClickListener(AccountSettingActivity activity, ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing else is touched, so stored user data and the settings screen stay as they were.
        this.dialog.dismiss();
    }
}
