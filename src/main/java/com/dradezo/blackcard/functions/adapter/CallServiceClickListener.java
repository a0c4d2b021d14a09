/*
 * Row click handler in the reservation list that places a call to the fixed service number through
 * AppUtils, using the adapter's activity as context.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;

class CallServiceClickListener implements View.OnClickListener {
    final UserReserveListAdapter adapter;

    CallServiceClickListener(UserReserveListAdapter userReserveListAdapter) {
        this.adapter = userReserveListAdapter;
    }

    @Override
    public void onClick(View view) {
        AppUtils.callService(this.adapter.activity, "000-00000000");
    }
}
