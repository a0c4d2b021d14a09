/*
 * Connects AccountSettingActivity's annotated fields and click handlers to views found in a given
 * source, and returns an unbinder that undoes the same wiring. bind looks up each required id
 * through the Finder, casts the view and stores it on the target. For the seven clickable views it
 * also keeps the raw view on the ViewUnbinder and attaches a listener built from this binder and
 * the target. unbind must come after bind and only once; it nulls the fields and detaches those
 * listeners.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;
import com.prirara.cube.widget.SwitchView;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; without these references unbindViews could not remove the listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every id here must exist in the layout; castView then casts the view to the field's type.
    target.switchMessage = finder.castView(finder.<View>findRequiredView(source, R.id.switch_message, "field 'switchMessage'"), R.id.switch_message, "field 'switchMessage'");
    View view;
    view = finder.<View>findRequiredView(source, R.id.tv_quit_out, "field 'tvQuitOut' and method 'onClick'");
    target.tvQuitOut = finder.castView(view, R.id.tv_quit_out, "field 'tvQuitOut'");
    unbinder.quitOutView = view;
    view.setOnClickListener(new AccountSettingQuitOutClickListener(this, target));
    target.tvChangePassword = finder.castView(finder.<View>findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword'"), R.id.tv_change_password, "field 'tvChangePassword'");
    view = finder.<View>findRequiredView(source, R.id.ly_change_password, "field 'lyChangePassword' and method 'onClick'");
    target.lyChangePassword = finder.castView(view, R.id.ly_change_password, "field 'lyChangePassword'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new AccountSettingChangePasswordClickListener(this, target));
    target.tvChangePasswordLine = finder.castView(finder.<View>findRequiredView(source, R.id.tv_change_password_line, "field 'tvChangePasswordLine'"), R.id.tv_change_password_line, "field 'tvChangePasswordLine'");
    target.tvNowVertion = finder.castView(finder.<View>findRequiredView(source, R.id.tv_now_vertion, "field 'tvNowVertion'"), R.id.tv_now_vertion, "field 'tvNowVertion'");
    // The last five clickable rows have no field on the activity, so the unbinder's reference is
    // the only place they are held.
    view = finder.<View>findRequiredView(source, R.id.ly_clause, "method 'onClick'");
    unbinder.clauseView = view;
    view.setOnClickListener(new AccountSettingClauseClickListener(this, target));
    view = finder.<View>findRequiredView(source, R.id.ly_about_us, "method 'onClick'");
    unbinder.aboutUsView = view;
    view.setOnClickListener(new AccountSettingAboutUsClickListener(this, target));
    view = finder.<View>findRequiredView(source, R.id.ly_privacy, "method 'onClick'");
    unbinder.privacyView = view;
    view.setOnClickListener(new AccountSettingPrivacyClickListener(this, target));
    view = finder.<View>findRequiredView(source, R.id.ly_new_version, "method 'onClick'");
    unbinder.newVersionView = view;
    view.setOnClickListener(new AccountSettingNewVersionClickListener(this, target));
    view = finder.<View>findRequiredView(source, R.id.ly_clear_cache, "method 'onClick'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new AccountSettingClearCacheClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the clickable views whose listeners must be cleared.
   */
  protected static class ViewUnbinder<T extends AccountSettingActivity> implements Unbinder {
    private T target;

    View quitOutView;
    View changePasswordView;
    View clauseView;
    View aboutUsView;
    View privacyView;
    View newVersionView;
    View clearCacheView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching cleared
      // state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears exactly what bind set: the six view fields become null and the seven clickable views
     * drop the listeners that were built with the target.
     */
    protected void unbindViews(T target) {
      target.switchMessage = null;
      
      quitOutView.setOnClickListener(null);
      target.tvQuitOut = null;
      
      target.tvChangePassword = null;
      changePasswordView.setOnClickListener(null);
      target.lyChangePassword = null;
      
      target.tvChangePasswordLine = null;
      
      target.tvNowVertion = null;
      
      clauseView.setOnClickListener(null);
      aboutUsView.setOnClickListener(null);
      privacyView.setOnClickListener(null);
      newVersionView.setOnClickListener(null);
      clearCacheView.setOnClickListener(null);
    }
  }
}
