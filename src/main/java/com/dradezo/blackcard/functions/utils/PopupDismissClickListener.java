package com.dradezo.blackcard.functions.utils;

import android.view.View;

/**
 * Closes the given popup on click; the util field is kept but never read.
 */
class PopupDismissClickListener implements View.OnClickListener {
    final BottomPopUpSingleChooseUtil util;
    final PopupHelper popup;

    PopupDismissClickListener(BottomPopUpSingleChooseUtil bottompopupsinglechooseutil, PopupHelper popuphelper) {
        this.util = bottompopupsinglechooseutil;
        this.popup = popuphelper;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
