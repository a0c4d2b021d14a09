/*
 * Click handler for the reservation detail's action button. The action text given at construction
 * decides which confirmation dialog opens, and that dialog's buttons get listeners that reach back
 * through this object to the activity and the reservation.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;

class ReserveDetailActionListener implements View.OnClickListener {
    /**
     * 父Activity的对象
     */
    final UserReserveDetailActivity activity;
    /**
     * 操作文字
     */
    final String action;
    /**
     * 预约详情
     */
    final UserReserveBaseEntity reserve;

    ReserveDetailActionListener(UserReserveDetailActivity activity, String action, UserReserveBaseEntity reserve) {
        this.activity = activity;
        this.action = action;
        this.reserve = reserve;
    }

    @Override
    public void onClick(View v) {
        // Only the exact texts 取消预约 and 确认完成 open a dialog; any other text, null included, does
        // nothing, because equals is called on the literal.
        if ("取消预约".equals(action)) {
            // A new helper is made on each click and passed to both button listeners, so either
            // one can dismiss this same dialog.
            ConfirmDialogHelper helper = new ConfirmDialogHelper();
            helper.showConfirm(activity.activity, "", "您确定要取消预约吗?", "确定", "取消",
                    new ReserveCancelConfirmListener(this, helper),
                    new ReserveCancelDismissListener(this, helper), true);
        } else if ("确认完成".equals(action)) {
            ConfirmDialogHelper helper = new ConfirmDialogHelper();
            helper.showConfirm(activity.activity, "", "您要确认完成吗?", "确定", "取消",
                    new ReserveCompleteConfirmListener(this, helper),
                    new ReserveCompleteDismissListener(this, helper), true);
        }
    }
}
