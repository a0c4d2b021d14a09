package com.dradezo.blackcard.functions.utils;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

/**
 * Reports the tapped row's map to the listener, then closes the popup.
 */
class SingleChooseItemClickListener implements AdapterView.OnItemClickListener {
    final BottomPopUpSingleChooseUtil util;
    final BottomPopUpSingleChooseUtil.OnItemChosenListener listener;
    final List model;
    final PopupHelper popup;

    SingleChooseItemClickListener(BottomPopUpSingleChooseUtil bottompopupsinglechooseutil, BottomPopUpSingleChooseUtil.OnItemChosenListener onitemchosenlistener, List list, PopupHelper popuphelper) {
        this.util = bottompopupsinglechooseutil;
        this.listener = onitemchosenlistener;
        this.model = list;
        this.popup = popuphelper;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The row index must fall within the list, and each element must be a Map or the cast
        // fails.
        this.listener.onItemChosen((Map)this.model.get(i));
        this.popup.dismiss();
    }
}
