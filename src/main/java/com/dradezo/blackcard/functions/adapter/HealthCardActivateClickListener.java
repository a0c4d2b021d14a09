/*
 * Handles the activate button on a health-card row. Only when the shared buffer reads "激活"
 * (activate) at click time does it open the card detail screen with the card entity and type 1,
 * log the analytics event and apply the push-left transition; for any other text the click does
 * nothing.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.UserHealthCardDetailActivity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.umeng.analytics.MobclickAgent;

class HealthCardActivateClickListener implements View.OnClickListener {
    final UserHealthCardListAdapter adapter;
    final StringBuffer buffer;
    final UserHealthCardBaseEntity entity;

    HealthCardActivateClickListener(UserHealthCardListAdapter adapter, StringBuffer buffer, UserHealthCardBaseEntity entity) {
        this.adapter = adapter;
        this.buffer = buffer;
        this.entity = entity;
    }

    public void onClick(View view) {
        if ("激活".equals(this.buffer.toString())) {
            Intent intent = new Intent(this.adapter.activity, UserHealthCardDetailActivity.class);
            intent.putExtra("data", this.entity);
            // Type 1 selects activation; the give path in HealthCardActionClickListener passes 2
            // to the same detail screen.
            intent.putExtra("type", 1);
            this.adapter.activity.startActivity(intent);
            MobclickAgent.onEvent(this.adapter.activity, "UserHealthCardDetailActivity");
            ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
        }
    }
}
