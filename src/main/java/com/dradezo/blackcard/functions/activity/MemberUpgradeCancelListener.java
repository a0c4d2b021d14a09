/*
 * Cancel button of the upgrade confirmation dialog: it only dismisses the dialog, so no upgrade
 * request is sent.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class MemberUpgradeCancelListener implements View.OnClickListener {

    private final MemberUpgradeActivity activity;
    private final ConfirmDialogHelper dialog;

    MemberUpgradeCancelListener(MemberUpgradeActivity activity,
                                ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
