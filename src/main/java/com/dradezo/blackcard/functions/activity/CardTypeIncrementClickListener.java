/*
 * Handles the plus button of one card-type row. The shown count and the entity's chosen state and
 * number are updated together, then the activity recomputes the total.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.entity.DictionaryCardTypeEntity;

/**
 * Plus button for a card type: it raises the shown count by one and marks the type chosen.
 */
class CardTypeIncrementClickListener implements View.OnClickListener {
    final RelativeLayout layout;
    final DictionaryCardTypeEntity entity;
    final ImageView imageView;
    final BuyMemberServiceActivity activity;
    final TextView textView;

    CardTypeIncrementClickListener(BuyMemberServiceActivity activity, TextView textView, ImageView imageView, RelativeLayout layout, DictionaryCardTypeEntity entity) {
        this.activity = activity;
        this.textView = textView;
        this.imageView = imageView;
        this.layout = layout;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The count is the text view's value plus one; text 0 gives 1. Non-numeric text makes
        // valueOf throw.
        int num = Integer.valueOf(this.textView.getText().toString()) + 1;
        this.imageView.setBackgroundResource(R.mipmap.add_press);
        // Showing the layout and text undoes the hiding the minus listener does when the count
        // falls to 0.
        this.layout.setVisibility(View.VISIBLE);
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setText(num+"");
        this.entity.setChoose(true);
        this.entity.setChooseNum(num);
        // Called last, so the total is computed from the updated entity.
        this.activity.updateTotalPrice();
    }
}
