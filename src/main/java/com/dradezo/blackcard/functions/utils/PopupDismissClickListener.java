/*
 * Click listener that closes the popup it was given on any click of the view it is attached to.
 */
package com.dradezo.blackcard.functions.utils;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final BottomPopUpSingleChooseUtil util;
    final PopupHelper popup;

    PopupDismissClickListener(BottomPopUpSingleChooseUtil util, PopupHelper popup) {
        this.util = util;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
