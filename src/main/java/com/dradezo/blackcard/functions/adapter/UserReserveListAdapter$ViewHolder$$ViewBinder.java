/*
 * Binds the thirteen views of a reservation row holder and returns an unbinder that clears them.
 * bind looks up each view by id with findRequiredView, which fails with the quoted field
 * description if the layout lacks it, then uses castView to store it in the field's declared type:
 * an ImageView, two LinearLayouts and ten TextViews. The unbinder holds the target until unbind,
 * which nulls the same thirteen fields and then its own reference. A second unbind therefore
 * throws IllegalStateException instead of clearing an already cleared holder.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class UserReserveListAdapter$ViewHolder$$ViewBinder<T extends UserReserveListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, so if any lookup throws, no unbinder is returned and the fields
    // set so far stay set.
    ReserveUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order; the first missing id stops the whole bind.
    view = finder.findRequiredView(source, R.id.img_reserve, "field 'imgReserve'");
    target.imgReserve = finder.castView(view, R.id.img_reserve, "field 'imgReserve'");
    view = finder.findRequiredView(source, R.id.tv_reserve_title, "field 'tvReserveTitle'");
    target.tvReserveTitle = finder.castView(view, R.id.tv_reserve_title, "field 'tvReserveTitle'");
    view = finder.findRequiredView(source, R.id.tv_reserve_hospital, "field 'tvReserveHospital'");
    target.tvReserveHospital = finder.castView(view, R.id.tv_reserve_hospital, "field 'tvReserveHospital'");
    view = finder.findRequiredView(source, R.id.tv_reserve_name, "field 'tvReserveName'");
    target.tvReserveName = finder.castView(view, R.id.tv_reserve_name, "field 'tvReserveName'");
    view = finder.findRequiredView(source, R.id.tv_reserve_date, "field 'tvReserveDate'");
    target.tvReserveDate = finder.castView(view, R.id.tv_reserve_date, "field 'tvReserveDate'");
    view = finder.findRequiredView(source, R.id.tv_reserve_status, "field 'tvReserveStatus'");
    target.tvReserveStatus = finder.castView(view, R.id.tv_reserve_status, "field 'tvReserveStatus'");
    view = finder.findRequiredView(source, R.id.tv_make_date, "field 'tvMakeDate'");
    target.tvMakeDate = finder.castView(view, R.id.tv_make_date, "field 'tvMakeDate'");
    // lyDo and lyDetail are LinearLayouts on the holder, and castView gives them that type.
    view = finder.findRequiredView(source, R.id.ly_do, "field 'lyDo'");
    target.lyDo = finder.castView(view, R.id.ly_do, "field 'lyDo'");
    view = finder.findRequiredView(source, R.id.tv_other_desc, "field 'tvOtherDesc'");
    target.tvOtherDesc = finder.castView(view, R.id.tv_other_desc, "field 'tvOtherDesc'");
    view = finder.findRequiredView(source, R.id.tv_left_do, "field 'tvLeftDo'");
    target.tvLeftDo = finder.castView(view, R.id.tv_left_do, "field 'tvLeftDo'");
    view = finder.findRequiredView(source, R.id.tv_right_do, "field 'tvRightDo'");
    target.tvRightDo = finder.castView(view, R.id.tv_right_do, "field 'tvRightDo'");
    view = finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tvBottomLine'");
    target.tvBottomLine = finder.castView(view, R.id.tv_bottom_line, "field 'tvBottomLine'");
    view = finder.findRequiredView(source, R.id.ly_detail, "field 'lyDetail'");
    target.lyDetail = finder.castView(view, R.id.ly_detail, "field 'lyDetail'");
    return unbinder;
  }

  protected ReserveUnbinder<T> createUnbinder(T target) {
    return new ReserveUnbinder<T>(target);
  }

  protected static class ReserveUnbinder<T extends UserReserveListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ReserveUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind sets; a field bound above but left out here keeps its
     * view after unbind.
     */
    protected void clearViews(T target) {
      target.imgReserve = null;
      target.tvReserveTitle = null;
      target.tvReserveHospital = null;
      target.tvReserveName = null;
      target.tvReserveDate = null;
      target.tvReserveStatus = null;
      target.tvMakeDate = null;
      target.lyDo = null;
      target.tvOtherDesc = null;
      target.tvLeftDo = null;
      target.tvRightDo = null;
      target.tvBottomLine = null;
      target.lyDetail = null;
    }
  }
}
