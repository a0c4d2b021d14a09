package com.dradezo.blackcard.functions.pay.helper;

import android.app.Activity;

import com.dradezo.blackcard.functions.utils.PayStyleView;

import payservice.PayService;

/**
 * 支付帮助类: runs the pay service off the main thread and reports the result on the main thread.
 */
public class PayHelper {
    private Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo the order string from the server (PayBaseEntity.ali_pay)
     */
    public void pay(final String orderInfo, final PayStyleView.PayResultListener listener) {
        new Thread() {
            @Override
            public void run() {
                final boolean success = new PayService().pay(orderInfo);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onPaySuccess();
                        } else {
                            listener.onPayFailed("取消支付");
                        }
                    }
                });
            }
        }.start();
    }
}
