/*
 * Handles the response to a new appointment request from the booking screen. Success hides
 * loading, shows a fixed confirmation toast, and finishes both the expert list screen (through the
 * activity stack) and the booking screen. It then opens the user's reservation list with a
 * push-left transition. Failure only hides loading and toasts the returned text.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class AppointmentSubmitCallback implements FormUploader.ResponseCallback {
    final ExpertConsulationAppintmentActivity activity;

    AppointmentSubmitCallback(ExpertConsulationAppintmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, "预约成功");
        ActivityStack.getInstance().finishActivity(ExpertConsultationActivity.class);
        activity.finish();
        // Starting an activity still works after finish, because finish only schedules the screen
        // to close.
        activity.startActivity(new Intent(activity.activity, UserReserveListActivity.class));
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onError(String result) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, result);
    }
}
