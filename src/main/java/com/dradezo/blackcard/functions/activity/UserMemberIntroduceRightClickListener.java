/*
 * Debounced binding for the title bar's right-hand button. It passes the clicked view to the
 * activity's onClick(View), which the back button's binding also calls, so the view tells which
 * button was pressed.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserMemberIntroduceRightClickListener extends DebouncingOnClickListener {
    /**
     * activity注入的类的对象
     */
    final UserMemberIntroduceActivity$$ViewBinder binder;
    /**
     * 父Activity的对象
     */
    final UserMemberIntroduceActivity activity;

    UserMemberIntroduceRightClickListener(UserMemberIntroduceActivity$$ViewBinder binder, UserMemberIntroduceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
