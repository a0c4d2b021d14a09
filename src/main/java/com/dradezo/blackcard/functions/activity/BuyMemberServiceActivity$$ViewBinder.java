/*
 * Binds the member purchase screen's views for Butter Knife. bind looks up each required view id
 * in the source, casts it to the field's type and stores it on the activity, and it attaches a
 * click listener to the buy button. Butter Knife's finder throws if a required id is absent or has
 * the wrong type, so a layout mismatch surfaces as soon as bind runs. The returned unbinder
 * reverses this: it nulls the fields and detaches the buy listener, and it may be used only once.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

public class BuyMemberServiceActivity$$ViewBinder<T extends BuyMemberServiceActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Created first so that bind can record the buy view on it before returning it.
    BuyMemberServiceUnbinder<T> unbinder = createUnbinder(target);
    target.lyMemberService = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ly_member_service, "field 'lyMemberService'"), R.id.ly_member_service, "field 'lyMemberService'"));
    // The buy view is fetched once and reused: it fills tvBuy, is kept on the unbinder and
    // receives the click listener, so unbind can later detach the listener from that same view.
    View view = (View)finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = ((TextView)finder.castView(view, R.id.tv_buy, "field 'tvBuy'"));
    unbinder.buyView = view;
    view.setOnClickListener(new BuyMemberServiceClickListener(this, target));
    target.lyPayStyle = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ly_pay_style, "field 'lyPayStyle'"), R.id.ly_pay_style, "field 'lyPayStyle'"));
    target.tvIntegral = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'"));
    target.etIntegral = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_integral, "field 'etIntegral'"), R.id.et_integral, "field 'etIntegral'"));
    target.imgUseIntergal = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_use_intergal, "field 'imgUseIntergal'"), R.id.img_use_intergal, "field 'imgUseIntergal'"));
    target.ryUseIntergal = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.ry_use_intergal, "field 'ryUseIntergal'"), R.id.ry_use_intergal, "field 'ryUseIntergal'"));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subtype; bind uses whatever this
   * returns.
   */
  protected BuyMemberServiceUnbinder<T> createUnbinder(T target)
  {
    return new BuyMemberServiceUnbinder<>(target);
  }

  protected static class BuyMemberServiceUnbinder<T extends BuyMemberServiceActivity>
    implements Unbinder
  {
    /**
     * Held only so unbindViews can clear the click listener set in bind; the activity's tvBuy
     * field is nulled separately.
     */
    View buyView;
    private T target;

    protected BuyMemberServiceUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // A null target marks an unbinder that has already been used, so a second unbind throws
      // instead of touching a released activity.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindViews(this.target);
      this.target = null;
    }

    protected void unbindViews(T activity)
    {
      activity.lyMemberService = null;
      this.buyView.setOnClickListener(null);
      activity.tvBuy = null;
      activity.lyPayStyle = null;
      activity.tvIntegral = null;
      activity.etIntegral = null;
      activity.imgUseIntergal = null;
      activity.ryUseIntergal = null;
    }
  }
}
