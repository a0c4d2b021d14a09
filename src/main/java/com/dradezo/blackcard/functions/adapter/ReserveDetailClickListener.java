/*
 * Starts a prepared reservation detail intent when a row is tapped; the adapter builds the intent,
 * so its target and extras are fixed at construction and reused on every click.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.umeng.analytics.MobclickAgent;

class ReserveDetailClickListener implements View.OnClickListener {
    final UserReserveListAdapter adapter;
    final Intent intent;

    ReserveDetailClickListener(UserReserveListAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    public void onClick(View view) {
        this.adapter.activity.startActivity(this.intent);
        // Logged under UserReserveDetailActivity whatever the intent's target is.
        MobclickAgent.onEvent(this.adapter.activity, "UserReserveDetailActivity");
        ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
