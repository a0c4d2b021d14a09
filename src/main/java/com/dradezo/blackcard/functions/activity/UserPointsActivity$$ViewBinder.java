/*
 * Binds the points screen's two views into the activity and returns an unbinder. bind casts each
 * required view into its field and, for the withdrawals view, also installs a click listener and
 * keeps that view in the unbinder. unbind nulls both fields and removes that listener; calling it
 * a second time throws.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class UserPointsActivity$$ViewBinder<T extends UserPointsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PointsUnbinder<T> viewBinding = createUnbinder(target);
    target.tvPonits = finder.castView(finder.findRequiredView(source, R.id.tv_ponits, "field 'tvPonits'"), R.id.tv_ponits, "field 'tvPonits'");
    // One lookup serves both as the field and as the click target.
    View view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onClick'");
    target.tvWithdrawals = finder.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'");
    viewBinding.withdrawalsView = view;
    view.setOnClickListener(new UserPointsClickListener(this, target));
    return viewBinding;
  }

  protected PointsUnbinder<T> createUnbinder(T target) {
    return new PointsUnbinder<T>(target);
  }

  protected static class PointsUnbinder<T extends UserPointsActivity> implements Unbinder {
    private T target;

    View withdrawalsView;

    protected PointsUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.tvPonits = null;
      // The listener is removed through the stored view, which does not depend on the field that
      // is nulled next.
      withdrawalsView.setOnClickListener(null);
      target.tvWithdrawals = null;
    }
  }
}
