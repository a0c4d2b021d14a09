/*
 * Finds the personal info screen's avatar, avatar row, name and nickname fields and phone view by
 * resource id, and casts each into the activity's fields. Only the avatar row gets a click
 * listener, a PersonalInfoBinderClick built from this binder and the target. The unbinder keeps
 * that row so unbind can remove the listener before nulling the fields, and unbind works once,
 * throwing IllegalStateException on a second call.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;
import com.prirara.cube.widget.CircleImageView;

public class PersonalInfoActivity$$ViewBinder<T extends com.dradezo.blackcard.functions.activity.PersonalInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.ly_head, "field 'lyHead' and method 'onClick'");
    target.lyHead = finder.castView(view, R.id.ly_head, "field 'lyHead'");
    // clickView holds the row itself rather than the target's field, so releaseViews can still
    // remove the listener.
    viewBinding.clickView = view;
    view.setOnClickListener(new PersonalInfoBinderClick(this,target));
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nick_name, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.dradezo.blackcard.functions.activity.PersonalInfoActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after release and serves as the already-unbound marker.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.imgHead = null;
      // clickView is set only in bind, so releaseViews assumes bind ran first.
      clickView.setOnClickListener(null);
      target.lyHead = null;
      target.etName = null;
      target.etNickName = null;
      target.tvPhone = null;
    }
  }
}
