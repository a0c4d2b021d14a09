package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Member intro back button listener. It forwards the view to onClick, and debouncing blocks
 * double taps.
 */
class MemberIntroBackClickListener extends DebouncingOnClickListener {
  final MemberIntroduceActivity$$ViewBinder viewBinder;
  final MemberIntroduceActivity activity;

  MemberIntroBackClickListener(MemberIntroduceActivity$$ViewBinder viewBinder, MemberIntroduceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The back action itself is carried out in the activity's onClick, which the view identifies.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
