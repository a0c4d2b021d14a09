/*
 * Click listener created by the renewal screen's view binder. ButterKnife's
 * DebouncingOnClickListener drops rapid repeated taps, and each accepted tap calls the activity's
 * onClick().
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberpRenewalViewClickListener extends DebouncingOnClickListener {
  final MemberpRenewalActivity$$ViewBinder viewBinder;
  final MemberpRenewalActivity activity;

  MemberpRenewalViewClickListener(MemberpRenewalActivity$$ViewBinder viewBinder,
      MemberpRenewalActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
