/*
 * Forwards debounced clicks on the change-password item to AccountSettingActivity.onClick, which
 * works out the action from the view it is passed. Rapid repeat taps are dropped by the
 * ButterKnife base class.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingChangePasswordClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder viewBinder;
  final AccountSettingActivity activity;

  AccountSettingChangePasswordClickListener(AccountSettingActivity$$ViewBinder viewBinder, AccountSettingActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
