/*
 * Confirm handler for the complete-reservation dialog: after dismissing the dialog it sends
 * operation code "2" for the row's reserve id, where the cancel path sends "1" through the same
 * adapter method.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class CompleteReserveConfirmListener implements View.OnClickListener {
    final ReserveActionClickListener owner;
    final ConfirmDialogHelper dialog;

    CompleteReserveConfirmListener(ReserveActionClickListener owner, ConfirmDialogHelper dialogHelper) {
        this.owner = owner;
        this.dialog = dialogHelper;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.owner.adapter.sendOperateRequest("2", this.owner.entity.getReserve_id());
    }
}
