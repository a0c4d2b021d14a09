/*
 * Binding for the health card list screen. bind casts the required list view and empty-state view
 * into the activity and returns a CardListUnbinder that nulls them on unbind. There are no click
 * bindings, so the unbinder keeps only its target.
 */
package com.dradezo.blackcard.functions.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * Binds the health card list and its empty-state view. There are no click bindings.
 */
public class UserHealthCardListActivity$$ViewBinder<T extends UserHealthCardListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CardListUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup needs its id in source; the string names the field in the error message.
    target.lvUserCard = finder.castView(finder.findRequiredView(source, R.id.lv_user_card, "field 'lvUserCard'"), R.id.lv_user_card, "field 'lvUserCard'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    return unbinder;
  }

  protected CardListUnbinder<T> createUnbinder(T target) {
    // Overridable, so a subclass binder can supply its own unbinder subtype.
    return new CardListUnbinder<T>(target);
  }

  protected static class CardListUnbinder<T extends UserHealthCardListActivity> implements Unbinder {
    private T target;

    protected CardListUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Only one unbind per bind is allowed, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.lvUserCard = null;
      target.tvNoData = null;
    }
  }
}
