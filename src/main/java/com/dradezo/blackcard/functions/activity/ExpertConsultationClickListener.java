package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced binding on the expert appointment screen; it also forwards the view.
 */
class ExpertConsultationClickListener extends DebouncingOnClickListener {
    final ExpertConsulationAppintmentActivity$$ViewBinder binder;
    final ExpertConsulationAppintmentActivity target;

    ExpertConsultationClickListener(ExpertConsulationAppintmentActivity$$ViewBinder binder, ExpertConsulationAppintmentActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
