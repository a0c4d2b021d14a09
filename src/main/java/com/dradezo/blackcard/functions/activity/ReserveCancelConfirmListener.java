/*
 * Confirm button of the cancel-reservation dialog built by ReserveDetailActionListener: it closes
 * the dialog, then has the parent's activity run operateReserve with code "1" and the reservation
 * id held by the parent.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class ReserveCancelConfirmListener implements View.OnClickListener {
    /**
     * 外层点击监听的对象
     */
    final ReserveDetailActionListener parent;
    /**
     * 确认对话框的帮助类
     */
    final ConfirmDialogHelper dialog;

    ReserveCancelConfirmListener(ReserveDetailActionListener parent, ConfirmDialogHelper dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        parent.activity.operateReserve("1",parent.reserve.getReserve_id());
    }
}
