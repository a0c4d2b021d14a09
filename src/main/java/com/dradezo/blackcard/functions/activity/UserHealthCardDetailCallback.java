/*
 * Handles the reply to a card activation. Success hides loading, toasts 激活成功 and closes the screen
 * through finishWithAnimation. Failure hides loading and toasts the message, keeping the card
 * detail screen open.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class UserHealthCardDetailCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserHealthCardDetailActivity activity;

    UserHealthCardDetailCallback(UserHealthCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.hideLoading();

        ToastUtils.showShortToast(activity.activity, "激活成功");
        activity.finishWithAnimation();
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, errorMsg);
    }
}
