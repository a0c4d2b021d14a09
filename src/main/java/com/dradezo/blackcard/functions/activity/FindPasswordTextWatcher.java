package com.dradezo.blackcard.functions.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradezo.blackcard.functions.common.AppUtils;

/**
 * Enables the next-step button only while the text is not empty and is a phone number.
 */
class FindPasswordTextWatcher implements TextWatcher {
  final FindPasswordActivity activity;

  FindPasswordTextWatcher(FindPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Empty text and an invalid number both disable the next-step button.
    if (AppUtils.isNotEmpty(s.toString())) {
      if (AppUtils.isPhoneNumber(s.toString())) {
        activity.updateNextStepState(true);
      } else
        activity.updateNextStepState(false);
    } else
      activity.updateNextStepState(false);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
