/*
 * Confirm button of the renewal dialog: it dismisses the dialog and then calls submitRenew on the
 * activity.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class MemberpRenewalConfirmListener implements View.OnClickListener {

    private final MemberpRenewalActivity activity;
    private final ConfirmDialogHelper dialog;

    MemberpRenewalConfirmListener(MemberpRenewalActivity activity,
                                  ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog is closed before the renewal request starts.
        dialog.dismiss();
        activity.submitRenew();
    }
}
