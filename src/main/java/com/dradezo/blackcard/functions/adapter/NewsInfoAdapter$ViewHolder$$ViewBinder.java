/*
 * Binds the four views of a news row holder from a source by id and returns an unbinder that can
 * clear them again. bind first makes the HolderUnbinder, then looks up, casts and stores each
 * required view in the holder's fields. The unbinder keeps the holder until unbind is called once.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class NewsInfoAdapter$ViewHolder$$ViewBinder<T extends NewsInfoAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView rejects an id that is absent from the source, and castView rejects a view of
   * the wrong type. The quoted field text names the field when either step fails.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    target.imgNews = finder.castView(finder.findRequiredView(source, R.id.img_news, "field 'imgNews'"), R.id.img_news, "field 'imgNews'");
    target.tvNewsTitle = finder.castView(finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'"), R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsDesc = finder.castView(finder.findRequiredView(source, R.id.tv_news_desc, "field 'tvNewsDesc'"), R.id.tv_news_desc, "field 'tvNewsDesc'");
    target.tvBottomLine = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tvBottomLine'"), R.id.tv_bottom_line, "field 'tvBottomLine'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends NewsInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the holder reference is dropped after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.imgNews = null;
      target.tvNewsTitle = null;
      target.tvNewsDesc = null;
      target.tvBottomLine = null;
    }
  }
}
