package com.dradezo.blackcard.functions.pay.helper;

import android.app.Activity;
import android.content.Intent;

import com.dradezo.blackcard.functions.utils.PayStyleView;

import payservice.PayService;

/**
 * 支付帮助类: runs the pay service off the main thread and hands the result to the PayStyleView on the
 * main thread, as a pay screen's result (code 3, "result" 0 = paid, -2 = cancelled).
 */
public class PayHelper {
    private Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo the order string from the server (PayBaseEntity.ali_pay)
     */
    public void pay(final String orderInfo, final PayStyleView payStyleView) {
        new Thread() {
            @Override
            public void run() {
                // A false result is always reported as -2, so the view sees a failed payment the
                // same way as a cancel.
                final boolean success = new PayService().pay(orderInfo);
                // The result is posted through this activity, so the activity must still exist
                // when the pay call returns.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent data = new Intent();
                        data.putExtra("result", success ? 0 : -2);
                        // The view receives request code 0 and result code 3, and reads "result"
                        // from data.
                        payStyleView.onActivityResult(0, 3, data);
                    }
                });
            }
        }.start();
    }
}
