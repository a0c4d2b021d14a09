/*
 * Part of the card-type rows on the buy-member screen. Each listener holds the views and entity of
 * one row, and after changing the count it asks the activity to recompute the total price.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.entity.DictionaryCardTypeEntity;

/**
 * Minus button for a card type: it lowers the count, and at 1 it hides the counter and unchooses
 * the type.
 */
class CardTypeDecrementClickListener implements View.OnClickListener {
    final TextView textView;
    final RelativeLayout layout;
    final BuyMemberServiceActivity activity;
    final ImageView imageView;
    final DictionaryCardTypeEntity entity;

    CardTypeDecrementClickListener(BuyMemberServiceActivity activity, TextView textView, RelativeLayout layout, ImageView imageView, DictionaryCardTypeEntity entity) {
        this.activity = activity;
        this.textView = textView;
        this.layout = layout;
        this.imageView = imageView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The count is parsed from the text view, so the text must hold a plain integer or valueOf
        // throws NumberFormatException.
        int num = Integer.valueOf(this.textView.getText().toString());
        if (num == 1) {
           this.layout.setVisibility(View.INVISIBLE);
            this.textView.setVisibility(View.INVISIBLE);
            this.imageView.setBackgroundResource(R.mipmap.add_normal);
            this.entity.setChoose(false);
        }
        // The decrement also runs after the hide branch: a count of 1 becomes 0 and is stored with
        // choose false. A count of 3 becomes 2 and the counter stays visible.
        num--;
        this.textView.setText(num+"");
        this.entity.setChooseNum(num);
        // Called after the entity is updated, so the total uses the new count.
        this.activity.updateTotalPrice();
    }
}
