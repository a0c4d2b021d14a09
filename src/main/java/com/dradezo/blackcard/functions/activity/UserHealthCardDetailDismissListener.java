/*
 * Cancel button of the card detail confirmation dialog: it only closes the dialog, so submitCard
 * is not run and the card is left as it was.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class UserHealthCardDetailDismissListener implements View.OnClickListener {
    /**
     * 父Activity的对象
     */
    final UserHealthCardDetailActivity activity;
    /**
     * 确认对话框的帮助类
     */
    final ConfirmDialogHelper dialog;

    UserHealthCardDetailDismissListener(UserHealthCardDetailActivity activity, ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
