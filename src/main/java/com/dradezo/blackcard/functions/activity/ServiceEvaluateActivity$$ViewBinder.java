/*
 * Binds a ServiceEvaluateActivity's three rating bars, its opinion field and its submit button by
 * id. Debounced taps on the submit button go to the activity's no-argument onClick. The returned
 * unbinder keeps the submit view so it can remove that listener before nulling the fields.
 * Unbinding twice throws.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class ServiceEvaluateActivity$$ViewBinder<T extends ServiceEvaluateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ServiceEvaluateViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error; castView casts the view to the field's type.
    target.rbAttitude = finder.castView(finder.findRequiredView(source, R.id.rb_attitude, "field 'rbAttitude'"), R.id.rb_attitude, "field 'rbAttitude'");
    target.rbKills = finder.castView(finder.findRequiredView(source, R.id.rb_kills, "field 'rbKills'"), R.id.rb_kills, "field 'rbKills'");
    target.rbEfficiency = finder.castView(finder.findRequiredView(source, R.id.rb_efficiency, "field 'rbEfficiency'"), R.id.rb_efficiency, "field 'rbEfficiency'");
    target.etOpinion = finder.castView(finder.findRequiredView(source, R.id.et_opinion, "field 'etOpinion'"), R.id.et_opinion, "field 'etOpinion'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_submit_evaluation, "field 'tvSubmitEvaluation' and method 'onClick'");
    target.tvSubmitEvaluation = finder.castView(view, R.id.tv_submit_evaluation, "field 'tvSubmitEvaluation'");
    unbinder.submitView = view;
    // Rapid taps collapse into one doClick; the View argument is dropped because the activity's
    // onClick takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected ServiceEvaluateViewUnbinder<T> createUnbinder(T target) {
    return new ServiceEvaluateViewUnbinder<>(target);
  }

  protected static class ServiceEvaluateViewUnbinder<T extends ServiceEvaluateActivity> implements Unbinder {
    View submitView;

    private T target;

    protected ServiceEvaluateViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is null only after a completed unbind, so it serves as the cleared marker.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.rbAttitude = null;
      target.rbKills = null;
      target.rbEfficiency = null;
      target.etOpinion = null;
      // The listener is removed through the unbinder's own submitView reference, before the
      // activity field is nulled.
      submitView.setOnClickListener(null);
      target.tvSubmitEvaluation = null;
    }
  }
}
