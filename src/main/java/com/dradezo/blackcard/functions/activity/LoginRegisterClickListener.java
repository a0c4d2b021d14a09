/*
 * Click handler that opens the registration screen from the login screen; finish is not called, so
 * the login screen stays open underneath.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;

class LoginRegisterClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, RegisterActivity.class);
        activity.startActivity(intent);
        // Push-left marks this forward move, the opposite of the push-right used when the login
        // screen closes.
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
