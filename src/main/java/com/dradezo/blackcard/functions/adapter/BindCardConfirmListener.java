/*
 * Confirm handler for the bind-as-main-card dialog opened by HealthCardActionClickListener: it
 * closes the dialog first, then asks the card list adapter to request the owner's card as the main
 * card, passing both its card id and the whole entity.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class BindCardConfirmListener implements View.OnClickListener {
    final HealthCardActionClickListener owner;
    final ConfirmDialogHelper dialog;

    BindCardConfirmListener(HealthCardActionClickListener owner, ConfirmDialogHelper dialogHelper) {
        this.owner = owner;
        this.dialog = dialogHelper;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.owner.adapter.requestMainCard(this.owner.entity.getCard_id(), this.owner.entity);
    }
}
