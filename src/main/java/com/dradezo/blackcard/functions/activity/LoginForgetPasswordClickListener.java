package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the forgot-password link. Every tap forwards the clicked view to the
 * activity's onClick.
 */
class LoginForgetPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;
  final LoginActivity activity;

  LoginForgetPasswordClickListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The base class drops taps that arrive before clicks are re-enabled, so doClick may run fewer
   * times.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
