/*
 * Butterknife click binding for the withdrawal detail screen that forwards each click, after the
 * base class filters quick repeats, to WithdrawalsDetailActivity.onClick.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawalsDetailClickListener extends DebouncingOnClickListener {
    final WithdrawalsDetailActivity$$ViewBinder binder;
    final WithdrawalsDetailActivity target;

    WithdrawalsDetailClickListener(WithdrawalsDetailActivity$$ViewBinder binder, WithdrawalsDetailActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped, since onClick takes no arguments.
        this.target.onClick();
    }
}
