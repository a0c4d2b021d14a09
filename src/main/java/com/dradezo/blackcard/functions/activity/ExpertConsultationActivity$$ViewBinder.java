/*
 * Binds the consultation list and its empty-state text to the activity's fields, and clears both
 * on unbind. Neither view gets a listener, so the unbinder keeps only the target. It nulls the
 * target after clearing, so a second unbind throws.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

public class ExpertConsultationActivity$$ViewBinder<T extends ExpertConsultationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ConsultationUnbinder<T> unbinder = createUnbinder(target);
    // Both lookups fail if the layout lacks the id, and the quoted text names the field in that
    // failure.
    target.lvExpertConsulation = finder.castView(finder.findRequiredView(source, R.id.lv_expert_consulation, "field 'lvExpertConsulation'"), R.id.lv_expert_consulation, "field 'lvExpertConsulation'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    return unbinder;
  }

  protected ConsultationUnbinder<T> createUnbinder(T target) {
    return new ConsultationUnbinder<T>(target);
  }

  protected static class ConsultationUnbinder<T extends ExpertConsultationActivity> implements Unbinder {
    private T target;

    protected ConsultationUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.lvExpertConsulation = null;
      target.tvNoData = null;
    }
  }
}
