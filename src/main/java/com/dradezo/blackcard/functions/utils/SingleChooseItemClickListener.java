/*
 * Forwards a list-item click to the chooser's listener, passing the item at that position as a
 * Map, and then closes the popup.
 */
package com.dradezo.blackcard.functions.utils;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class SingleChooseItemClickListener implements AdapterView.OnItemClickListener {
    final BottomPopUpSingleChooseUtil util;
    final BottomPopUpSingleChooseUtil.OnItemChosenListener listener;
    final List model;
    final PopupHelper popup;

    SingleChooseItemClickListener(BottomPopUpSingleChooseUtil util, BottomPopUpSingleChooseUtil.OnItemChosenListener listener, List items, PopupHelper popup) {
        this.util = util;
        this.listener = listener;
        this.model = items;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes model directly, so the adapter must show this same list in the same
        // order. Every item must be a Map, or the cast throws.
        this.listener.onItemChosen((Map)this.model.get(position));
        // The popup closes only after the listener returns, so it is still on screen while the
        // callback runs.
        this.popup.dismiss();
    }
}
