/*
 * Binds the history layout and the new-account text view of WithdrawalsActivity. Clicks on the
 * text view go through a WithdrawalsClickListener built with this binder and the target. The
 * returned unbinder keeps its own reference to that view, so releaseViews can detach the listener
 * and then null the fields.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WithdrawalsUnbinder<T> unbinder = createUnbinder(target);
    target.lyZhifubaoHistory = finder.castView(finder.findRequiredView(source, R.id.ly_zhifubao_history, "field 'lyZhifubaoHistory'"), R.id.ly_zhifubao_history, "field 'lyZhifubaoHistory'");
    View view;
    // findRequiredView fails when the view is absent, and this text names both the field and the
    // onClick method for that error.
    view = finder.findRequiredView(source, R.id.tv_use_new_account, "field 'tvUseNewAccount' and method 'onClick'");
    target.tvUseNewAccount = finder.castView(view, R.id.tv_use_new_account, "field 'tvUseNewAccount'");
    unbinder.useNewAccountView = view;
    view.setOnClickListener(new WithdrawalsClickListener(this, target));
    return unbinder;
  }

  protected WithdrawalsUnbinder<T> createUnbinder(T target) {
    return new WithdrawalsUnbinder<>(target);
  }

  protected static class WithdrawalsUnbinder<T extends WithdrawalsActivity> implements Unbinder {
    View useNewAccountView;

    private T target;

    protected WithdrawalsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.lyZhifubaoHistory = null;
      // Detaching the listener removes the view's hold on the listener and, through it, on the
      // target.
      useNewAccountView.setOnClickListener(null);
      target.tvUseNewAccount = null;
    }
  }
}
