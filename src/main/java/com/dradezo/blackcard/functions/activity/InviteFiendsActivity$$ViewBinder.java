/*
 * Implements the ButterKnife ViewBinder contract for InviteFiendsActivity. bind finds the prompt
 * TextView and stores it on the target. It then finds the four share layouts, attaches a click
 * listener to each, and returns an unbinder that keeps those layouts. unbind must come after bind
 * and can run only once: it nulls the target's field and detaches every listener.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

@SuppressWarnings("unchecked")
public class InviteFiendsActivity$$ViewBinder<T extends com.dradezo.blackcard.functions.activity.InviteFiendsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable layout can be recorded on it as soon as
    // it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source; the quoted text names the field
    // or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_invite_promt, "field 'tvInvitePromt'");
    target.tvInvitePromt = (TextView) finder.castView(view, R.id.tv_invite_promt, "field 'tvInvitePromt'");
    view = finder.findRequiredView(source, R.id.ly_invite_weixinquan, "method 'onClick'");
    unbinder.weixinQuanLayout = view;
    // Each listener is given this binder and the target, and all four layouts lead to the
    // activity's single onClick, which branches on the view id.
    view.setOnClickListener(new InviteFiendsWeixinQuanClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ly_invite_weixinfriend, "method 'onClick'");
    unbinder.weixinFriendLayout = view;
    view.setOnClickListener(new InviteFiendsWeixinFriendClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ly_invite_qqfriend, "method 'onClick'");
    unbinder.qqFriendLayout = view;
    view.setOnClickListener(new InviteFiendsQqFriendClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ly_invite_contact, "method 'onClick'");
    unbinder.contactLayout = view;
    view.setOnClickListener(new InviteFiendsContactClickListener(this, target));

    return unbinder; }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.dradezo.blackcard.functions.activity.InviteFiendsActivity> implements Unbinder {
    private T target;

    View weixinQuanLayout;

    View weixinFriendLayout;

    View qqFriendLayout;

    View contactLayout;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so a second call fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvInvitePromt = null;

      // Removing the listeners stops the retained layout views from calling into the target after
      // unbinding.
      weixinQuanLayout.setOnClickListener(null);
      weixinFriendLayout.setOnClickListener(null);
      qqFriendLayout.setOnClickListener(null);
      contactLayout.setOnClickListener(null);
    }
  }
}
