package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener used by the login view binder. Debouncing lets only the first click through until
 * the base class re-enables clicks.
 */
class LoginViewClick1 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;
  final LoginActivity activity;

  /**
   * Holds only the activity it calls back into.
   */
  LoginViewClick1(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
