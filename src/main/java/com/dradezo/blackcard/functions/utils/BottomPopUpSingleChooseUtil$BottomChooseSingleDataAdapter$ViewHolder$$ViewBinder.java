/*
 * Binds the two views of a chooser list row: bind looks up tv_title and tv_bottom_line, each as a
 * required view, casts them and stores them on the holder. It then returns an unbinder that keeps
 * the holder until unbind nulls both fields.
 */
package com.dradezo.blackcard.functions.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class BottomPopUpSingleChooseUtil$BottomChooseSingleDataAdapter$ViewHolder$$ViewBinder<T extends BottomPopUpSingleChooseUtil.BottomChooseSingleDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tvBottomLine'");
    target.tvBottomLine = finder.castView(view, R.id.tv_bottom_line, "field 'tvBottomLine'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends BottomPopUpSingleChooseUtil.BottomChooseSingleDataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvTitle = null;
      target.tvBottomLine = null;
    }
  }
}
