package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for the account settings clear-cache row; it forwards the view to onClick.
 */
class AccountSettingClearCacheClickListener extends DebouncingOnClickListener {
    final AccountSettingActivity$$ViewBinder binder;
    final AccountSettingActivity target;

    AccountSettingClearCacheClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        // This listener clears nothing itself; the activity's onClick decides what happens from
        // the view.
        this.target.onClick(view);
    }
}
