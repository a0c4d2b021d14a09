/*
 * Handles the reply to operateReserve. Success toasts 操作成功 and closes the detail screen. Failure
 * only toasts 操作失败 and keeps the screen open, without showing the server's error text.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class ReserveDetailOperateCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserReserveDetailActivity activity;

    ReserveDetailOperateCallback(UserReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtils.showShortToast(activity.activity, "操作成功");
        activity.finish();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShortToast(activity.activity, "操作失败");
    }
}
