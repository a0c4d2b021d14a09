/*
 * Reflects the agreement checkbox on the renew button: green background when agreed, grey when
 * not, with the boolean stored as the button's tag.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.utils.PayStyleView;

class MemberpRenewalToggleCallback implements PayStyleView.AgreementListener {

    private final MemberpRenewalActivity activity;

    MemberpRenewalToggleCallback(MemberpRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgreementChanged(boolean isAgreed) {
        if (isAgreed) {
            activity.tvEnewalImmediately.setBackgroundResource(R.drawable.shape_green_tv);
        } else {
            activity.tvEnewalImmediately.setBackgroundResource(R.drawable.shape_grey_tv);
        }
        // The tag holds the agreement state as a Boolean; the background color only shows it.
        activity.tvEnewalImmediately.setTag(isAgreed);
    }
}
