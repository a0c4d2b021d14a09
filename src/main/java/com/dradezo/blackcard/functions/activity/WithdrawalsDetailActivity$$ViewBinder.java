/*
 * Binds the account and amount text views of WithdrawalsDetailActivity and its finish view. Clicks
 * on the finish view go through a WithdrawalsDetailClickListener built with this binder and the
 * target. The unbinder holds the finish view separately, so releaseViews can remove that listener
 * while clearing the fields. unbind runs once and throws if it is called again.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class WithdrawalsDetailActivity$$ViewBinder<T extends WithdrawalsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WithdrawalsDetailUnbinder<T> unbinder = createUnbinder(target);
    target.tvAccount = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'");
    target.tvWithdrawalCash = finder.castView(finder.findRequiredView(source, R.id.tv_withdrawal_cash, "field 'tvWithdrawalCash'"), R.id.tv_withdrawal_cash, "field 'tvWithdrawalCash'");
    View view;
    // findRequiredView fails when the view is absent, and this text names the field and the
    // onClick method for that error.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    unbinder.finishView = view;
    view.setOnClickListener(new WithdrawalsDetailClickListener(this, target));
    return unbinder;
  }

  protected WithdrawalsDetailUnbinder<T> createUnbinder(T target) {
    return new WithdrawalsDetailUnbinder<>(target);
  }

  protected static class WithdrawalsDetailUnbinder<T extends WithdrawalsDetailActivity> implements Unbinder {
    View finishView;

    private T target;

    protected WithdrawalsDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvAccount = null;
      target.tvWithdrawalCash = null;
      // Dropping the listener ends the view's path to the target through it.
      finishView.setOnClickListener(null);
      target.tvFinish = null;
    }
  }
}
