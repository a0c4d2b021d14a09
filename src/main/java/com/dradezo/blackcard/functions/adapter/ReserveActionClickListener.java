/*
 * Handles the action button on a reservation row by showing a confirm dialog chosen from the
 * button text given at construction: "取消预约" (cancel reservation) or "确认完成" (confirm completion).
 * Each dialog gets its own helper plus confirm and dismiss listeners, and only the confirm
 * listener sends the operation request; any other text shows nothing.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class ReserveActionClickListener implements View.OnClickListener {
    final UserReserveListAdapter adapter;
    final String action;
    final UserReserveBaseEntity entity;

    ReserveActionClickListener(UserReserveListAdapter userReserveListAdapter, String actionText, UserReserveBaseEntity userReserveBaseEntity) {
        this.adapter = userReserveListAdapter;
        this.action = actionText;
        this.entity = userReserveBaseEntity;
    }

    public void onClick(View view) {
        // One variable serves both branches; each branch makes a fresh helper, so every click
        // builds a new dialog.
        ConfirmDialogHelper dialogHelper;

        if ("取消预约".equals(this.action)) {
            dialogHelper = new ConfirmDialogHelper();
            dialogHelper.showConfirm(this.adapter.activity, "", "您确定要取消预约吗?", "确定", "取消", new CancelReserveConfirmListener(this, dialogHelper), new CancelReserveDismissListener(this, dialogHelper), true);

        } else if ("确认完成".equals(this.action)) {
            dialogHelper = new ConfirmDialogHelper();
            dialogHelper.showConfirm(this.adapter.activity, "", "您要确认完成吗?", "确定", "取消", new CompleteReserveConfirmListener(this, dialogHelper), new CompleteReserveDismissListener(this, dialogHelper), true);
        }
    }
}
