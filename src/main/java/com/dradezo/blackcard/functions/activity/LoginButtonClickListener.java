package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the login button. Debouncing lets only the first click through until
 * the base class re-enables clicks.
 */
class LoginButtonClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;
  final LoginActivity activity;

  /**
   * Holds only the activity it calls back into.
   */
  LoginButtonClickListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Several login controls share the activity's onClick, which tells them apart by the view.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
