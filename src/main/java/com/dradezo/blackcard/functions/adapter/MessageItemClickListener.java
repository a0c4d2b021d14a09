/*
 * Opens the message detail screen for a tapped push message, passing only its add time under
 * DATE_EXTRA and its subject under DESC_EXTRA rather than the whole entity.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.MessageDetailActivity;
import com.dradezo.blackcard.functions.entity.PushMessageBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.umeng.analytics.MobclickAgent;

class MessageItemClickListener implements View.OnClickListener {
    final MessageInfoAdapter adapter;
    final PushMessageBaseEntity entity;

    MessageItemClickListener(MessageInfoAdapter messageInfoAdapter, PushMessageBaseEntity pushMessageBaseEntity) {
        this.adapter = messageInfoAdapter;
        this.entity = pushMessageBaseEntity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, MessageDetailActivity.class);
        intent.putExtra(MessageDetailActivity.DATE_EXTRA, this.entity.getAdd_time());
        intent.putExtra(MessageDetailActivity.DESC_EXTRA, this.entity.getSubject());
        this.adapter.activity.startActivity(intent);
        MobclickAgent.onEvent(this.adapter.activity, "MessageDetailActivity");
        // Start, analytics event, then push-left transition, in the same order as most other row
        // listeners in this package.
        ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
