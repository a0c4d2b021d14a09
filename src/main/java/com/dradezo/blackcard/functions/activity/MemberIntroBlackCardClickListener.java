package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Member intro black card listener. Like the others, it forwards to the activity's shared
 * onClick handler.
 */
class MemberIntroBlackCardClickListener extends DebouncingOnClickListener {
  final MemberIntroduceActivity$$ViewBinder viewBinder;
  final MemberIntroduceActivity activity;

  MemberIntroBlackCardClickListener(MemberIntroduceActivity$$ViewBinder viewBinder, MemberIntroduceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The shared onClick receives this view and tells the black card entry apart from the back
   * button.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
