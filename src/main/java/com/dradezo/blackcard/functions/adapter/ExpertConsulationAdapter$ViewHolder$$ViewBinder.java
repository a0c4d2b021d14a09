/*
 * Binds the views of one expert consultation row to the fields of its holder, and clears them
 * again on request. bind looks up each of the seven ids in the source view, casts it to the
 * field's type, and returns an unbinder that holds the holder. unbind nulls every field and can
 * run only once.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class ExpertConsulationAdapter$ViewHolder$$ViewBinder<T extends ExpertConsulationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through an overridable hook, so a subclass can
    // return its own unbinder type.
    ExpertConsulationViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the source
    // view, so a missing id stops binding at that field.
    view = finder.findRequiredView(source, R.id.img_expert_consultation, "field 'imgExpertConsultation'");
    // castView converts the found view to the field's declared type, here ImageView, and reports
    // the same description if the view is of another type.
    target.imgExpertConsultation = finder.castView(view, R.id.img_expert_consultation, "field 'imgExpertConsultation'");
    view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'");
    target.tvExpertName = finder.castView(view, R.id.tv_expert_name, "field 'tvExpertName'");
    view = finder.findRequiredView(source, R.id.tv_expert_hospital, "field 'tvExpertHospital'");
    target.tvExpertHospital = finder.castView(view, R.id.tv_expert_hospital, "field 'tvExpertHospital'");
    view = finder.findRequiredView(source, R.id.tv_expert_department, "field 'tvExpertDepartment'");
    target.tvExpertDepartment = finder.castView(view, R.id.tv_expert_department, "field 'tvExpertDepartment'");
    view = finder.findRequiredView(source, R.id.ry_appointment, "field 'ryAppointment'");
    target.ryAppointment = finder.castView(view, R.id.ry_appointment, "field 'ryAppointment'");
    view = finder.findRequiredView(source, R.id.tv_consultation_date, "field 'tvConsultationDate'");
    target.tvConsultationDate = finder.castView(view, R.id.tv_consultation_date, "field 'tvConsultationDate'");
    view = finder.findRequiredView(source, R.id.tv_paitent_name, "field 'tvPaitentName'");
    target.tvPaitentName = finder.castView(view, R.id.tv_paitent_name, "field 'tvPaitentName'");
    return unbinder;
  }

  protected ExpertConsulationViewHolderUnbinder<T> createUnbinder(T target) {
    return new ExpertConsulationViewHolderUnbinder<T>(target);
  }

  protected static class ExpertConsulationViewHolderUnbinder<T extends ExpertConsulationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ExpertConsulationViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared below after the first unbind, so a second call throws here instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * A subclass with extra fields can extend this method to clear them as well.
     */
    protected void unbindViews(T target) {
      target.imgExpertConsultation = null;
      target.tvExpertName = null;
      target.tvExpertHospital = null;
      target.tvExpertDepartment = null;
      target.ryAppointment = null;
      target.tvConsultationDate = null;
      target.tvPaitentName = null;
    }
  }
}
