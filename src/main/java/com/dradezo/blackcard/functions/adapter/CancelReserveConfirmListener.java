/*
 * Confirm handler for the cancel-reservation dialog built by ReserveActionClickListener: it
 * dismisses the dialog and sends operation code "1" with the row's reserve id through the
 * reservation list adapter.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class CancelReserveConfirmListener implements View.OnClickListener {
    final ReserveActionClickListener owner;
    final ConfirmDialogHelper dialog;

    CancelReserveConfirmListener(ReserveActionClickListener owner, ConfirmDialogHelper dialogHelper) {
        this.owner = owner;
        this.dialog = dialogHelper;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        // This path sends "1"; CompleteReserveConfirmListener sends "2" through the same adapter
        // method.
        this.owner.adapter.sendOperateRequest("1", this.owner.entity.getReserve_id());
    }
}
