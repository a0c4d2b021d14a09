/*
 * Forwards each debounced ButterKnife click on the new-account screen to the activity's
 * no-argument onClick, without passing the clicked view.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UseNewAccountBinderClick extends DebouncingOnClickListener {
  final UseNewAccountActivity$$ViewBinder binder;
  final UseNewAccountActivity activity;

  UseNewAccountBinderClick(UseNewAccountActivity$$ViewBinder binder, UseNewAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
