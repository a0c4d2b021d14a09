/*
 * Binds the six views of WithdrawalsCashActivity through ButterKnife. Four of them are plain
 * fields. The withdraw-all view and the next-step view also get click listeners,
 * WithdrawalsCashWithdrawAllClickListener and WithdrawalsCashNextStepClickListener, each built
 * with this binder and the target. The unbinder keeps both of these views, so releaseViews can
 * remove their listeners before it nulls every bound field.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class WithdrawalsCashActivity$$ViewBinder<T extends WithdrawalsCashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WithdrawalsCashUnbinder<T> unbinder = createUnbinder(target);
    target.tvAccount = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'");
    target.tvCashPromt = finder.castView(finder.findRequiredView(source, R.id.tv_cash_promt, "field 'tvCashPromt'"), R.id.tv_cash_promt, "field 'tvCashPromt'");
    target.etWithdrwalCashs = finder.castView(finder.findRequiredView(source, R.id.et_withdrwal_cashs, "field 'etWithdrwalCashs'"), R.id.et_withdrwal_cashs, "field 'etWithdrwalCashs'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    // One local variable is reused for both clickable views, so each view is stored in the
    // unbinder before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the view is absent, and this text names the field and the
    // onClick method for that error.
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'tvWithdrawals' and method 'onClick'");
    target.tvWithdrawals = finder.castView(view, R.id.tv_withdrawals, "field 'tvWithdrawals'");
    unbinder.withdrawalsView = view;
    view.setOnClickListener(new WithdrawalsCashWithdrawAllClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new WithdrawalsCashNextStepClickListener(this, target));
    return unbinder;
  }

  protected WithdrawalsCashUnbinder<T> createUnbinder(T target) {
    return new WithdrawalsCashUnbinder<>(target);
  }

  protected static class WithdrawalsCashUnbinder<T extends WithdrawalsCashActivity> implements Unbinder {
    View withdrawalsView;

    View nextStepView;

    private T target;

    protected WithdrawalsCashUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvAccount = null;
      target.tvCashPromt = null;
      target.etWithdrwalCashs = null;
      target.tvBalance = null;
      // Removing the listeners means the views no longer reach the target through them.
      withdrawalsView.setOnClickListener(null);
      target.tvWithdrawals = null;
      nextStepView.setOnClickListener(null);
      target.tvNextStep = null;
    }
  }
}
