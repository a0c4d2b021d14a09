/*
 * Click handler that only dismisses the confirm dialog it was given; the login prompt uses it for
 * its cancel button.
 */
package com.dradezo.blackcard.functions.widget;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

final class CancelClickListener implements View.OnClickListener {
    final ConfirmDialogHelper dialog;

    CancelClickListener(ConfirmDialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
