/*
 * Handles a tap on one saved Alipay account row in the withdrawals screen. It marks that row as
 * the only selected one, opens the cash-withdrawal screen with the row's account, name and cash as
 * extras, and logs an analytics event.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.entity.AlipayAccountBaseEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

class WithdrawalsAccountClickListener implements View.OnClickListener {
    final AlipayAccountBaseEntity entity;
    final ImageView imageView;
    final WithdrawalsActivity activity;

    WithdrawalsAccountClickListener(WithdrawalsActivity activity, ImageView imageView, AlipayAccountBaseEntity entity) {
        this.activity = activity;
        this.imageView = imageView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Every child row's img_gou check is hidden first, so after the loop only this row's check
        // shows. Each child must contain that view, or findViewById returns null.
        for (int i=0;i<this.activity.lyZhifubaoHistory.getChildCount();i++)
            this.activity.lyZhifubaoHistory.getChildAt(i).findViewById(R.id.img_gou).setVisibility(View.INVISIBLE);
        this.imageView.setVisibility(View.VISIBLE);
        Intent intent = new Intent(this.activity.activity,WithdrawalsCashActivity.class);
        // Extra keys are case-sensitive; the cash value goes under CASH in capitals, unlike
        // account and name.
        intent.putExtra("account",this.entity.getClient());
        intent.putExtra("name",this.entity.getName());
        intent.putExtra("CASH",this.entity.getCash());
        this.activity.startActivity(intent);
        MobclickAgent.onEvent(activity.activity,"WithdrawalsCashActivity");
        ActivityAnimUtils.applyAnim(this.activity.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
