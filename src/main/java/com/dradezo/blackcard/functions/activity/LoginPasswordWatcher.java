/*
 * Recomputes LoginActivity's password flag on every edit and then asks the activity to refresh the
 * login button from its flags.
 */
package com.dradezo.blackcard.functions.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradezo.blackcard.functions.common.AppUtils;

/**
 * Marks the password field filled while it holds 6 to 20 characters and updates the login button.
 */
class LoginPasswordWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs after the change is applied, so s is the whole new text and not only
        // the inserted part. The validity rule itself lives in AppUtils.isInvalidPassword.
        activity.passwordFilled = !AppUtils.isInvalidPassword(s.toString());
        activity.updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
