/*
 * Handles MSG_SET_ALIAS messages by sending the alias string carried in msg.obj to JPush, along
 * with the service's callback.
 */
package com.dradezo.blackcard.functions.service;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class AliasHandler extends Handler {
    final JPushService service;

    AliasHandler(JPushService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case JPushService.MSG_SET_ALIAS:
                // The result arrives in service.mAliasCallback, which can post this same message
                // again, so one alias may be sent several times.
                JPushInterface.setAliasAndTags(service.getApplicationContext(), (String) msg.obj, null, service.mAliasCallback);
                break;
            // Any other what value, such as the service's MSG_SYNC, is ignored here.
            default:
                break;
        }
    }
}
