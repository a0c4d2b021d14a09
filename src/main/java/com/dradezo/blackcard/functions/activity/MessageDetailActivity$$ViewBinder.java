/*
 * Looks up the date and text views of the message detail screen by resource id and casts them into
 * the activity's fields. The returned unbinder nulls both fields on unbind and throws
 * IllegalStateException if unbind is called a second time. No click listener is attached, so this
 * unbinder keeps no view of its own.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class MessageDetailActivity$$ViewBinder<T extends com.dradezo.blackcard.functions.activity.MessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_news_date, "field 'tvNewsDate'");
    target.tvNewsDate = finder.castView(view, R.id.tv_news_date, "field 'tvNewsDate'");
    view = finder.findRequiredView(source, R.id.tv_news_desc, "field 'tvNewsDesc'");
    target.tvNewsDesc = finder.castView(view, R.id.tv_news_desc, "field 'tvNewsDesc'");
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.dradezo.blackcard.functions.activity.MessageDetailActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already released by an earlier unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.tvNewsDate = null;
      target.tvNewsDesc = null;
    }
  }
}
