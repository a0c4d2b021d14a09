package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * Connects each annotated field of ServiceAppointmentActivity to its view by id. The five
 * clickable rows are sent to the shared onClick.
 */
public class ServiceAppointmentActivity$$ViewBinder<T extends ServiceAppointmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the clickable views so their listeners can be removed again during
    // unbind.
    ActivityUnbinder<T>  unbinder = createUnbinder(target);

    // findRequiredView fails with the quoted field name when the id is absent from the inflated
    // layout, so every listed id must exist in activity_service_appointment.
    target.tvChooseHospital = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_hospital, "field 'tvChooseHospital'"), R.id.tv_choose_hospital, "field 'tvChooseHospital'");
    View view1;
    view1 = (View) finder.findRequiredView(source, R.id.ly_choose_hospital, "field 'lyChooseHospital' and method 'onClick'");
    target.lyChooseHospital = finder.castView(view1, R.id.ly_choose_hospital, "field 'lyChooseHospital'");
    unbinder.view1 = view1;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, which guards against double submission or a chooser opening twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseDepartment = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_department, "field 'tvChooseDepartment'"), R.id.tv_choose_department, "field 'tvChooseDepartment'");
    View view2;
    view2 = (View) finder.findRequiredView(source, R.id.ly_choose_department, "field 'lyChooseDepartment' and method 'onClick'");
    target.lyChooseDepartment = finder.castView(view2, R.id.ly_choose_department, "field 'lyChooseDepartment'");
    unbinder.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyMainView = finder.castView((View) finder.findRequiredView(source, R.id.ly_main_view, "field 'lyMainView'"), R.id.ly_main_view, "field 'lyMainView'");
    target.tvChooseTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime'"), R.id.tv_choose_time, "field 'tvChooseTime'");
    View view3;
    view3 = (View) finder.findRequiredView(source, R.id.ly_choose_date, "field 'lyChooseDate' and method 'onClick'");
    target.lyChooseDate = finder.castView(view3, R.id.ly_choose_date, "field 'lyChooseDate'");
    unbinder.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etOrderDescribe = finder.castView((View) finder.findRequiredView(source, R.id.et_order_describe, "field 'etOrderDescribe'"), R.id.et_order_describe, "field 'etOrderDescribe'");
    View view4;
    view4 = (View) finder.findRequiredView(source, R.id.tv_confirm_appointment, "field 'tvConfirmAppointment' and method 'onClick'");
    target.tvConfirmAppointment = finder.castView(view4, R.id.tv_confirm_appointment, "field 'tvConfirmAppointment'");
    unbinder.view4 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGander = finder.castView((View) finder.findRequiredView(source, R.id.tv_gander, "field 'tvGander'"), R.id.tv_gander, "field 'tvGander'");
    View view5;
    view5 = (View) finder.findRequiredView(source, R.id.ly_gander, "field 'lyGander' and method 'onClick'");
    target.lyGander = finder.castView(view5, R.id.ly_gander, "field 'lyGander'");
    unbinder.view5 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    return unbinder;
  }
  /**
   * Subclasses can override this to supply an unbinder that also clears their own fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
      return new ActivityUnbinder<>(target);
  }
   /**
    * Holds the target until unbind. view1 to view5 are, in order, the hospital row, the department
    * row, the date row, the confirm button and the gender row.
    */
   protected static class ActivityUnbinder<T extends com.dradezo.blackcard.functions.activity.ServiceAppointmentActivity> implements Unbinder {
    private T target;
    View view1;
    View view2;
    View view3;
    View view4;
    View view5;
    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clicks are detached before the field references are cleared, so no late tap can reach a
     * half-cleared activity.
     */
    protected void unbindViews(T target) {
      target.tvChooseHospital = null;
      view1.setOnClickListener(null);
      target.lyChooseHospital = null;
      target.tvChooseDepartment = null;
      view2.setOnClickListener(null);
      target.lyChooseDepartment = null;
      target.lyMainView = null;
      target.tvChooseTime = null;
      view3.setOnClickListener(null);
      target.lyChooseDate = null;
      target.etName = null;
      target.etPhone = null;
      target.etOrderDescribe = null;
      view4.setOnClickListener(null);
      target.tvConfirmAppointment = null;
      target.tvGander = null;
      view5.setOnClickListener(null);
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
