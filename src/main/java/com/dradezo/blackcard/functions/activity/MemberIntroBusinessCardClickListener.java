package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Member intro business card listener. It passes the clicked view to the activity's onClick,
 * and debouncing suppresses rapid repeat clicks.
 */
class MemberIntroBusinessCardClickListener extends DebouncingOnClickListener {
  /**
   * Every member-intro card listener calls the same onClick, so that method has to tell the cards
   * apart by the view passed.
   */
  final MemberIntroduceActivity$$ViewBinder viewBinder;
  final MemberIntroduceActivity activity;

  MemberIntroBusinessCardClickListener(MemberIntroduceActivity$$ViewBinder viewBinder, MemberIntroduceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
