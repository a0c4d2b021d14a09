/*
 * Wires the appointment screen's views into a ServiceAppointmentActivity and later undoes the
 * wiring. bind resolves each required view from source by id and casts it into the matching target
 * field. For the hospital, department, date, gender and confirm views, it also keeps the View in
 * the unbinder and attaches a click listener that forwards to target.onClick. The unbinder that
 * bind returns is the only way back: its unbind nulls every field bind set and removes those five
 * listeners, and it may be called once.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * T may be the activity or any subclass of it; bind writes the activity's package-visible view
 * fields on that instance.
 */
public class ServiceAppointmentActivity$$ViewBinder<T extends ServiceAppointmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable View can be recorded in it as soon as it is
    // found, because unbindViews later needs those same references to remove the listeners.
    ActivityUnbinder<T>  unbinder = createUnbinder(target);

    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view stops binding here instead of leaving a null field; castView likewise reports
    // the description if the view does not fit the field's type.
    target.tvChooseHospital = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_hospital, "field 'tvChooseHospital'"), R.id.tv_choose_hospital, "field 'tvChooseHospital'");
    View hospitalView;
    // Clickable views are looked up once into a local so the same instance feeds the field, the
    // unbinder and the listener.
    hospitalView = (View) finder.findRequiredView(source, R.id.ly_choose_hospital, "field 'lyChooseHospital' and method 'onClick'");
    target.lyChooseHospital = finder.castView(hospitalView, R.id.ly_choose_hospital, "field 'lyChooseHospital'");
    unbinder.hospitalView = hospitalView;
    // DebouncingOnClickListener drops a repeat click arriving before the first has been handled,
    // so a quick double tap calls onClick once. The anonymous class captures target, which is why
    // its listener must be cleared on unbind.
    hospitalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners route into the single onClick, which tells them apart by v.getId().
        target.onClick(v);
      }
    });
    target.tvChooseDepartment = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_department, "field 'tvChooseDepartment'"), R.id.tv_choose_department, "field 'tvChooseDepartment'");
    View departmentView;
    departmentView = (View) finder.findRequiredView(source, R.id.ly_choose_department, "field 'lyChooseDepartment' and method 'onClick'");
    target.lyChooseDepartment = finder.castView(departmentView, R.id.ly_choose_department, "field 'lyChooseDepartment'");
    unbinder.departmentView = departmentView;
    departmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyMainView = finder.castView((View) finder.findRequiredView(source, R.id.ly_main_view, "field 'lyMainView'"), R.id.ly_main_view, "field 'lyMainView'");
    target.tvChooseTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime'"), R.id.tv_choose_time, "field 'tvChooseTime'");
    View dateView;
    dateView = (View) finder.findRequiredView(source, R.id.ly_choose_date, "field 'lyChooseDate' and method 'onClick'");
    target.lyChooseDate = finder.castView(dateView, R.id.ly_choose_date, "field 'lyChooseDate'");
    unbinder.dateView = dateView;
    dateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etOrderDescribe = finder.castView((View) finder.findRequiredView(source, R.id.et_order_describe, "field 'etOrderDescribe'"), R.id.et_order_describe, "field 'etOrderDescribe'");
    View confirmView;
    confirmView = (View) finder.findRequiredView(source, R.id.tv_confirm_appointment, "field 'tvConfirmAppointment' and method 'onClick'");
    target.tvConfirmAppointment = finder.castView(confirmView, R.id.tv_confirm_appointment, "field 'tvConfirmAppointment'");
    unbinder.confirmView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGander = finder.castView((View) finder.findRequiredView(source, R.id.tv_gander, "field 'tvGander'"), R.id.tv_gander, "field 'tvGander'");
    View genderView;
    genderView = (View) finder.findRequiredView(source, R.id.ly_gander, "field 'lyGander' and method 'onClick'");
    target.lyGander = finder.castView(genderView, R.id.ly_gander, "field 'lyGander'");
    unbinder.genderView = genderView;
    genderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAge = finder.castView((View) finder.findRequiredView(source, R.id.et_age, "field 'etAge'"), R.id.et_age, "field 'etAge'");
    target.imgService = finder.castView((View) finder.findRequiredView(source, R.id.img_service, "field 'imgService'"), R.id.img_service, "field 'imgService'");
    target.tvServiceTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_service_title, "field 'tvServiceTitle'"), R.id.tv_service_title, "field 'tvServiceTitle'");
    target.tvAppointBefore = finder.castView((View) finder.findRequiredView(source, R.id.tv_appoint_before, "field 'tvAppointBefore'"), R.id.tv_appoint_before, "field 'tvAppointBefore'");
    target.imgHospital = finder.castView((View) finder.findRequiredView(source, R.id.img_hospital, "field 'imgHospital'"), R.id.img_hospital, "field 'imgHospital'");
    target.imgDepartment = finder.castView((View) finder.findRequiredView(source, R.id.img_department, "field 'imgDepartment'"), R.id.img_department, "field 'imgDepartment'");
    target.imgChooseTime = finder.castView((View) finder.findRequiredView(source, R.id.img_choose_time, "field 'imgChooseTime'"), R.id.img_choose_time, "field 'imgChooseTime'");
    target.imgGander = finder.castView((View) finder.findRequiredView(source, R.id.img_gander, "field 'imgGander'"), R.id.img_gander, "field 'imgGander'");
    target.lyServiceIntroduce = finder.castView((View) finder.findRequiredView(source, R.id.ly_service_introduce, "field 'lyServiceIntroduce'"), R.id.ly_service_introduce, "field 'lyServiceIntroduce'");
    target.tvDepartmentLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_department_line, "field 'tvDepartmentLine'"), R.id.tv_department_line, "field 'tvDepartmentLine'");
    // The caller must keep this unbinder to clear the bindings; nothing else here can reach them.
    return unbinder;
  }
  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
      return new ActivityUnbinder<>(target);
  }
   /**
    * Holds the target until unbind, together with the hospital row, the department row, the date
    * row, the confirm button and the gender row.
    */
   protected static class ActivityUnbinder<T extends com.dradezo.blackcard.functions.activity.ServiceAppointmentActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private T target;
    View hospitalView;
    View departmentView;
    View dateView;
    View confirmView;
    View genderView;
    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of failing
      // with a null dereference inside unbindViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the activity be collected even if this unbinder outlives it.
      target = null;
    }

    /**
     * Clears fields in the same order bind set them; listeners are removed through the stored
     * Views because the matching target fields are being nulled in this same pass.
     */
    protected void unbindViews(T target) {
      target.tvChooseHospital = null;
      // Removing the listener releases the anonymous class that holds target, so the view no
      // longer keeps the activity reachable.
      hospitalView.setOnClickListener(null);
      target.lyChooseHospital = null;
      target.tvChooseDepartment = null;
      departmentView.setOnClickListener(null);
      target.lyChooseDepartment = null;
      target.lyMainView = null;
      target.tvChooseTime = null;
      dateView.setOnClickListener(null);
      target.lyChooseDate = null;
      target.etName = null;
      target.etPhone = null;
      target.etOrderDescribe = null;
      confirmView.setOnClickListener(null);
      target.tvConfirmAppointment = null;
      target.tvGander = null;
      genderView.setOnClickListener(null);
      target.lyGander = null;
      target.etAge = null;
      target.imgService = null;
      target.tvServiceTitle = null;
      target.tvAppointBefore = null;
      target.imgHospital = null;
      target.imgDepartment = null;
      target.imgChooseTime = null;
      target.imgGander = null;
      target.lyServiceIntroduce = null;
      target.tvDepartmentLine = null;
    }
  }
}
