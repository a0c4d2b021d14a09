/*
 * Closes FindPasswordActivity when its view is clicked, calling finish first and then applying the
 * push-right animation through the activity's activity field.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;

class FindPasswordFinishListener implements View.OnClickListener {
  final FindPasswordActivity activity;

  FindPasswordFinishListener(FindPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
    ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
  }
}
