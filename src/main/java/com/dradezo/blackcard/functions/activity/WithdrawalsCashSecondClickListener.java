package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced binding on the same cash screen; it also forwards the view to onClick.
 */
class WithdrawalsCashSecondClickListener extends DebouncingOnClickListener {
    final WithdrawalsCashActivity$$ViewBinder binder;
    final WithdrawalsCashActivity target;

    WithdrawalsCashSecondClickListener(WithdrawalsCashActivity$$ViewBinder binder, WithdrawalsCashActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
