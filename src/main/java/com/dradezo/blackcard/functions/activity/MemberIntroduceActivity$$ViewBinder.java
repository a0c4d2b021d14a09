/*
 * Connects the annotated fields of MemberIntroduceActivity to the views of its inflated layout,
 * and later clears them. bind looks up each view by id, casts it to the field's type and assigns
 * it on the target. The four tappable views, which are the three card images and the back row,
 * also get a click listener and are saved on an IntroduceViewUnbinder. Calling unbind on that
 * unbinder removes those listeners and nulls every field, so it must run after bind, and only
 * once.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class MemberIntroduceActivity$$ViewBinder<T extends MemberIntroduceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be saved on it as soon as it
    // is found.
    IntroduceViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout without one of these ids stops binding at that point instead of leaving a null field.
    target.lyIntroduce = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ly_introduce, "field 'lyIntroduce'"), R.id.ly_introduce, "field 'lyIntroduce'");
    target.lyHospital = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ly_hospital, "field 'lyHospital'"), R.id.ly_hospital, "field 'lyHospital'");
    // The one found view is reused for the cast field, the unbinder record and the listener, so
    // all three refer to the same view.
    view = finder.findRequiredView(source, R.id.img_businesscard, "field 'imgBusinesscard' and method 'onClick'");
    target.imgBusinesscard = (ImageView) finder.castView(view, R.id.img_businesscard, "field 'imgBusinesscard'");
    unbinder.businessCardView = view;
    // The listener holds both this binder and the target; clearBindings later sets the view's
    // listener to null, so the view stops referring to the activity through it.
    view.setOnClickListener(new MemberIntroBusinessCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_goldencard, "field 'imgGoldencard' and method 'onClick'");
    target.imgGoldencard = (ImageView) finder.castView(view, R.id.img_goldencard, "field 'imgGoldencard'");
    unbinder.goldenCardView = view;
    view.setOnClickListener(new MemberIntroGoldenCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_blcakcard, "field 'imgBlcakcard' and method 'onClick'");
    target.imgBlcakcard = (ImageView) finder.castView(view, R.id.img_blcakcard, "field 'imgBlcakcard'");
    unbinder.blackCardView = view;
    view.setOnClickListener(new MemberIntroBlackCardClickListener(this, target));
    target.tvPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack' and method 'onClick'");
    target.lyBack = (LinearLayout) finder.castView(view, R.id.ly_back, "field 'lyBack'");
    unbinder.backView = view;
    view.setOnClickListener(new MemberIntroBackClickListener(this, target));
    target.lyBase = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ly_base, "field 'lyBase'"), R.id.ly_base, "field 'lyBase'");
    target.imgBack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
    target.imgTriangleBusiness = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_triangle_business, "field 'imgTriangleBusiness'"), R.id.img_triangle_business, "field 'imgTriangleBusiness'");
    target.imgTriangleGoolden = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_triangle_goolden, "field 'imgTriangleGoolden'"), R.id.img_triangle_goolden, "field 'imgTriangleGoolden'");
    target.imgTriangleBlack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.img_triangle_black, "field 'imgTriangleBlack'"), R.id.img_triangle_black, "field 'imgTriangleBlack'");
    return unbinder;
  }

  /**
   * It is protected so that a subclass binder can return its own unbinder type; bind works with
   * whatever this method returns.
   */
  protected IntroduceViewUnbinder<T> createUnbinder(T target) {
    return new IntroduceViewUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind, along with the four views that received click listeners,
   * so that clearBindings can detach those listeners.
   */
  protected static class IntroduceViewUnbinder<T extends MemberIntroduceActivity> implements Unbinder {
    private T target;

    View businessCardView;

    View goldenCardView;

    View blackCardView;

    View backView;

    protected IntroduceViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run, so a second call throws IllegalStateException
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Nulling target after clearBindings is what makes any later call fail at the check above.
      target = null;
    }

    protected void clearBindings(T target) {
      target.lyIntroduce = null;
      target.lyHospital = null;
      // Each listener is detached through the saved view reference, next to the line that nulls
      // the matching target field.
      businessCardView.setOnClickListener(null);
      target.imgBusinesscard = null;
      goldenCardView.setOnClickListener(null);
      target.imgGoldencard = null;
      blackCardView.setOnClickListener(null);
      target.imgBlcakcard = null;
      target.tvPrice = null;
      backView.setOnClickListener(null);
      target.lyBack = null;
      target.lyBase = null;
      target.imgBack = null;
      target.imgTriangleBusiness = null;
      target.imgTriangleGoolden = null;
      target.imgTriangleBlack = null;
    }
  }
}
