/*
 * Binding for the bill list screen. bind casts the required list view and empty-state view into
 * the activity's fields and returns an unbinder that later nulls both. Nothing here sets a
 * listener, so the unbinder keeps no view of its own, only the target.
 */
package com.dradezo.blackcard.functions.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * Binds the bill list and its empty-state view. There are no click bindings.
 */
public class UserBillListActivity$$ViewBinder<T extends UserBillListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BillListUnbinder<T> unbinder = createUnbinder(target);
    // Each id must be present in source; the description string is what the lookup reports when it
    // is missing.
    target.lyBill = finder.castView(finder.findRequiredView(source, R.id.ly_bill, "field 'lyBill'"), R.id.ly_bill, "field 'lyBill'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    return unbinder;
  }

  protected BillListUnbinder<T> createUnbinder(T target) {
    return new BillListUnbinder<T>(target);
  }

  protected static class BillListUnbinder<T extends UserBillListActivity> implements Unbinder {
    private T target;

    protected BillListUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Only fields are cleared here, since no listeners were set.
     */
    protected void clearFields(T target) {
      target.lyBill = null;
      target.tvNoData = null;
    }
  }
}
