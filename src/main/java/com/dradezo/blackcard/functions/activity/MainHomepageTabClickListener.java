package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Homepage tab click listener. It forwards the clicked view to the activity's onClick after
 * debouncing.
 */
class MainHomepageTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  MainHomepageTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The view is passed on so the shared onClick can tell which tab was tapped.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
