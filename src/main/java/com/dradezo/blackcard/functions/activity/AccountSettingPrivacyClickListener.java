/*
 * Forwards debounced clicks on the privacy item to AccountSettingActivity.onClick. The ButterKnife
 * base class drops repeat taps before the forward happens, so doClick runs once per burst.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingPrivacyClickListener extends DebouncingOnClickListener {
    final AccountSettingActivity$$ViewBinder binder;
    final AccountSettingActivity target;

    AccountSettingPrivacyClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
