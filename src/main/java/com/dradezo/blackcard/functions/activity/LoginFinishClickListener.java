/*
 * Click handler that closes the login screen with a push-right transition and, when no
 * MainActivity is tracked on the app's activity stack, starts one so the user lands on a main
 * screen.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;

class LoginFinishClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    LoginFinishClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
        // The stack check keeps a second MainActivity from being started when one is already
        // tracked below the login screen.
        if (!ActivityStack.getInstance().containsActivity(MainActivity.class)) {
            Intent intent = new Intent(activity.activity, MainActivity.class);
            activity.startActivity(intent);
            ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
        }
    }
}
