/*
 * Handles the reply to the withdrawal account check. On success it builds an intent for
 * WithdrawalsCashActivity with the trimmed account and name the user typed, plus the cash value of
 * the first re_info entry. It then closes this screen and opens the cash screen with a push-left
 * transition. On error it toasts the message and hides loading, leaving the form open.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.AlipayAccountEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class WithdrawalsAccountCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UseNewAccountActivity activity;

    WithdrawalsAccountCallback(UseNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();

        AlipayAccountEntity alipayAccountEntity =
                AppUtils.fromJson(AlipayAccountEntity.class, response);
        Intent withdrawIntent = new Intent(activity.activity, WithdrawalsCashActivity.class);
        // Account and name come from the edit fields, not from the server reply.
        withdrawIntent.putExtra("account", activity.etAccount.getText().toString().trim());
        withdrawIntent.putExtra("name", activity.etName.getText().toString().trim());
        // Only the first entry's cash is used; the reply needs at least one entry, or get(0)
        // throws.
        withdrawIntent.putExtra("CASH", alipayAccountEntity.getRe_info().get(0).getCash());
        activity.finish();
        activity.startActivity(withdrawIntent);
        MobclickAgent.onEvent(activity.activity, "WithdrawalsCashActivity");
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
        activity.hideLoading();

    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShortToast(activity.activity, errorMsg);
        activity.hideLoading();
    }
}
