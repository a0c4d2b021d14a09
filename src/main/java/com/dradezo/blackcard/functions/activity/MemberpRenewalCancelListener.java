/*
 * Cancel button of the renewal confirmation dialog: it only dismisses the dialog, so no renewal
 * request is sent.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class MemberpRenewalCancelListener implements View.OnClickListener {

    private final MemberpRenewalActivity activity;
    private final ConfirmDialogHelper dialog;

    MemberpRenewalCancelListener(MemberpRenewalActivity activity,
                                 ConfirmDialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
