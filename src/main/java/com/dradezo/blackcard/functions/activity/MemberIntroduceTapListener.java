package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced binding to the same onClick, so several views share one handler.
 */
class MemberIntroduceTapListener extends DebouncingOnClickListener {
    /**
     * activity注入的类的对象
     */
    final UserMemberIntroduceActivity$$ViewBinder binder;
    /**
     * 父Activity的对象
     */
    final UserMemberIntroduceActivity activity;

    MemberIntroduceTapListener(UserMemberIntroduceActivity$$ViewBinder binder, UserMemberIntroduceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Same handler as MemberIntroduceClickListener; the view decides the action.
        activity.onClick(view);
    }
}
