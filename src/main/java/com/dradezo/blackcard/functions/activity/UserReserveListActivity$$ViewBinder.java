/*
 * Binds the reservation screen's pull-to-refresh list and empty-data text into the activity and
 * returns an unbinder that nulls both. No listeners are set here. unbind throws when the bindings
 * were already cleared.
 */
package com.dradezo.blackcard.functions.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class UserReserveListActivity$$ViewBinder<T extends UserReserveListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ReserveListUnbinder<T> viewBinding = createUnbinder(target);
    // The field's type is the pull-to-refresh list, so the view at lv_reserve must be of that type
    // for the cast to succeed.
    target.lvReserve = finder.castView(finder.findRequiredView(source, R.id.lv_reserve, "field 'lvReserve'"), R.id.lv_reserve, "field 'lvReserve'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    return viewBinding;
  }

  protected ReserveListUnbinder<T> createUnbinder(T target) {
    return new ReserveListUnbinder<T>(target);
  }

  protected static class ReserveListUnbinder<T extends UserReserveListActivity> implements Unbinder {
    private T target;

    protected ReserveListUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.lvReserve = null;
      target.tvNoData = null;
    }
  }
}
