/*
 * Click handler for one card-type choice on the upgrade screen. It clears the current choices,
 * records this entry's id as the activity's targetTypeId, then shows its own image as chosen.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.ImageView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.entity.DictionaryCardTypeEntity;

class MemberUpgradeCardItemClickListener implements View.OnClickListener {

    private final DictionaryCardTypeEntity entity;
    private final MemberUpgradeActivity activity;
    private final ImageView view;

    MemberUpgradeCardItemClickListener(MemberUpgradeActivity activity,
                                       DictionaryCardTypeEntity entity,
                                       ImageView view) {
        this.activity = activity;
        this.entity = entity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Clearing runs before the new id and image are set, so the most recent click decides the
        // target type.
        activity.clearChoices();
        activity.targetTypeId = entity.getId();
        view.setBackgroundResource(R.mipmap.choose_press);
    }
}
