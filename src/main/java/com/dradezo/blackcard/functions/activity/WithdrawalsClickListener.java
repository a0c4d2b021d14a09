/*
 * Butterknife click binding for the withdrawals screen that forwards each click, after the base
 * class filters quick repeats, to WithdrawalsActivity.onClick.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawalsClickListener extends DebouncingOnClickListener {
    final WithdrawalsActivity$$ViewBinder binder;
    final WithdrawalsActivity target;

    WithdrawalsClickListener(WithdrawalsActivity$$ViewBinder binder, WithdrawalsActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so the activity cannot tell which bound view fired.
        this.target.onClick();
    }
}
