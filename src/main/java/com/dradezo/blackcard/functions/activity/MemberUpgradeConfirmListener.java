/*
 * Confirm button of the upgrade dialog: it dismisses the dialog and then calls submitUpgrade on
 * the activity.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class MemberUpgradeConfirmListener implements View.OnClickListener {

    private final MemberUpgradeActivity activity;
    private final ConfirmDialogHelper dialog;

    MemberUpgradeConfirmListener(MemberUpgradeActivity activity,
                                 ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog is closed before the upgrade request starts.
        dialog.dismiss();
        activity.submitUpgrade();
    }
}
