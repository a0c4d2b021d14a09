/*
 * Binds the three text views of a points-detail row holder and returns an unbinder that clears
 * them again. bind looks up each view by id with findRequiredView, which fails with the quoted
 * field description if the layout lacks it, then casts the view and stores it on the target. The
 * unbinder keeps the target only until unbind, which nulls the three view fields and then its own
 * reference, so a second unbind throws IllegalStateException.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class UserPointsDetailAdapter$ViewHolder$$ViewBinder<T extends UserPointsDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so a failed lookup throws and no unbinder is
    // returned.
    DetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_ponits_desc, "field 'tvPonitsDesc'");
    target.tvPonitsDesc = finder.castView(view, R.id.tv_ponits_desc, "field 'tvPonitsDesc'");
    view = finder.findRequiredView(source, R.id.tv_ponits_date, "field 'tvPonitsDate'");
    target.tvPonitsDate = finder.castView(view, R.id.tv_ponits_date, "field 'tvPonitsDate'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_points, "field 'tvPoints'");
    return unbinder;
  }

  protected DetailUnbinder<T> createUnbinder(T target) {
    return new DetailUnbinder<T>(target);
  }

  protected static class DetailUnbinder<T extends UserPointsDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected DetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvPonitsDesc = null;
      target.tvPonitsDate = null;
      target.tvPoints = null;
    }
  }
}
