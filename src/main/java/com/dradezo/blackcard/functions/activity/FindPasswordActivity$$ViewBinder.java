/*
 * Binds the phone field and the next-step button to the activity and attaches a click listener to
 * the button. The unbinder keeps the button view so that unbind can remove that listener before
 * nulling both fields. Clearing its target makes a second unbind throw.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PasswordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The button is bound first, and both lookups fail if the layout lacks the id. The listener
    // receives this binder and the target.
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new FindPasswordClickListener(this, target));
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    return unbinder;
  }

  protected PasswordUnbinder<T> createUnbinder(T target) {
    return new PasswordUnbinder<T>(target);
  }

  protected static class PasswordUnbinder<T extends FindPasswordActivity> implements Unbinder {
    private T target;

    View nextStepView;

    protected PasswordUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed through the stored view, and then both fields are nulled.
      nextStepView.setOnClickListener(null);
      target.tvNextStep = null;
      target.etPhone = null;
    }
  }
}
