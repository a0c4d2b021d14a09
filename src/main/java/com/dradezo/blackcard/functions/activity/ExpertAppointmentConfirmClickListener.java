/*
 * Passes debounced taps on the confirm button of ExpertConsulationAppintmentActivity to its shared
 * onClick.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding for the expert appointment confirm button; it forwards the view.
 */
class ExpertAppointmentConfirmClickListener extends DebouncingOnClickListener {
    final ExpertConsulationAppintmentActivity$$ViewBinder binder;
    final ExpertConsulationAppintmentActivity target;

    ExpertAppointmentConfirmClickListener(ExpertConsulationAppintmentActivity$$ViewBinder binder, ExpertConsulationAppintmentActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        // Because of the debounce in the base class, a quick second tap is dropped before it gets
        // here, so only one confirmation reaches the activity's onClick.
        this.target.onClick(view);
    }
}
