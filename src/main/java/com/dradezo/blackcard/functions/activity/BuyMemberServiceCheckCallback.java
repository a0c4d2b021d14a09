/*
 * Reacts to the agreement check in the pay-style view by turning the buy button green or grey and
 * storing the checked state on that button.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.utils.PayStyleView;

class BuyMemberServiceCheckCallback implements PayStyleView.AgreementListener {
    final BuyMemberServiceActivity activity;

    BuyMemberServiceCheckCallback(BuyMemberServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgreementChanged(boolean checked) {
        if (checked) {
            this.activity.tvBuy.setBackgroundResource(R.drawable.shape_green_tv);
        } else {
            this.activity.tvBuy.setBackgroundResource(R.drawable.shape_grey_tv);
        }
        // The Boolean tag keeps the agreement state on the button view itself rather than in a
        // separate field.
        this.activity.tvBuy.setTag(checked);
    }
}
