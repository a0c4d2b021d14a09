/*
 * Binds the WebView field of WebActivity through ButterKnife and returns an unbinder that later
 * clears it. bind looks up the required view in source, casts it to the field's type and stores it
 * on target, and unbind then releases that field.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WebViewUnbinder<T> unbinder = createUnbinder(target);
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return an unbinder that releases more fields.
   */
  protected WebViewUnbinder<T> createUnbinder(T target) {
    return new WebViewUnbinder<>(target);
  }

  protected static class WebViewUnbinder<T extends WebActivity> implements Unbinder {
    private T target;

    protected WebViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once, because the first call sets target to null and a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mWebView = null;
    }
  }
}
