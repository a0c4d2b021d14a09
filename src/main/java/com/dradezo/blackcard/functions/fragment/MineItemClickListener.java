/*
 * Routes a tap on one of MineFragment's labelled rows. The label given at construction is compared
 * with fixed strings. Most labels build an Intent for an activity, and two open WebActivity with a
 * title and a page address. A built intent is started with a push-left animation and logged as an
 * analytics event named after the activity's simple class name.
 */
package com.dradezo.blackcard.functions.fragment;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.AccountSettingActivity;
import com.dradezo.blackcard.functions.activity.UserBillListActivity;
import com.dradezo.blackcard.functions.activity.UserFeedBackActivity;
import com.dradezo.blackcard.functions.activity.UserHealthCardListActivity;
import com.dradezo.blackcard.functions.activity.UserPointsActivity;
import com.dradezo.blackcard.functions.activity.UserReserveListActivity;
import com.dradezo.blackcard.functions.activity.WebActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

class MineItemClickListener implements View.OnClickListener {
  final MineFragment fragment;

  /**
   * The label must equal one of the literals exactly. An unknown label does nothing, and a null
   * label throws NullPointerException at the first equals call.
   */
  final String label;

  MineItemClickListener(MineFragment fragment, String label) {
    this.fragment = fragment;
    this.label = label;
  }

  @Override
  public void onClick(View view) {
    Intent intent = null;
    if (label.equals("我的健康卡")) {
      intent = new Intent(fragment.context, UserHealthCardListActivity.class);
    } else if (label.equals("我的预约")) {
      intent = new Intent(fragment.context, UserReserveListActivity.class);
    } else if (label.equals("我的账单")) {
      intent = new Intent(fragment.context, UserBillListActivity.class);
    } else if (label.equals("帮助中心")) {
      intent = new Intent(fragment.context, WebActivity.class);
      intent.putExtra("title", "帮助中心");
      intent.putExtra("url", "http://api.service.example/api/user/info/4");
    } else if (label.equals("我的积分")) {
      intent = new Intent(fragment.context, UserPointsActivity.class);
    } else if (label.equals("积分说明")) {
      intent = new Intent(fragment.context, WebActivity.class);
      intent.putExtra("title", "积分说明");
      intent.putExtra("url", "http://api.service.example/api/user/info/5");
    } else if (label.equals("账户设置")) {
      intent = new Intent(fragment.context, AccountSettingActivity.class);
    } else if (label.equals("黑卡客服")) {
      AppUtils.callService(fragment.context, "000-00000000");
    } else if (label.equals("意见反馈")) {
      intent = new Intent(fragment.context, UserFeedBackActivity.class);
    }
    if (intent != null) {
      fragment.startActivity(intent);
      ActivityAnimUtils.applyAnim(fragment.context, AnimDisplayMode.PUSH_LEFT);
      // Here the event is logged after the activity starts. For example, UserPointsActivity's full
      // class name splits on dots to give the event "UserPointsActivity".
      String[] strs = intent.getComponent().getClassName().split("\\.");
      String activityName = strs[strs.length - 1];
      MobclickAgent.onEvent(fragment.context, activityName);
    }
  }
}
