/*
 * Switch for a card-type row that is chosen or not, without a count. Each click flips the row's
 * tag, swaps the check image, updates the entity and recomputes the total.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.entity.DictionaryCardTypeEntity;

/**
 * Toggles a card-type row; the layout's Boolean tag stores the current choice.
 */
class CardTypeToggleClickListener implements View.OnClickListener {
    final DictionaryCardTypeEntity entity;
    final ImageView imageView;
    final BuyMemberServiceActivity activity;
    final RelativeLayout layout;

    CardTypeToggleClickListener(BuyMemberServiceActivity activity, RelativeLayout layout, ImageView imageView, DictionaryCardTypeEntity entity) {
        this.activity = activity;
        this.layout = layout;
        this.imageView = imageView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        boolean isChoose;
        // The cast unboxes the tag, so the layout must carry a Boolean tag before the first click;
        // a missing tag throws NullPointerException.
        if ((boolean)this.layout.getTag()) {
            isChoose = false;
        } else {
            isChoose = true;
        }
        if (isChoose)
            this.imageView.setBackgroundResource(R.mipmap.choose_press);
        else
            this.imageView.setBackgroundResource(R.mipmap.choose_normal);

        this.layout.setTag(isChoose);
        this.entity.setChoose(isChoose);
        // The number is fixed at 1 in both states; only choose tells whether the row counts.
        this.entity.setChooseNum(1);
        this.activity.updateTotalPrice();
    }
}
