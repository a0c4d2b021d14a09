/*
 * Click handler on the points screen that opens UserPointsDetailActivity, logs an analytics event
 * under that activity's name through MobclickAgent, and applies the push-left transition; the
 * points screen stays open underneath.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

class UserPointsDetailOpenListener implements View.OnClickListener {
    /**
     * 父Activity的对象
     */
    final UserPointsActivity activity;

    UserPointsDetailOpenListener(UserPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activity,
                UserPointsDetailActivity.class));
        // The event name is the target class name, as in the other handlers that open a screen.
        MobclickAgent.onEvent(activity.activity,
                "UserPointsDetailActivity");
        ActivityAnimUtils.applyAnim(activity.activity,
                AnimDisplayMode.PUSH_LEFT);
    }
}
