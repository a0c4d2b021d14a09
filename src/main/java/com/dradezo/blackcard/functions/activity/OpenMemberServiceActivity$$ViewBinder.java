/*
 * Binds the join button of the member service screen into the activity's tvJoinUs field and
 * attaches an OpenMemberServiceViewClickListener built from this binder and the target. The
 * unbinder keeps that button so unbind can remove the listener and null the field. unbind may run
 * only once and throws IllegalStateException after that.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class OpenMemberServiceActivity$$ViewBinder<T extends com.dradezo.blackcard.functions.activity.OpenMemberServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_join_us, "field 'tvJoinUs' and method 'onClick'");
    target.tvJoinUs = finder.castView(view, R.id.tv_join_us, "field 'tvJoinUs'");
    viewBinding.clickView = view;
    view.setOnClickListener(new OpenMemberServiceViewClickListener(this,target));
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.dradezo.blackcard.functions.activity.OpenMemberServiceActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // The listener is removed through clickView, which is set only in bind.
      clickView.setOnClickListener(null);
      target.tvJoinUs = null;
    }
  }
}
