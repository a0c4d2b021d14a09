/*
 * Click listener created by the open-membership screen's view binder. ButterKnife's
 * DebouncingOnClickListener drops rapid repeated taps, and each accepted tap calls the activity's
 * onClick().
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenMemberServiceViewClickListener extends DebouncingOnClickListener {
  final OpenMemberServiceActivity$$ViewBinder viewBinder;
  final OpenMemberServiceActivity activity;

  OpenMemberServiceViewClickListener(OpenMemberServiceActivity$$ViewBinder viewBinder,
      OpenMemberServiceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
