/*
 * Forwards each debounced click to MineFragment.onClick with the clicked view; the binder field is
 * stored but not used by doClick.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineOfflineFeedbackClickListener extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;
  final MineFragment fragment;

  MineOfflineFeedbackClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
