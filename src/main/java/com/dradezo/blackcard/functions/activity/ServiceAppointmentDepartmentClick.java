/*
 * Forwards debounced taps on the department field to ServiceAppointmentActivity.onClick, which
 * picks the action from the view it is passed. Rapid repeat taps are dropped.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceAppointmentDepartmentClick extends DebouncingOnClickListener {
  final ServiceAppointmentActivity$$ViewBinder binder;
  final ServiceAppointmentActivity activity;

  ServiceAppointmentDepartmentClick(ServiceAppointmentActivity$$ViewBinder binder, ServiceAppointmentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
