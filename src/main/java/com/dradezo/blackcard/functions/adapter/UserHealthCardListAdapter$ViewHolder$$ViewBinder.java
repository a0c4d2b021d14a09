/*
 * Binds nine views of a health-card row holder (one image, six texts and two layouts) from a
 * source by id, and returns an unbinder that clears them. bind creates the unbinder before any
 * lookup, and each required lookup casts the view to the field's type. unbind releases the fields
 * once and then forgets the holder, so calling it twice throws.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class UserHealthCardListAdapter$ViewHolder$$ViewBinder<T extends UserHealthCardListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field text is used only to name the field if the lookup or cast fails. A row
    // layout that lacks any of these ids cannot be bound.
    target.imgCard = finder.castView(finder.findRequiredView(source, R.id.img_card, "field 'imgCard'"), R.id.img_card, "field 'imgCard'");
    target.tvCardStyle = finder.castView(finder.findRequiredView(source, R.id.tv_card_style, "field 'tvCardStyle'"), R.id.tv_card_style, "field 'tvCardStyle'");
    target.tvCardMum = finder.castView(finder.findRequiredView(source, R.id.tv_card_mum, "field 'tvCardMum'"), R.id.tv_card_mum, "field 'tvCardMum'");
    target.tvDateLimit = finder.castView(finder.findRequiredView(source, R.id.tv_date_limit, "field 'tvDateLimit'"), R.id.tv_date_limit, "field 'tvDateLimit'");
    target.tvLeftDo = finder.castView(finder.findRequiredView(source, R.id.tv_left_do, "field 'tvLeftDo'"), R.id.tv_left_do, "field 'tvLeftDo'");
    target.tvRightDo = finder.castView(finder.findRequiredView(source, R.id.tv_right_do, "field 'tvRightDo'"), R.id.tv_right_do, "field 'tvRightDo'");
    target.tvStatusExplain = finder.castView(finder.findRequiredView(source, R.id.tv_status_explain, "field 'tvStatusExplain'"), R.id.tv_status_explain, "field 'tvStatusExplain'");
    target.ryLeftDo = finder.castView(finder.findRequiredView(source, R.id.ry_left_do, "field 'ryLeftDo'"), R.id.ry_left_do, "field 'ryLeftDo'");
    target.ryRightDo = finder.castView(finder.findRequiredView(source, R.id.ry_right_do, "field 'ryRightDo'"), R.id.ry_right_do, "field 'ryRightDo'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own HolderUnbinder whose releaseViews clears
   * further fields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends UserHealthCardListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls all nine fields set in bind, in the same order.
     */
    protected void releaseViews(T target) {
      target.imgCard = null;
      target.tvCardStyle = null;
      target.tvCardMum = null;
      target.tvDateLimit = null;
      target.tvLeftDo = null;
      target.tvRightDo = null;
      target.tvStatusExplain = null;
      target.ryLeftDo = null;
      target.ryRightDo = null;
    }
  }
}
