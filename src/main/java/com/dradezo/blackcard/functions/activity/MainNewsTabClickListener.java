package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * News tab click listener. It forwards the view to onClick, which is shared by all four tab
 * listeners.
 */
class MainNewsTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  MainNewsTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * Debouncing in the base class decides whether this call runs at all.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
