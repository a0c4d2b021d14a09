package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for the back button; it shares onClick with the right-hand title button.
 */
class UserMemberIntroduceBackClickListener extends DebouncingOnClickListener {
    /**
     * activity注入的类的对象
     */
    final UserMemberIntroduceActivity$$ViewBinder binder;
    /**
     * 父Activity的对象
     */
    final UserMemberIntroduceActivity activity;

    /**
     * Only the activity is used when a click arrives. The binder is kept alongside it, as in the
     * other binder listeners.
     */
    UserMemberIntroduceBackClickListener(UserMemberIntroduceActivity$$ViewBinder binder, UserMemberIntroduceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Same handler as UserMemberIntroduceRightClickListener; the view decides the action.
        activity.onClick(view);
    }
}
