/*
 * Flips the activity's useIntegral flag on each click and shows the matching pressed or normal
 * check image.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.R;

class IntegralToggleClickListener implements View.OnClickListener {
    final BuyMemberServiceActivity activity;

    IntegralToggleClickListener(BuyMemberServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the flag and image change here; unlike the card-type listeners, no total is
        // recomputed.
        this.activity.useIntegral = !this.activity.useIntegral;
        if (this.activity.useIntegral)
            this.activity.imgUseIntergal.setBackgroundResource(R.mipmap.choose_press);
        else
            this.activity.imgUseIntergal.setBackgroundResource(R.mipmap.choose_normal);
    }
}
