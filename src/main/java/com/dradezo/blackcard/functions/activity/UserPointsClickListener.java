/*
 * Debounced click binding made by the view binder for the points screen: ButterKnife's
 * DebouncingOnClickListener ignores clicks that come too close together, and each click it accepts
 * calls the activity's no-argument onClick.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPointsClickListener extends DebouncingOnClickListener {
    /**
     * activity注入的类的对象
     */
    final UserPointsActivity$$ViewBinder binder;
    /**
     * 父Activity的对象
     */
    final UserPointsActivity activity;

    UserPointsClickListener(UserPointsActivity$$ViewBinder binder, UserPointsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
