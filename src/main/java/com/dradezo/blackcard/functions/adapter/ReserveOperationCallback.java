/*
 * Handles the reply to a reservation operation request, reporting the outcome to the adapter's
 * listener and with a toast. On success the listener gets 1 and "操作成功" (operation succeeded) is
 * shown; on error the error message is shown and the listener gets 0.
 */
package com.dradezo.blackcard.functions.adapter;

import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class ReserveOperationCallback implements FormUploader.ResponseCallback {
    final UserReserveListAdapter adapter;

    ReserveOperationCallback(UserReserveListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String response) {
        this.adapter.listener.onStateChanged(1);
        ToastUtils.showShortToast(this.adapter.activity, "操作成功");
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShortToast(this.adapter.activity, errorMsg);
        this.adapter.listener.onStateChanged(0);
    }
}
