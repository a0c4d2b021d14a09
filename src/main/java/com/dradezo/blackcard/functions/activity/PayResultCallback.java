/*
 * Handles the purchase request from the buy-member screen. The returned ali_pay field decides the
 * path. The value pay_finish closes the open-member screen and this one and opens the health-card
 * list. Any other value goes to payStyleSelector.pay to continue payment. Errors only hide loading
 * and show a toast.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.PayEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class PayResultCallback implements FormUploader.ResponseCallback {
    final BuyMemberServiceActivity activity;

    PayResultCallback(BuyMemberServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.hideLoading();
        PayEntity payEntity = AppUtils.fromJson(PayEntity.class,response);
        String aliPay = payEntity.getRe_info().getAli_pay();
        // Calling equals on the literal keeps a null ali_pay out of this branch, so a null is
        // passed to pay.
        if ("pay_finish".equals(aliPay)) {
            ToastUtils.showShortToast(this.activity.activity,"购买成功");
            // The open-member screen is removed from the activity stack first, so it is not left
            // under the card list.
            ActivityStack.getInstance().finishActivity(OpenMemberServiceActivity.class);
            this.activity.finish();
            this.activity.startActivity(new Intent(this.activity.activity,UserHealthCardListActivity.class));
            MobclickAgent.onEvent(this.activity.activity,"UserHealthCardListActivity");
            ActivityAnimUtils.applyAnim(this.activity.activity, AnimDisplayMode.PUSH_LEFT);
        } else {
            this.activity.payStyleSelector.pay(aliPay);
        }
    }

    @Override
    public void onError(String error) {
        this.activity.hideLoading();
        ToastUtils.showShortToast(this.activity.activity,error);
    }
}
