/*
 * Bridges ButterKnife's debounced click handling to the personal-info screen: each click that
 * passes the debounce goes, with its view, to the activity's onClick.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** 点击事件处理 */
class PersonalInfoBinderClick extends DebouncingOnClickListener {
  final PersonalInfoActivity$$ViewBinder binder;
  final PersonalInfoActivity activity;

  PersonalInfoBinderClick(PersonalInfoActivity$$ViewBinder binder, PersonalInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
