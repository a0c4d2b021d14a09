/*
 * Binding for the feedback screen. bind casts the text field and the submit button into the
 * activity, attaches a UserFeedBackClickListener to the button, and returns a FeedBackUnbinder
 * that keeps the button view. unbind later removes the listener and nulls both fields, and it can
 * run only once per bind.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * Binds the feedback text field and the submit button of UserFeedBackActivity and routes the
 * button's clicks to onClick.
 */
public class UserFeedBackActivity$$ViewBinder<T extends UserFeedBackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FeedBackUnbinder<T> unbinder = createUnbinder(target);
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    View view;
    // The same view fills tvSubmit and receives the click listener, and the description names both
    // for the lookup's error message.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Stored so that releaseViews reaches the button without depending on the activity's tvSubmit
    // field.
    unbinder.submitView = view;
    view.setOnClickListener(new UserFeedBackClickListener(this, target));
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder may return its own unbinder subtype.
   */
  protected FeedBackUnbinder<T> createUnbinder(T target) {
    return new FeedBackUnbinder<>(target);
  }

  protected static class FeedBackUnbinder<T extends UserFeedBackActivity> implements Unbinder {
    View submitView;

    private T target;

    protected FeedBackUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.etContent = null;
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
    }
  }
}
