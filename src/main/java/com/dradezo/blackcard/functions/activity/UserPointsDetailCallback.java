/*
 * Fills the points detail list from a server reply. The parsed re_info entries go to the adapter,
 * the adapter is set on lyPoints, and either the list or the no-data text is shown, depending on
 * whether any entries came back. An error toasts the message and closes the screen.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserPointsDetailEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class UserPointsDetailCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserPointsDetailActivity activity;

    UserPointsDetailCallback(UserPointsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

        activity.hideLoading();
        UserPointsDetailEntity detailEntity =
                AppUtils.fromJson(UserPointsDetailEntity.class, response);

        // Each reply is handed to the adapter as a whole; unlike the card list, no running list is
        // kept here.
        activity.adapter.setEntities(detailEntity.getRe_info());
        activity.lyPoints.setAdapter(activity.adapter);

        // For example, an empty re_info hides lyPoints and shows tvNoData, while three entries do
        // the reverse.
        if(detailEntity.getRe_info().size()==0){
            activity.tvNoData.setVisibility(View.VISIBLE);
            activity.lyPoints.setVisibility(View.GONE);
        }else{
            activity.tvNoData.setVisibility(View.GONE);
            activity.lyPoints.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, errorMsg);
        activity.finishWithAnimation();
    }
}
