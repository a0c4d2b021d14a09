/*
 * Fills the four text views of a bill row holder from a source by id and supplies an unbinder that
 * nulls those fields. The unbinder is made first through createUnbinder, which a subclass may
 * override, and then each view is looked up, cast and stored. Unbinding works once, and after that
 * the holder is no longer referenced.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class UserBillAdapter$ViewHolder$$ViewBinder<T extends UserBillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails if the id is missing or the view is not of the field's type, and the field
    // name appears in the failure message.
    target.tvBillDate = finder.castView(finder.findRequiredView(source, R.id.tv_bill_date, "field 'tvBillDate'"), R.id.tv_bill_date, "field 'tvBillDate'");
    target.tvBillTime = finder.castView(finder.findRequiredView(source, R.id.tv_bill_time, "field 'tvBillTime'"), R.id.tv_bill_time, "field 'tvBillTime'");
    target.tvBillPrice = finder.castView(finder.findRequiredView(source, R.id.tv_bill_price, "field 'tvBillPrice'"), R.id.tv_bill_price, "field 'tvBillPrice'");
    target.tvBillStatus = finder.castView(finder.findRequiredView(source, R.id.tv_bill_status, "field 'tvBillStatus'"), R.id.tv_bill_status, "field 'tvBillStatus'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends UserBillAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set, so a released holder keeps no views.
     */
    protected void releaseViews(T target) {
      target.tvBillDate = null;
      target.tvBillTime = null;
      target.tvBillPrice = null;
      target.tvBillStatus = null;
    }
  }
}
