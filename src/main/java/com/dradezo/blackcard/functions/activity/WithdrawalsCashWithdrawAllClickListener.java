package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding for the withdraw-all view of the cash screen; it forwards the view to
 * onClick.
 */
class WithdrawalsCashWithdrawAllClickListener extends DebouncingOnClickListener {
    final WithdrawalsCashActivity$$ViewBinder binder;
    final WithdrawalsCashActivity target;

    WithdrawalsCashWithdrawAllClickListener(WithdrawalsCashActivity$$ViewBinder binder, WithdrawalsCashActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    /**
     * The shared onClick tells this control apart by the view passed in; the base class debounces
     * taps.
     */
    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
