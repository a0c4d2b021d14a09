package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Mine tab click listener. Its behavior is the same as the other three tab listeners.
 */
class MainMineTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  MainMineTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  /**
   * The view goes to the shared onClick, which picks the tab from it.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
