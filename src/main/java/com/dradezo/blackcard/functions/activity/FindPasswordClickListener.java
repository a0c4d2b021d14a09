/*
 * Forwards a debounced click on a find-password view to the activity's onClick handler. Taps that
 * come too close together are dropped by the debouncing base class.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordClickListener extends DebouncingOnClickListener {
    final FindPasswordActivity$$ViewBinder binder;
    final FindPasswordActivity activity;

    FindPasswordClickListener(FindPasswordActivity$$ViewBinder binder, FindPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
