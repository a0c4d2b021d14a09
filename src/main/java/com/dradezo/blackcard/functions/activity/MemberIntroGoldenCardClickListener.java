package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Member intro golden card listener. It passes the clicked view to onClick, which decides on
 * the action by the view.
 */
class MemberIntroGoldenCardClickListener extends DebouncingOnClickListener {
  final MemberIntroduceActivity$$ViewBinder viewBinder;
  final MemberIntroduceActivity activity;

  MemberIntroGoldenCardClickListener(MemberIntroduceActivity$$ViewBinder viewBinder, MemberIntroduceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Shares onClick with the business card listener; the view argument is the only thing that tells
   * the two cards apart.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
