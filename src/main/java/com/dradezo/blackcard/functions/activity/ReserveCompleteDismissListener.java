/*
 * Cancel button of the complete-reservation dialog: it only closes the dialog and sends no
 * request, so the reservation is left as it was.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class ReserveCompleteDismissListener implements View.OnClickListener {
    /**
     * 外层点击监听的对象
     */
    final ReserveDetailActionListener parent;
    /**
     * 确认对话框的帮助类
     */
    final ConfirmDialogHelper dialog;

    ReserveCompleteDismissListener(ReserveDetailActionListener parent, ConfirmDialogHelper dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
