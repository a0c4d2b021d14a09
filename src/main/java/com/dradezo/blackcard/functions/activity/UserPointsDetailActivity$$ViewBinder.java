/*
 * Binds the points detail screen's list and empty-data text into the activity's fields and returns
 * an unbinder that nulls them. Neither view gets a listener, so the unbinder holds only the
 * target. unbind throws if it is called a second time.
 */
package com.dradezo.blackcard.functions.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class UserPointsDetailActivity$$ViewBinder<T extends UserPointsDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PointsDetailUnbinder<T> viewBinding = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, so a layout lacking either
    // view fails at bind time.
    target.lyPoints = finder.castView(finder.findRequiredView(source, R.id.ly_points, "field 'lyPoints'"), R.id.ly_points, "field 'lyPoints'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    return viewBinding;
  }

  protected PointsDetailUnbinder<T> createUnbinder(T target) {
    return new PointsDetailUnbinder<T>(target);
  }

  protected static class PointsDetailUnbinder<T extends UserPointsDetailActivity> implements Unbinder {
    private T target;

    protected PointsDetailUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.lyPoints = null;
      target.tvNoData = null;
    }
  }
}
