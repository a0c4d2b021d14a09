package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/**
 * Gift callback for a health card: success closes the screen and toasts, failure hides the
 * loading dialog and toasts.
 */
class UserHealthCardGiftCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserHealthCardDetailActivity activity;

    UserHealthCardGiftCallback(UserHealthCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.hideLoading();
        // Finishes before the toast; the toast still uses the activity context.
        activity.finishWithAnimation();
        ToastUtils.showShortToast(activity.activity, "赠送成功");
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, errorMsg);
    }
}
