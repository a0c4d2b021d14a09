/*
 * Binds LoginActivity's phone and password inputs and its login and forget-password text views
 * from the given source. It wires the login and forget-password views to click listeners. bind
 * returns an unbinder that keeps those two clickable views. unbind nulls all four target fields
 * and removes both listeners, and it throws if called a second time.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

@SuppressWarnings("unchecked")
public class LoginActivity$$ViewBinder<T extends com.dradezo.blackcard.functions.activity.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so each clickable view can be stored on it right after it is
    // bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_password, "field 'etPassword'");
    // tv_login is both a field and a click target, so the same view is cast onto the target and
    // also kept on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Kept here so clearViews can detach the listener without going through the target, whose
    // field it nulls.
    unbinder.loginView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));

    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = (TextView) finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new LoginForgetPasswordClickListener(this, target));

    return unbinder; }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.dradezo.blackcard.functions.activity.LoginActivity> implements Unbinder {
    private T target;

    View loginView;

    View forgetPasswordView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call fails at this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.etPhone = null;
      target.etPassword = null;
      target.tvLogin = null;
      target.tvForgetPassword = null;

      // Only the two views that got listeners in bind are kept, so only they need clearing here.
      loginView.setOnClickListener(null);
      forgetPasswordView.setOnClickListener(null);
    }
  }
}
