package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Member intro click listener number three. Like the others, it forwards to the activity's shared
 * onClick handler.
 */
class MemberIntroViewClickListener3 extends DebouncingOnClickListener {
  final MemberIntroduceActivity$$ViewBinder viewBinder;
  final MemberIntroduceActivity activity;

  MemberIntroViewClickListener3(MemberIntroduceActivity$$ViewBinder viewBinder, MemberIntroduceActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
