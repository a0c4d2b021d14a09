/*
 * Cancel-button handler for the complete-reservation dialog built by ReserveActionClickListener;
 * it only dismisses the dialog, so no completion request is sent and the reservation stays as it
 * was.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class CompleteReserveDismissListener implements View.OnClickListener {
    final ReserveActionClickListener owner;
    final ConfirmDialogHelper dialog;

    CompleteReserveDismissListener(ReserveActionClickListener owner, ConfirmDialogHelper dialogHelper) {
        this.owner = owner;
        this.dialog = dialogHelper;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
