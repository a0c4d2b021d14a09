/*
 * Binds MessageFragment's three views from its layout into the fragment's fields and sends clicks
 * on the offline prompt to the fragment's onClick. It returns an unbinder that undoes this later.
 * bind looks up each view as required, casts it into the target field, and keeps the offline view
 * in the unbinder so its listener can be removed. An unbinder works once: unbind clears the fields
 * and the listener, then drops its target, so a second call throws IllegalStateException.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.tv_off_line, "field 'tvOffLine' and method 'onClick'");
    target.tvOffLine = finder.castView(view, R.id.tv_off_line, "field 'tvOffLine'");
    unbinder.offLineView = view;
    // DebouncingOnClickListener ignores taps that come too soon after an earlier one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can supply its own unbinder.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends MessageFragment> implements Unbinder {
    private T target;

    /**
     * This is kept here because clearFields still needs the view to remove its click listener,
     * even though the target's field is being cleared.
     */
    View offLineView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.lvMessage = null;
      target.tvNoData = null;
      offLineView.setOnClickListener(null);
      target.tvOffLine = null;
    }
  }
}
