/*
 * Handles the reply that creates an upgrade payment order. On success it hides loading, parses a
 * PayEntity and passes its ali_pay value to the activity's payChooser to start payment. On error
 * it hides loading and shows the server message.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.PayEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class MemberUpgradePayCallback implements FormUploader.ResponseCallback {

    private final MemberUpgradeActivity activity;

    MemberUpgradePayCallback(MemberUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.hideLoading();
        PayEntity entity = AppUtils.fromJson(PayEntity.class, result);
        activity.payChooser.pay(entity.getRe_info().getAli_pay());
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, message);
    }
}
