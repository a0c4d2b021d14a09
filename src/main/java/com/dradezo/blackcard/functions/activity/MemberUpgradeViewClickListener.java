/*
 * Click listener created by the upgrade screen's view binder. ButterKnife's
 * DebouncingOnClickListener drops rapid repeated taps, and each accepted tap calls the activity's
 * onClick().
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberUpgradeViewClickListener extends DebouncingOnClickListener {
  final MemberUpgradeActivity$$ViewBinder viewBinder;
  final MemberUpgradeActivity activity;

  MemberUpgradeViewClickListener(MemberUpgradeActivity$$ViewBinder viewBinder,
      MemberUpgradeActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
