package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Message tab click listener. It forwards the view to onClick, and debouncing drops fast
 * repeat taps.
 */
class MainMessageTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  MainMessageTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The shared onClick uses the passed view to tell this tab from the other three.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
