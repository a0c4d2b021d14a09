/*
 * Keeps the next-step button in step with the amount field: green and clickable while the field
 * has text, grey and not clickable when it is empty.
 */
package com.dradezo.blackcard.functions.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;

class WithdrawalsCashTextWatcher implements TextWatcher {
    final WithdrawalsCashActivity activity;

    WithdrawalsCashTextWatcher(WithdrawalsCashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does any work; TextWatcher requires the other two callbacks, so they are
     * left empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
        // hasAmount mirrors whether the field is non-empty; the button background and
        // clickability follow it.
        this.activity.hasAmount = AppUtils.isNotEmpty(s.toString());
        // The check runs on every edit; deleting the last digit turns the button grey at once.
        if (this.activity.hasAmount) {
            this.activity.tvNextStep.setBackgroundResource(R.drawable.shape_green_tv);
            this.activity.tvNextStep.setClickable(true);
        } else {
            this.activity.tvNextStep.setBackgroundResource(R.drawable.shape_grey_tv);
            this.activity.tvNextStep.setClickable(false);
        }
    }
}
