/*
 * Handles the reply to the department request of the reservation detail screen. On success it
 * hides loading and parses the response into the activity's hospitalDepartment field. On error it
 * toasts the message and closes the screen with a push-right animation.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.HospitalDepartmentEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class ReserveDepartmentCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserReserveDetailActivity activity;

    ReserveDepartmentCallback(UserReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        // The parsed entity replaces any earlier value of hospitalDepartment; nothing on screen is
        // updated here.
        activity.hospitalDepartment = AppUtils.fromJson(HospitalDepartmentEntity.class, response);

    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShortToast(activity.activity, errorMsg);
        activity.hideLoading();
        // A failed load leaves the screen without department data, so the screen is closed rather
        // than left open.
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity,AnimDisplayMode.PUSH_RIGHT);

    }
}
