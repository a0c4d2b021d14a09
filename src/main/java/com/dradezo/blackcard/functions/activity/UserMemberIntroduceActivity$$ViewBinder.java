/*
 * Binds the introduction screen's views into the activity's fields and returns an unbinder that
 * undoes the binding. bind looks up each required view by id in the source and casts it into the
 * matching target field. For the two clickable views it also installs a click listener and records
 * the view in the unbinder. unbind then nulls every bound field and removes those two listeners,
 * so it relies on bind having run first and may run only once.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;
import com.prirara.cube.widget.CircleImageView;

public class UserMemberIntroduceActivity$$ViewBinder<T extends UserMemberIntroduceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored into it as they are
    // found.
    MemberIntroduceUnbinder<T> viewBinding = createUnbinder(target);
    target.lyIntroduce = finder.castView(finder.findRequiredView(source, R.id.ly_introduce, "field 'lyIntroduce'"), R.id.ly_introduce, "field 'lyIntroduce'");
    target.lyHospital = finder.castView(finder.findRequiredView(source, R.id.ly_hospital, "field 'lyHospital'"), R.id.ly_hospital, "field 'lyHospital'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    // The view is looked up once and kept in a local because it serves both as the tvRight field
    // and as a click target.
    View view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    viewBinding.rightView = view;
    view.setOnClickListener(new UserMemberIntroduceRightClickListener(this, target));
    target.imgHead = finder.castView(finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
    target.tvCardType = finder.castView(finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'"), R.id.tv_card_type, "field 'tvCardType'");
    target.tvNickName = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
    target.tvPoints = finder.castView(finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'"), R.id.tv_points, "field 'tvPoints'");
    target.lyBase = finder.castView(finder.findRequiredView(source, R.id.ly_base, "field 'lyBase'"), R.id.ly_base, "field 'lyBase'");
    // The local is reused for the back view; the right view is already held by the unbinder, so
    // overwriting the local loses nothing. ly_back has no field on the target, only a listener.
    viewBinding.backView = view = finder.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    view.setOnClickListener(new UserMemberIntroduceBackClickListener(this, target));
    return viewBinding;
  }

  protected MemberIntroduceUnbinder<T> createUnbinder(T target) {
    return new MemberIntroduceUnbinder<T>(target);
  }

  protected static class MemberIntroduceUnbinder<T extends UserMemberIntroduceActivity> implements Unbinder {
    private T target;

    View rightView;

    View backView;

    protected MemberIntroduceUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails here instead of clearing a target that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target is what marks the bindings as cleared for the check above.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.lyIntroduce = null;
      target.lyHospital = null;
      target.tvPrice = null;
      // Listeners are removed through the views stored during bind, since ly_back has no target
      // field to reach it through.
      rightView.setOnClickListener(null);
      target.tvRight = null;
      target.imgHead = null;
      target.tvCardType = null;
      target.tvNickName = null;
      target.tvPoints = null;
      target.lyBase = null;
      backView.setOnClickListener(null);
    }
  }
}
