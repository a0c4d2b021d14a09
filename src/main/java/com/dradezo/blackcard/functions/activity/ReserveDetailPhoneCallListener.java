/*
 * Click handler that hands a fixed service phone number to AppUtils.callService, with the activity
 * as context; the number is a literal and does not come from the reservation.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;

class ReserveDetailPhoneCallListener implements View.OnClickListener {
    /**
     * 父Activity的对象
     */
    final UserReserveDetailActivity activity;

    ReserveDetailPhoneCallListener(UserReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.callService(activity.activity, "010-12345678");
    }
}
