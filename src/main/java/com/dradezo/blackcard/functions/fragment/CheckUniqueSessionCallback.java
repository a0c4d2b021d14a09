/*
 * Finishes a session-check request. On success it logs an analytics event named after the target
 * activity, then opens that activity with a push-left animation. On error it shows the error text
 * as a short toast. Both paths dismiss the progress indicator first.
 */
package com.dradezo.blackcard.functions.fragment;

import android.content.Intent;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class CheckUniqueSessionCallback implements FormUploader.ResponseCallback {
  final BaseFragment fragment;

  final Intent intent;

  CheckUniqueSessionCallback(BaseFragment fragment, Intent intent) {
    this.fragment = fragment;
    this.intent = intent;
  }

  @Override
  public void onSuccess(String result) {
    AppUtils.dismissProgress();
    // With a null intent, success only dismisses the progress and opens nothing.
    if(intent!=null){
      // The simple class name is taken from the last dot-separated segment, e.g.
      // "a.b.UserPointsActivity" gives "UserPointsActivity", and passed to MobclickAgent.onEvent.
      String[] strs=intent.getComponent().getClassName().split("\\.");
      String activityName = strs[strs.length - 1];
      // The event is logged before the activity starts, so it is recorded even if the start fails.
      MobclickAgent.onEvent(fragment.context, activityName);
      fragment.startActivity(intent);
      ActivityAnimUtils.applyAnim(fragment.context, AnimDisplayMode.PUSH_LEFT);
    }
  }

  @Override
  public void onError(String error) {
    AppUtils.dismissProgress();
    ToastUtils.showShortToast(fragment.context, error);
  }
}
