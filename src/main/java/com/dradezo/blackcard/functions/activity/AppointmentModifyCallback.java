/*
 * Reports the result of an appointment change back to the consultation booking screen. On success
 * it clears the loading state, shows a fixed confirmation toast, closes any reservation detail
 * screen held in the app's activity stack, and finishes the booking screen with a push-right
 * transition. On error it clears loading and toasts the returned text.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class AppointmentModifyCallback implements FormUploader.ResponseCallback {
    final ExpertConsulationAppintmentActivity activity;

    AppointmentModifyCallback(ExpertConsulationAppintmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, "修改成功");
        // The stack is checked first, so a finish is only requested when a detail screen is
        // actually open.
        if (ActivityStack.getInstance().containsActivity(UserReserveDetailActivity.class)) {
            ActivityStack.getInstance().finishActivity(UserReserveDetailActivity.class);
        }
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public void onError(String result) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, result);
    }
}
