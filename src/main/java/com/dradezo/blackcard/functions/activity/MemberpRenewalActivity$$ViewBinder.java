/*
 * Finds the five views of the membership renewal screen by resource id, casts each into the
 * matching field of the activity, and hooks the renewal button to a
 * MemberpRenewalViewClickListener built from this binder and the target. The returned unbinder
 * keeps that button so that unbind can detach its listener and null every field. unbind works once
 * and throws IllegalStateException when called again.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class MemberpRenewalActivity$$ViewBinder<T extends com.dradezo.blackcard.functions.activity.MemberpRenewalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is the only place the unbinder is made, so a subclass can override it to
    // return its own ViewUnbinder subtype.
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_card_price, "field 'tvCardPrice'");
    target.tvCardPrice = finder.castView(view, R.id.tv_card_price, "field 'tvCardPrice'");
    view = finder.findRequiredView(source, R.id.tv_enewal_immediately, "field 'tvEnewalImmediately' and method 'onClick'");
    target.tvEnewalImmediately = finder.castView(view, R.id.tv_enewal_immediately, "field 'tvEnewalImmediately'");
    // Stored on the unbinder so releaseViews can remove this listener without going through the
    // target's field.
    viewBinding.clickView = view;
    view.setOnClickListener(new MemberpRenewalViewClickListener(this,target));
    view = finder.findRequiredView(source, R.id.ly_pay_style, "field 'lyPayStyle'");
    target.lyPayStyle = finder.castView(view, R.id.ly_pay_style, "field 'lyPayStyle'");
    view = finder.findRequiredView(source, R.id.tv_price_promt, "field 'tvPricePromt'");
    target.tvPricePromt = finder.castView(view, R.id.tv_price_promt, "field 'tvPricePromt'");
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.dradezo.blackcard.functions.activity.MemberpRenewalActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after release, so a second unbind fails
      // here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.tvCardType = null;
      target.tvCardPrice = null;
      // clickView is set only by bind, so releaseViews assumes bind ran first.
      clickView.setOnClickListener(null);
      target.tvEnewalImmediately = null;
      target.lyPayStyle = null;
      target.tvPricePromt = null;
    }
  }
}
