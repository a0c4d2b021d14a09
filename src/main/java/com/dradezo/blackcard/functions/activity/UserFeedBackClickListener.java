/*
 * Debounced click binding made by the view binder: ButterKnife's DebouncingOnClickListener ignores
 * clicks that come too close together, and each click it accepts calls the activity's no-argument
 * onClick.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFeedBackClickListener extends DebouncingOnClickListener {
    /**
     * activity注入的类的对象
     */
    final UserFeedBackActivity$$ViewBinder binder;
    /**
     * 父Activity的对象
     */
    final UserFeedBackActivity activity;

    UserFeedBackClickListener(UserFeedBackActivity$$ViewBinder binder, UserFeedBackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
