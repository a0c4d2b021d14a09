package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

/**
 * Confirm button of the card detail dialog: dismisses the dialog, then runs the activity's
 * submitCard.
 */
class UserHealthCardDetailConfirmListener implements View.OnClickListener {
    /**
     * 父Activity的对象
     */
    final UserHealthCardDetailActivity activity;
    /**
     * 确认对话框的帮助类
     */
    final ConfirmDialogHelper dialog;

    UserHealthCardDetailConfirmListener(UserHealthCardDetailActivity activity, ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss first so the dialog does not outlive the activity if submitCard closes it.
        dialog.dismiss();
        activity.submitCard();
    }
}
