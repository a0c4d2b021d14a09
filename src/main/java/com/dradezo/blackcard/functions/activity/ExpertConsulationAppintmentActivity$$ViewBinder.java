/*
 * Binds the follow-up appointment screen's views to the activity's fields and later clears them.
 * bind looks up each view by its id in source, casts it to the field's type and assigns it to
 * target. It also attaches click listeners to the date row and the confirm button. The returned
 * unbinder keeps those two views so unbind can detach their listeners before nulling every field,
 * and it can do this only once per bind.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class ExpertConsulationAppintmentActivity$$ViewBinder<T extends ExpertConsulationAppintmentActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails if source lacks that id, and the quoted text names the field
   * in that failure. Fields are filled in the order listed, so a missing view stops binding
   * part-way, with the earlier fields already set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AppointmentUnbinder<T> unbinder = createUnbinder(target);
    target.imgExpertConsultation = finder.castView(finder.findRequiredView(source, R.id.img_expert_consultation, "field 'imgExpertConsultation'"), R.id.img_expert_consultation, "field 'imgExpertConsultation'");
    target.tvExpertName = finder.castView(finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'"), R.id.tv_expert_name, "field 'tvExpertName'");
    target.tvExpertHospital = finder.castView(finder.findRequiredView(source, R.id.tv_expert_hospital, "field 'tvExpertHospital'"), R.id.tv_expert_hospital, "field 'tvExpertHospital'");
    target.tvExpertDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_expert_department, "field 'tvExpertDepartment'"), R.id.tv_expert_department, "field 'tvExpertDepartment'");
    target.tvChooseTime = finder.castView(finder.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime'"), R.id.tv_choose_time, "field 'tvChooseTime'");
    target.imgChooseTime = finder.castView(finder.findRequiredView(source, R.id.img_choose_time, "field 'imgChooseTime'"), R.id.img_choose_time, "field 'imgChooseTime'");
    View view;
    // The date row is both a field and a click target. Its raw view is kept in a local variable,
    // cast for the field, stored on the unbinder and then given its listener.
    view = finder.findRequiredView(source, R.id.ly_choose_date, "field 'lyChooseDate' and method 'onClick'");
    target.lyChooseDate = finder.castView(view, R.id.ly_choose_date, "field 'lyChooseDate'");
    // Stored so that unbindViews can later remove the listener set on the next line.
    unbinder.chooseDateView = view;
    view.setOnClickListener(new ExpertAppointmentChooseDateClickListener(this, target));
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etOrderDescribe = finder.castView(finder.findRequiredView(source, R.id.et_order_describe, "field 'etOrderDescribe'"), R.id.et_order_describe, "field 'etOrderDescribe'");
    target.lyServiceIntroduce = finder.castView(finder.findRequiredView(source, R.id.ly_service_introduce, "field 'lyServiceIntroduce'"), R.id.ly_service_introduce, "field 'lyServiceIntroduce'");
    // The local view variable is reused for the confirm button, which goes through the same four
    // steps as the date row.
    view = finder.findRequiredView(source, R.id.tv_confirm_appointment, "field 'tvConfirmAppointment' and method 'onClick'");
    target.tvConfirmAppointment = finder.castView(view, R.id.tv_confirm_appointment, "field 'tvConfirmAppointment'");
    unbinder.confirmView = view;
    view.setOnClickListener(new ExpertAppointmentConfirmClickListener(this, target));
    target.lyMainView = finder.castView(finder.findRequiredView(source, R.id.ly_main_view, "field 'lyMainView'"), R.id.ly_main_view, "field 'lyMainView'");
    return unbinder;
  }

  protected AppointmentUnbinder<T> createUnbinder(T target) {
    return new AppointmentUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the two views that received click listeners.
   */
  protected static class AppointmentUnbinder<T extends ExpertConsulationAppintmentActivity> implements Unbinder {
    private T target;

    View chooseDateView;

    View confirmView;

    protected AppointmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the fields are cleared is what makes a second unbind call throw instead
     * of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.imgExpertConsultation = null;
      target.tvExpertName = null;
      target.tvExpertHospital = null;
      target.tvExpertDepartment = null;
      target.tvChooseTime = null;
      target.imgChooseTime = null;
      // The listener is detached through the view stored on the unbinder, not through the target
      // field, and before that field is nulled.
      chooseDateView.setOnClickListener(null);
      target.lyChooseDate = null;
      target.tvName = null;
      target.etPhone = null;
      target.etOrderDescribe = null;
      target.lyServiceIntroduce = null;
      confirmView.setOnClickListener(null);
      target.tvConfirmAppointment = null;
      target.lyMainView = null;
    }
  }
}
