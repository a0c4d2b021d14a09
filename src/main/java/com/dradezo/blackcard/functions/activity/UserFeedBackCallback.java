/*
 * Handles the reply to a feedback submission. Success hides loading, toasts 反馈成功 and closes the
 * feedback screen with a push-right animation. Failure hides loading and toasts the server's
 * message, keeping the screen open for a retry.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class UserFeedBackCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserFeedBackActivity activity;

    UserFeedBackCallback(UserFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, "反馈成功");
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, errorMsg);
    }
}
