/*
 * Recomputes LoginActivity's phone flag on every edit and then asks the activity to refresh the
 * login button.
 */
package com.dradezo.blackcard.functions.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Marks the phone field filled while it holds 11 characters and updates the login button.
 */
class LoginPhoneWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length is checked, not whether the characters are digits: 10 characters give
        // false, 11 give true and 12 give false again.
        activity.phoneFilled = !TextUtils.isEmpty(s.toString()) && s.toString().length() == 11;
        activity.updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
