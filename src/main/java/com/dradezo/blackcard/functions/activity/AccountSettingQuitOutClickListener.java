/*
 * Forwards debounced clicks on the quit item to AccountSettingActivity.onClick. The ButterKnife
 * base class drops quick double taps, so one tap reaches the activity's quit handling only once.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingQuitOutClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;

  final AccountSettingActivity activity;

  AccountSettingQuitOutClickListener(AccountSettingActivity$$ViewBinder binder,
      AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
