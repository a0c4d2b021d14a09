/*
 * Fills the reservation list screen from the server response and ends the pull-to-refresh in both
 * outcomes. An empty or missing result shows the no-data text and hides the list. Otherwise the
 * new entries replace the activity's list and the adapter is set again. The isRefreshing flag
 * tells a refresh from the first load, which closes the screen on error.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.entity.UserReserveEntity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class ReserveListCallback implements FormUploader.ResponseCallback {
    final UserReserveListActivity activity;

    ReserveListCallback(UserReserveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.hideLoading();
        this.activity.lvReserve.onRefreshComplete();
        UserReserveEntity entity = AppUtils.fromJson(UserReserveEntity.class,response);
        // A null parse result and an empty list both lead to the no-data view.
        if (entity == null || entity.getRe_info().isEmpty()) {
            this.activity.tvNoData.setVisibility(View.VISIBLE);
            this.activity.lvReserve.setVisibility(View.GONE);
        } else {
            if (this.activity.isRefreshing) {
                // On a refresh the old list is cleared and the flag reset before the field is
                // replaced with the parsed list.
                this.activity.reserves.clear();
                this.activity.isRefreshing = false;
            }
            this.activity.reserves = entity.getRe_info();
            this.activity.adapter.setEntities(this.activity.reserves);
            this.activity.lvReserve.setAdapter(this.activity.adapter);
        }
        this.activity.hideLoading();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShortToast(this.activity.activity,error);
        this.activity.hideLoading();
        this.activity.lvReserve.onRefreshComplete();
        // An error on the first load closes the screen; an error during a refresh keeps it open
        // and only resets the flag.
        if (!this.activity.isRefreshing) {
            this.activity.finishWithAnimation();
        } else {
            this.activity.isRefreshing = false;
        }
    }
}
