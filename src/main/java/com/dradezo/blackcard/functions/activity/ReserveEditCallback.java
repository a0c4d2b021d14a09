/*
 * Handles the reply to a reservation edit. Success hides loading, toasts 修改成功 and closes the
 * detail screen with a push-right animation. Failure hides loading and toasts the server's
 * message, leaving the screen open for another try.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class ReserveEditCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserReserveDetailActivity activity;

    ReserveEditCallback(UserReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, "修改成功");
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity,AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, errorMsg);
    }
}
