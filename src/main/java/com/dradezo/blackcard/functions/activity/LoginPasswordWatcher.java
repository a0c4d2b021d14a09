package com.dradezo.blackcard.functions.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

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
        activity.passwordFilled = !TextUtils.isEmpty(s.toString())
                && s.toString().length() >= 6 && s.toString().length() <= 20;
        activity.onFinished();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
