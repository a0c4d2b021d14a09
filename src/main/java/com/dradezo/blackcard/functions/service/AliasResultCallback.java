/*
 * Receives JPush's answer to an alias request and either queues a retry on the service's handler
 * or ignores it.
 */
package com.dradezo.blackcard.functions.service;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasResultCallback implements TagAliasCallback {
    final JPushService service;

    AliasResultCallback(JPushService service) {
        this.service = service;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        switch (responseCode) {
            // 6002 is retried: the same alias is posted again as message MSG_SET_ALIAS after 60 seconds.
            case 6002:
                // obtainMessage stores the alias in msg.obj, which AliasHandler casts back to
                // String; every other response code is dropped.
                service.mHandler.sendMessageDelayed(service.mHandler.obtainMessage(JPushService.MSG_SET_ALIAS, alias), 1000 * 60);
                break;
            default: break;
        }
    }
}
