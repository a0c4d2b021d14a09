/*
 * Receives the codes that FormUploader's upload thread posts and turns them into ResponseCallback
 * calls. Results are dropped unless ActivityStack holds an activity of the same class as the
 * request's context. Code 1 passes the raw JSON and 2 passes an empty string. Code -1 passes the
 * server text or a default hint, except "re_login", which opens the re-login dialog. Other codes
 * are ignored.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dradezo.blackcard.app.ActivityStack;

class ResultHandler extends Handler {
    final Context context;
    final FormUploader.ResponseCallback callback;
    final FormUploader owner;

    ResultHandler(FormUploader owner, Context context, FormUploader.ResponseCallback callback) {
        super();
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only deliver results while the requesting screen is still alive
        boolean valid = ActivityStack.getInstance().containsActivity(context.getClass());
        if (valid) {
            switch (msg.what) {
                case 1:
                    callback.onSuccess((String) msg.obj);
                    break;
                case 2:
                    callback.onSuccess("");
                    break;
                case -1:
                    String msgHint = "连接异常,请稍后重试";
                    if (msg.obj != null) {
                        msgHint = msg.obj + "";
                    }
                    if ("re_login".equals(msgHint)) {
                        ReLoginHelper.showReLoginDialog(ActivityStack.getInstance().currentActivity(), callback);
                    } else {
                        callback.onError(msgHint);
                    }
                    break;
            }
        }
    }
}
