/*
 * Handles the first step of withdrawing to a new account. Success goes straight on to the
 * activity's submitSimpleWithdraw. An error toasts the message, hides loading and closes the
 * screen.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class UseNewAccountCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UseNewAccountActivity activity;

    UseNewAccountCallback(UseNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.submitSimpleWithdraw();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShortToast(activity.activity, errorMsg);
        activity.hideLoading();
        activity.finish();
    }
}
