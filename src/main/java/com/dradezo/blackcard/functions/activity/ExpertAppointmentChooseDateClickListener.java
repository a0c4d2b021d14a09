/*
 * Passes debounced taps on the date chooser of ExpertConsulationAppintmentActivity to its shared
 * onClick. The ButterKnife base class filters repeat taps, so a double tap does not open the date
 * choice twice.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpertAppointmentChooseDateClickListener extends DebouncingOnClickListener {
    final ExpertConsulationAppintmentActivity$$ViewBinder binder;
    final ExpertConsulationAppintmentActivity target;

    ExpertAppointmentChooseDateClickListener(ExpertConsulationAppintmentActivity$$ViewBinder binder, ExpertConsulationAppintmentActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
