/*
 * Binding for the card detail screen. bind casts the card number, card type and phone views and
 * the confirm button into the activity, wires a UserHealthCardDetailClickListener to the button,
 * and returns a CardDetailUnbinder that holds the button. unbind clears the listener and all four
 * fields, and it may run only once per bind.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * Binds the card texts, the recipient phone field and the confirm button of
 * UserHealthCardDetailActivity and routes the button's clicks to onClick.
 */
public class UserHealthCardDetailActivity$$ViewBinder<T extends UserHealthCardDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CardDetailUnbinder<T> unbinder = createUnbinder(target);
    target.tvCardNumber = finder.castView(finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'"), R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardType = finder.castView(finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'"), R.id.tv_card_type, "field 'tvCardType'");
    // The phone field is bound in both modes, so its id must be in the layout even when the
    // activity hides the field.
    target.etMobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    View view;
    // One lookup gives the view for both the tvConfirm field and the click binding.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The unbinder keeps the button so it can detach the listener without reading the activity's
    // field.
    unbinder.confirmView = view;
    view.setOnClickListener(new UserHealthCardDetailClickListener(this, target));
    return unbinder;
  }

  protected CardDetailUnbinder<T> createUnbinder(T target) {
    return new CardDetailUnbinder<>(target);
  }

  protected static class CardDetailUnbinder<T extends UserHealthCardDetailActivity> implements Unbinder {
    View confirmView;

    private T target;

    protected CardDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails, because target is null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvCardNumber = null;
      target.tvCardType = null;
      target.etMobile = null;
      // The listener is removed before the field is nulled; it was built with the activity as an
      // argument.
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
    }
  }
}
