/*
 * Turns the expert consultation list response into list rows. It reads and writes the owning
 * activity's list view, empty-state label, reservation list and adapter directly. Both outcomes
 * first end the pull-to-refresh state and hide loading; an error also toasts the message and
 * closes the screen.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserReserveEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class ExpertConsultationCallback implements FormUploader.ResponseCallback {
    final ExpertConsultationActivity activity;

    ExpertConsultationCallback(ExpertConsultationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Ending the refresh before parsing means the refresh indicator is already down whatever
        // the body turns out to hold.
        activity.lvExpertConsulation.onRefreshComplete();
        activity.hideLoading();
        UserReserveEntity entity = AppUtils.fromJson(UserReserveEntity.class, result);
        // A null or empty re_info shows the no-data label and leaves any existing rows untouched.
        if(entity.getRe_info() == null || entity.getRe_info().size() ==0){
            activity.tvNoData.setVisibility(View.VISIBLE);
        }else{
            activity.tvNoData.setVisibility(View.GONE);
            // New rows are appended to the shared list, and the adapter is set again so the list
            // view re-reads its count.
            activity.reserves.addAll(entity.getRe_info());
            activity.adapter.setItems(activity.reserves);
            activity.lvExpertConsulation.setAdapter(activity.adapter);
        }
    }

    @Override
    public void onError(String result) {
        activity.lvExpertConsulation.onRefreshComplete();
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, result);
        activity.finishWithAnimation();
    }
}
