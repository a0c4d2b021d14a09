/*
 * Wires a RegisterActivity to its inflated layout. bind looks up six views by id and casts each
 * into the matching activity field. Three of them also get a click listener that forwards to the
 * activity's onClick(View). The returned unbinder holds those three clickable views so unbind can
 * detach their listeners and null every field. One unbind call clears the binding, and a second
 * call throws.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    RegisterViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure; castView then casts the view to the field's declared type.
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.etVerificate = finder.castView(finder.findRequiredView(source, R.id.et_verificate, "field 'etVerificate'"), R.id.et_verificate, "field 'etVerificate'");
    // One local is reused for each clickable view because each is needed three times: for the
    // field, for the unbinder and for the listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_vericate, "field 'tvVericate' and method 'onClick'");
    target.tvVericate = finder.castView(view, R.id.tv_vericate, "field 'tvVericate'");
    // The unbinder keeps its own reference so clearFields can detach the listener without relying
    // on the activity field.
    unbinder.verifyView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick; all three
    // clickable views share the target's single onClick(View), which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_user_agreement, "field 'lyUserAgreement' and method 'onClick'");
    target.lyUserAgreement = finder.castView(view, R.id.ly_user_agreement, "field 'lyUserAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder return its own unbinder subclass.
   */
  protected RegisterViewUnbinder<T> createUnbinder(T target) {
    return new RegisterViewUnbinder<>(target);
  }

  protected static class RegisterViewUnbinder<T extends RegisterActivity> implements Unbinder {
    View verifyView;
    View registerView;
    View agreementView;

    private T target;

    protected RegisterViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the cleared marker: it becomes null after the first unbind, so a second
      // call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.etPhone = null;
      target.etPassword = null;
      target.etVerificate = null;
      verifyView.setOnClickListener(null);
      target.tvVericate = null;
      registerView.setOnClickListener(null);
      target.tvRegister = null;
      agreementView.setOnClickListener(null);
      target.lyUserAgreement = null;
    }
  }
}
