/*
 * Listens to the message-push switch on the account settings screen. When a user token is set, the
 * change goes through the activity's updatePushStatus. Without one, the switch, the stored
 * preference and JPush are changed locally at once. Each handler acts only when the switch's
 * current state differs from the one asked for.
 */
package com.dradezo.blackcard.functions.activity;

import cn.jpush.android.api.JPushInterface;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.widget.SwitchView;

class MessagePushSwitchListener implements SwitchView.OnStateChangedListener {
    final AccountSettingActivity activity;

    MessagePushSwitchListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(SwitchView view) {
        if (!this.activity.switchMessage.isOpened()) {
            // With a token present, the request is handed to updatePushStatus instead of changing
            // state here.
            if (AppUtils.isNotEmpty(AppUtils.userToken)) {
                this.activity.updatePushStatus(true);
            } else {
                // Without a token, the switch is set directly, the preference is saved, push
                // resumes and the alias is set for the current user.
                this.activity.switchMessage.setOpened(true);
                AppComponents.getInstance().getPreferences().setPushEnabled(true);
                JPushInterface.resumePush(this.activity.activity);
                BlackCardApplication.getInstance().setAliasForCurrentUser();
            }
        }
    }

	@Override
	public void toggleToOff(SwitchView view) {
		if (this.activity.switchMessage.isOpened()) {
            if (AppUtils.isNotEmpty(AppUtils.userToken)) {
                this.activity.updatePushStatus(false);
            } else {
                // Turning off locally mirrors turning on, but it stops JPush and sets no alias.
                this.activity.switchMessage.setOpened(false);
                AppComponents.getInstance().getPreferences().setPushEnabled(false);
                JPushInterface.stopPush(this.activity.activity);
            }
        }
	}
}
