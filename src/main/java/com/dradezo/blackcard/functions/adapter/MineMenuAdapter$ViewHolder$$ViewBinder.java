/*
 * Binds the four views of a menu row (icon, title and two divider lines) to its holder, and
 * returns an unbinder that nulls them again. Each id is looked up in the source view and cast to
 * the field's type. The unbinder keeps the holder until its single permitted unbind.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class MineMenuAdapter$ViewHolder$$ViewBinder<T extends MineMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MineMenuViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with the quoted field name, so the menu row layout must supply all
    // four ids.
    view = finder.findRequiredView(source, R.id.img_menu, "field 'imgMenu'");
    target.imgMenu = finder.castView(view, R.id.img_menu, "field 'imgMenu'");
    view = finder.findRequiredView(source, R.id.tv_menu_title, "field 'tvMenuTitle'");
    target.tvMenuTitle = finder.castView(view, R.id.tv_menu_title, "field 'tvMenuTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_line, "field 'tvTitleLine'");
    target.tvTitleLine = finder.castView(view, R.id.tv_title_line, "field 'tvTitleLine'");
    view = finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tvBottomLine'");
    target.tvBottomLine = finder.castView(view, R.id.tv_bottom_line, "field 'tvBottomLine'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can return an unbinder that also clears its own fields.
   */
  protected MineMenuViewHolderUnbinder<T> createUnbinder(T target) {
    return new MineMenuViewHolderUnbinder<T>(target);
  }

  protected static class MineMenuViewHolderUnbinder<T extends MineMenuAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected MineMenuViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.imgMenu = null;
      target.tvMenuTitle = null;
      target.tvTitleLine = null;
      target.tvBottomLine = null;
    }
  }
}
