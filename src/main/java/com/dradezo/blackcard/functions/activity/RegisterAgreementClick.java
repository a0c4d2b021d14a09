/*
 * Forwards debounced taps on the agreement link to RegisterActivity.onClick. The ButterKnife base
 * class drops rapid repeat taps before they reach the activity.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** 注册页面点击事件 */
class RegisterAgreementClick extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  RegisterAgreementClick(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
