/*
 * Forwards debounced clicks on the clause item to AccountSettingActivity.onClick. The ButterKnife
 * base class drops taps that arrive before its re-enable step has run.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** 点击事件处理 */
class AccountSettingClauseClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;
  final AccountSettingActivity activity;

  AccountSettingClauseClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
