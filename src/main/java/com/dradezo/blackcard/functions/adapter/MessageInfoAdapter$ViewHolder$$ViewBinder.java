/*
 * Binds the five views of a message row to their holder fields, and clears them on request. bind
 * fetches each id from the source view and casts it to the field's declared type. It returns an
 * unbinder holding the holder; unbind sets all five fields back to null and may be called only
 * once.
 */
package com.dradezo.blackcard.functions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class MessageInfoAdapter$ViewHolder$$ViewBinder<T extends MessageInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through an overridable factory method, so subclasses can return their own
    // unbinder.
    MessageInfoViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name if the id is absent, so the row layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.tv_message_type, "field 'tvMessageType'");
    target.tvMessageType = finder.castView(view, R.id.tv_message_type, "field 'tvMessageType'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_message_desc, "field 'tvMessageDesc'");
    target.tvMessageDesc = finder.castView(view, R.id.tv_message_desc, "field 'tvMessageDesc'");
    view = finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tvBottomLine'");
    target.tvBottomLine = finder.castView(view, R.id.tv_bottom_line, "field 'tvBottomLine'");
    return unbinder;
  }

  protected MessageInfoViewHolderUnbinder<T> createUnbinder(T target) {
    return new MessageInfoViewHolderUnbinder<T>(target);
  }

  protected static class MessageInfoViewHolderUnbinder<T extends MessageInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected MessageInfoViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder is dropped after clearing, so this guard turns a repeated unbind into an
      // exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.imgMessage = null;
      target.tvMessageType = null;
      target.tvDate = null;
      target.tvMessageDesc = null;
      target.tvBottomLine = null;
    }
  }
}
