/*
 * On a successful withdrawal request it closes the new-account screen, the withdrawals screen and
 * this one, then opens the detail screen with the account and the entered amount. On error it only
 * shows a toast and keeps the form open.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class WithdrawalsCashCallback implements FormUploader.ResponseCallback {
    final WithdrawalsCashActivity activity;

    WithdrawalsCashCallback(WithdrawalsCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Earlier screens of the flow are removed from the stack, so going back from the detail
        // screen does not return to them.
        ActivityStack.getInstance().finishActivity(UseNewAccountActivity.class);
        ActivityStack.getInstance().finishActivity(WithdrawalsActivity.class);
        this.activity.finish();
        Intent intent = new Intent(this.activity.activity, WithdrawalsDetailActivity.class);
        intent.putExtra("account", this.activity.account);
        // The amount is read after finish; finish does not destroy the views at once, so the text
        // is still there.
        intent.putExtra("cash", this.activity.etWithdrwalCashs.getText().toString());
        this.activity.startActivity(intent);
        MobclickAgent.onEvent(this.activity.activity, "WithdrawalsDetailActivity");
        ActivityAnimUtils.applyAnim(this.activity.activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShortToast(this.activity.activity,error);
    }
}
