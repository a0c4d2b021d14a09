/*
 * Handles the action button on a health-card row, choosing its behaviour from the text held in a
 * shared StringBuffer at the moment of the click. "赠送" (give) opens the card detail screen with
 * type 2, while "绑定" (bind) shows a confirmation dialog whose confirm listener asks the adapter to
 * make this card the main card; any other text does nothing.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.UserHealthCardDetailActivity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;
import com.umeng.analytics.MobclickAgent;

class HealthCardActionClickListener implements View.OnClickListener {
    final UserHealthCardListAdapter adapter;
    /**
     * Read with toString on every click, so changes made to the buffer after construction change
     * which branch runs.
     */
    final StringBuffer buffer;
    final UserHealthCardBaseEntity entity;

    HealthCardActionClickListener(UserHealthCardListAdapter cardListAdapter, StringBuffer actionBuffer, UserHealthCardBaseEntity cardEntity) {
        adapter = cardListAdapter;
        buffer = actionBuffer;
        entity = cardEntity;
    }

    public void onClick(View view) {
        if ("赠送".equals(this.buffer.toString())) {
            Intent intent = new Intent(this.adapter.activity, UserHealthCardDetailActivity.class);
            intent.putExtra("data", this.entity);
            // Type 2 marks the give flow; HealthCardActivateClickListener opens the same screen
            // with type 1.
            intent.putExtra("type", 2);
            this.adapter.activity.startActivity(intent);
            MobclickAgent.onEvent(this.adapter.activity, "UserHealthCardDetailActivity");
            ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
        } else if ("绑定".equals(this.buffer.toString())) {
            ConfirmDialogHelper dialogHelper = new ConfirmDialogHelper();
            // Both dialog listeners get this listener and the helper, so the confirm one can reach
            // the adapter and entity and either one can dismiss the dialog.
            dialogHelper.showConfirm(this.adapter.activity, "", "您确定将该卡绑定为主卡吗?", "确定", "取消", new BindCardConfirmListener(this, dialogHelper), new BindCardCancelListener(this, dialogHelper), true);
        }
    }
}
