/*
 * Forwards each debounced ButterKnife click on the evaluate screen to the activity's no-argument
 * onClick, so the clicked view is not passed on.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** 评价按钮点击事件 */
class ServiceEvaluateBinderClick extends DebouncingOnClickListener {
  final ServiceEvaluateActivity$$ViewBinder binder;
  final ServiceEvaluateActivity activity;

  ServiceEvaluateBinderClick(ServiceEvaluateActivity$$ViewBinder binder, ServiceEvaluateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
