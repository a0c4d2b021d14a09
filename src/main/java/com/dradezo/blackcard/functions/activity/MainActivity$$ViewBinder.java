/*
 * Binds MainActivity's four tab icons, four tab labels and the title from the given source. It
 * hooks the four tab containers to click listeners. The nine icons and texts are stored on the
 * target as fields. The four containers are kept only on the unbinder, which needs them to detach
 * the listeners. unbind nulls all nine fields and clears the four listeners, and it throws if the
 * binding was already cleared.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

@SuppressWarnings("unchecked")
public class MainActivity$$ViewBinder<T extends com.dradezo.blackcard.functions.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each container can be stored on it as its listener
    // is attached.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup must succeed, and castView fails with a message naming the field if the view is
    // not the declared type.
    view = finder.findRequiredView(source, R.id.img_homepage, "field 'imgHomepage'");
    target.imgHomepage = (ImageView) finder.castView(view, R.id.img_homepage, "field 'imgHomepage'");
    view = finder.findRequiredView(source, R.id.img_news, "field 'imgNews'");
    target.imgNews = (ImageView) finder.castView(view, R.id.img_news, "field 'imgNews'");
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = (ImageView) finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.img_mine, "field 'imgMine'");
    target.imgMine = (ImageView) finder.castView(view, R.id.img_mine, "field 'imgMine'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_homepage, "field 'tvHomepage'");
    target.tvHomepage = (TextView) finder.castView(view, R.id.tv_homepage, "field 'tvHomepage'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
    target.tvNews = (TextView) finder.castView(view, R.id.tv_news, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_mine_menu, "field 'tvMineMenu'");
    target.tvMineMenu = (TextView) finder.castView(view, R.id.tv_mine_menu, "field 'tvMineMenu'");
    // The ry_ containers are click targets only: no target field receives them, so the unbinder
    // holds the only reference kept here.
    view = finder.findRequiredView(source, R.id.ry_homepage_menu, "method 'onClick'");
    unbinder.tabHomepageView = view;
    // All four listeners lead to MainActivity.onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new MainHomepageTabClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ry_news_menu, "method 'onClick'");
    unbinder.tabNewsView = view;
    view.setOnClickListener(new MainNewsTabClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ry_message_menu, "method 'onClick'");
    unbinder.tabMessageView = view;
    view.setOnClickListener(new MainMessageTabClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ry_mine_menu, "method 'onClick'");
    unbinder.tabMineView = view;
    view.setOnClickListener(new MainMineTabClickListener(this, target));

    return unbinder; }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.dradezo.blackcard.functions.activity.MainActivity> implements Unbinder {
    private T target;

    View tabHomepageView;

    View tabNewsView;

    View tabMessageView;

    View tabMineView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, which makes a repeated unbind throw here instead of
      // acting on the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every field set in bind, so the activity must not read these views after unbinding.
     */
    protected void clearViews(T target) {
      target.imgHomepage = null;
      target.imgNews = null;
      target.imgMessage = null;
      target.imgMine = null;
      target.tvTitle = null;
      target.tvHomepage = null;
      target.tvNews = null;
      target.tvMessage = null;
      target.tvMineMenu = null;

      // Clearing the four listeners stops the retained containers from calling into the target
      // after unbind.
      tabHomepageView.setOnClickListener(null);
      tabNewsView.setOnClickListener(null);
      tabMessageView.setOnClickListener(null);
      tabMineView.setOnClickListener(null);
    }
  }
}
