package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.entity.AlipayAccountEntity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/**
 * Handles the response listing saved Alipay accounts for the withdrawals screen.
 */
class WithdrawalsAccountListCallback implements FormUploader.ResponseCallback {
    final WithdrawalsActivity activity;

    WithdrawalsAccountListCallback(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.hideLoading();
        // Expects a reply that parses and carries re_info, since entity and its list are read with
        // no null check.
        AlipayAccountEntity entity = AppUtils.fromJson(AlipayAccountEntity.class,response);
        // The list is redrawn on every load, as an account's name or balance may change while the
        // count stays the same.
        this.activity.showAlipayAccounts(entity);
        // Set after the list is shown, so it always matches the accounts just drawn.
        this.activity.accountCount = entity.getRe_info().size();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShortToast(this.activity.activity, error);
        this.activity.hideLoading();
        // A failed account load closes the withdrawals screen.
        this.activity.finishWithAnimation();
    }
}
