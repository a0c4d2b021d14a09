/*
 * Passes a debounced click to MessageFragment.onClick, which takes no arguments, so the clicked
 * view is not forwarded.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener extends DebouncingOnClickListener {
  final MessageFragment$$ViewBinder binder;
  final MessageFragment fragment;

  MessageClickListener(MessageFragment$$ViewBinder binder, MessageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
