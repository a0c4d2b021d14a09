/*
 * Completes a push on/off request for the settings screen. Only on success is the requested state
 * saved to preferences, applied to JPush and shown on the switch, so a failed request leaves the
 * switch unchanged.
 */
package com.dradezo.blackcard.functions.activity;

import cn.jpush.android.api.JPushInterface;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class PushSwitchCallback implements FormUploader.ResponseCallback {
    /**
     * The state the request asked for, fixed when the callback is created.
     */
    final boolean pushEnabled;
    final AccountSettingActivity activity;

    PushSwitchCallback(AccountSettingActivity activity, boolean pushEnabled) {
        this.activity = activity;
        this.pushEnabled = pushEnabled;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.hideLoading();
        AppComponents.getInstance().getPreferences().setPushEnabled(this.pushEnabled);
        if (this.pushEnabled) {
            JPushInterface.resumePush(this.activity.activity);
            BlackCardApplication.getInstance().setAliasForCurrentUser();
        } else {
            JPushInterface.stopPush(this.activity.activity);
        }
        // The switch is updated last, after JPush, so it shows the state that was applied.
        this.activity.switchMessage.setOpened(this.pushEnabled);
    }

    @Override
    public void onError(String error) {
        this.activity.hideLoading();
        ToastUtils.showShortToast(this.activity.activity,error);
    }
}
