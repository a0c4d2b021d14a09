/*
 * Forwards debounced taps on the QQ friend entry to InviteFiendsActivity.onClick. The ButterKnife
 * base class drops rapid repeats, so one burst of taps starts only one share.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFiendsQqFriendClickListener extends DebouncingOnClickListener {
  final InviteFiendsActivity$$ViewBinder binder;

  final InviteFiendsActivity activity;

  InviteFiendsQqFriendClickListener(InviteFiendsActivity$$ViewBinder binder,
      InviteFiendsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
