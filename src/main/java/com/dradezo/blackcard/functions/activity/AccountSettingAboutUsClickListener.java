/*
 * Forwards debounced clicks on the about-us item of AccountSettingActivity to the activity's
 * shared onClick, which has to tell the clicked views apart itself.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingAboutUsClickListener extends DebouncingOnClickListener {
    /**
     * activity注入的类的对象
     */
    final AccountSettingActivity$$ViewBinder binder;
    /**
     * 父Activity的对象
     */
    final AccountSettingActivity activity;

    AccountSettingAboutUsClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife debounce flag is shared by all debouncing listeners, so taps on other
        // views right after this one are dropped too.
        activity.onClick(view);
    }
}
