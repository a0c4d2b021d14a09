/*
 * ButterKnife-style binding for the new-account screen. bind looks up each required view in
 * source, casts it into the activity's field, attaches the click listener, and returns an
 * unbinder. The unbinder keeps the clickable view so that unbind can detach the listener and null
 * every field. bind needs all three ids in the layout, and each bind allows only one unbind.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * Binds the account and name fields and the next button of UseNewAccountActivity and routes the
 * button's clicks to onClick.
 */
public class UseNewAccountActivity$$ViewBinder<T extends UseNewAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the next button's view can be stored in it while binding.
    NewAccountUnbinder<T> unbinder = createUnbinder(target);
    target.etAccount = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    View view;
    // One lookup serves both the field and the click binding, and the description string names
    // both in the lookup's error message.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // Stored so that releaseViews reaches the button without reading the activity's tvNext field.
    unbinder.nextView = view;
    view.setOnClickListener(new UseNewAccountBinderClick(this, target));
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder subtype.
   */
  protected NewAccountUnbinder<T> createUnbinder(T target) {
    return new NewAccountUnbinder<>(target);
  }

  protected static class NewAccountUnbinder<T extends UseNewAccountActivity> implements Unbinder {
    View nextView;

    private T target;

    protected NewAccountUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.etAccount = null;
      target.etName = null;
      // The listener is removed before the field is cleared; it was built with the activity as an
      // argument.
      nextView.setOnClickListener(null);
      target.tvNext = null;
    }
  }
}
