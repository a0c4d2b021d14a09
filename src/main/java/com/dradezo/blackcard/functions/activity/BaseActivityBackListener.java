/*
 * Click handler that closes its BaseActivity and plays the push-right transition, so it works as a
 * back action for the screen.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;

class BaseActivityBackListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityBackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // The transition is applied right after finish so the closing screen leaves with the
        // rightward push.
        ActivityAnimUtils.applyAnim(this.activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
