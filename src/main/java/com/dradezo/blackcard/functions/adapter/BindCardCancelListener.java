/*
 * Click handler for the cancel button of the bind-as-main-card confirmation dialog; it only
 * dismisses the dialog, so the card is left as it was.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class BindCardCancelListener implements View.OnClickListener {
    final HealthCardActionClickListener owner;
    final ConfirmDialogHelper dialog;

    BindCardCancelListener(HealthCardActionClickListener owner, ConfirmDialogHelper dialogHelper) {
        this.owner = owner;
        this.dialog = dialogHelper;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
