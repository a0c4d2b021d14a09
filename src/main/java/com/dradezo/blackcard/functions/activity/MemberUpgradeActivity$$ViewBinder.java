/*
 * Connects the three annotated fields of MemberUpgradeActivity to its layout, and later clears
 * them. bind finds each view by id and casts it. The upgrade button also gets a click listener and
 * is saved on an UpgradeViewUnbinder. That unbinder's unbind removes the listener and nulls the
 * fields once, and throws if it is called again.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class MemberUpgradeActivity$$ViewBinder<T extends MemberUpgradeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    UpgradeViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.lyUpgrade = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ly_upgrade, "field 'lyUpgrade'"), R.id.ly_upgrade, "field 'lyUpgrade'");
    target.lyPayStyle = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ly_pay_style, "field 'lyPayStyle'"), R.id.ly_pay_style, "field 'lyPayStyle'");
    view = finder.findRequiredView(source, R.id.tv_upgrade_immediately, "field 'tvUpgradeImmediately' and method 'onClick'");
    target.tvUpgradeImmediately = (TextView) finder.castView(view, R.id.tv_upgrade_immediately, "field 'tvUpgradeImmediately'");
    // The saved button reference lets clearBindings detach this listener later; the listener holds
    // both the binder and the target.
    unbinder.upgradeButtonView = view;
    view.setOnClickListener(new MemberUpgradeViewClickListener(this, target));
    return unbinder;
  }

  protected UpgradeViewUnbinder<T> createUnbinder(T target) {
    return new UpgradeViewUnbinder<T>(target);
  }

  protected static class UpgradeViewUnbinder<T extends MemberUpgradeActivity> implements Unbinder {
    private T target;

    View upgradeButtonView;

    protected UpgradeViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind, target is null, so a repeat call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.lyUpgrade = null;
      target.lyPayStyle = null;
      upgradeButtonView.setOnClickListener(null);
      target.tvUpgradeImmediately = null;
    }
  }
}
