/*
 * Connects a MineFragment to its layout and later disconnects it. bind looks up each required view
 * by ID in the source, casts it to the field's type and assigns it to the fragment. For the eight
 * clickable views it also stores the view in a FragmentUnbinder and attaches a listener built from
 * this binder and the fragment. The returned unbinder's unbind detaches those listeners and nulls
 * every bound field. It can be called once per bind, and only after bind has finished, because
 * clearFields uses all eight stored views without null checks.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;
import com.prirara.cube.widget.CircleImageView;

/**
 * Each call binds one fragment instance and creates a fresh unbinder, so every bind needs its own
 * unbind.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; the same object is returned at the end.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // The field description is passed twice. findRequiredView reports it when the ID is missing
    // from the source, and castView reports it when the view is not of the field's type. A layout
    // change therefore fails here with the field named, rather than as a null later on.
    target.imgHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_head,
        "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
    target.tvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name,
        "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
    target.tvPoints = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_points,
        "field 'tvPoints'"), R.id.tv_points, "field 'tvPoints'");
    target.lyMenu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_menu,
        "field 'lyMenu'"), R.id.ly_menu, "field 'lyMenu'");

    // Clickable views are held in a local so the same View object can be cast into the field,
    // stored in the unbinder and given a listener. The description names both field and method
    // because a failure here breaks both.
    View userInfoView = (View) finder.findRequiredView(source, R.id.ry_user_info, "field 'ryUserInfo' and method 'onClick'");
    target.ryUserInfo = (RelativeLayout) finder.castView(userInfoView, R.id.ry_user_info, "field 'ryUserInfo'");
    // Stored in the unbinder so clearFields can detach the listener from the exact view that
    // received it, whatever the fragment field holds by then.
    unbinder.userInfoView = userInfoView;
    // The listener gets both this binder and the target; what a click does is decided by that
    // listener object, not by anything in bind.
    userInfoView.setOnClickListener(new MineUserInfoClickListener(this, target));
    target.lyInline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_inline,
        "field 'lyInline'"), R.id.ly_inline, "field 'lyInline'");

    View offlineHeadView = (View) finder.findRequiredView(source, R.id.ry_offline_head,
        "field 'ryOfflineHead' and method 'onClick'");
    target.ryOfflineHead = (RelativeLayout) finder.castView(offlineHeadView, R.id.ry_offline_head, "field 'ryOfflineHead'");
    unbinder.offlineHeadView = offlineHeadView;
    offlineHeadView.setOnClickListener(new MineOfflineHeadClickListener(this, target));

    View offlineSettingView = (View) finder.findRequiredView(source, R.id.ly_offline_setting,
        "field 'lyOfflineSetting' and method 'onClick'");
    target.lyOfflineSetting = (LinearLayout) finder.castView(offlineSettingView, R.id.ly_offline_setting,
        "field 'lyOfflineSetting'");
    unbinder.offlineSettingView = offlineSettingView;
    offlineSettingView.setOnClickListener(new MineOfflineSettingClickListener(this, target));

    View offlineFeedbackView = (View) finder.findRequiredView(source, R.id.ly_offline_feedback,
        "field 'lyOfflineFeedback' and method 'onClick'");
    target.lyOfflineFeedback = (LinearLayout) finder.castView(offlineFeedbackView, R.id.ly_offline_feedback,
        "field 'lyOfflineFeedback'");
    unbinder.offlineFeedbackView = offlineFeedbackView;
    offlineFeedbackView.setOnClickListener(new MineOfflineFeedbackClickListener(this, target));
    target.lyOffline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_offline,
        "field 'lyOffline'"), R.id.ly_offline, "field 'lyOffline'");

    target.tvSurplus1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus1,
        "field 'tvSurplus1'"), R.id.tv_surplus1, "field 'tvSurplus1'");
    target.tvSurplus2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus2,
        "field 'tvSurplus2'"), R.id.tv_surplus2, "field 'tvSurplus2'");
    target.tvSurplus3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus3,
        "field 'tvSurplus3'"), R.id.tv_surplus3, "field 'tvSurplus3'");
    target.tvSurplus4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus4,
        "field 'tvSurplus4'"), R.id.tv_surplus4, "field 'tvSurplus4'");

    target.tvTab1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'"),
        R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'"),
        R.id.tv_tab2, "field 'tvTab2'");
    target.tvTab3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3'"),
        R.id.tv_tab3, "field 'tvTab3'");
    target.tvTab4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4'"),
        R.id.tv_tab4, "field 'tvTab4'");

    // Each tab layout gets its own listener class, so a tab's click handling follows its view ID
    // here; swapping IDs in the layout swaps which listener a tab receives.
    View tab1View = (View) finder.findRequiredView(source, R.id.ly_tab1, "field 'lyTab1' and method 'onClick'");
    target.lyTab1 = (LinearLayout) finder.castView(tab1View, R.id.ly_tab1, "field 'lyTab1'");
    unbinder.tab1View = tab1View;
    tab1View.setOnClickListener(new MineSpecialistClinicTabClickListener(this, target));

    View tab2View = (View) finder.findRequiredView(source, R.id.ly_tab2, "field 'lyTab2' and method 'onClick'");
    target.lyTab2 = (LinearLayout) finder.castView(tab2View, R.id.ly_tab2, "field 'lyTab2'");
    unbinder.tab2View = tab2View;
    tab2View.setOnClickListener(new MinePhysicalExaminationTabClickListener(this, target));

    View tab3View = (View) finder.findRequiredView(source, R.id.ly_tab3, "field 'lyTab3' and method 'onClick'");
    target.lyTab3 = (LinearLayout) finder.castView(tab3View, R.id.ly_tab3, "field 'lyTab3'");
    unbinder.tab3View = tab3View;
    tab3View.setOnClickListener(new MineExpertConsultationTabClickListener(this, target));

    View tab4View = (View) finder.findRequiredView(source, R.id.ly_tab4, "field 'lyTab4' and method 'onClick'");
    target.lyTab4 = (LinearLayout) finder.castView(tab4View, R.id.ly_tab4, "field 'lyTab4'");
    unbinder.tab4View = tab4View;
    tab4View.setOnClickListener(new MinePetCheckTabClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own FragmentUnbinder subtype; bind calls it
   * once per binding.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds the fragment and the eight clickable views from one bind call; a non-null target means
   * the bindings are still in place.
   */
  protected static class FragmentUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can fill them directly after construction; all eight must be set
     * before clearFields runs, since it calls setOnClickListener on each without a null check.
     */
    View userInfoView;
    View offlineHeadView;
    View offlineSettingView;
    View offlineFeedbackView;
    View tab1View;
    View tab2View;
    View tab3View;
    View tab4View;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so double unbinding is reported instead of
      // silently repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulled after clearFields so the guard above trips on any later call and the unbinder no
      // longer references the fragment.
      target = null;
    }

    /**
     * Listeners are detached before the related field is nulled. The views come from this
     * unbinder, not from the fragment, and the unbinder keeps those references after unbind.
     */
    protected void clearFields(T target) {
      target.imgHead = null;
      target.tvNickName = null;
      target.tvPoints = null;
      target.lyMenu = null;

      userInfoView.setOnClickListener(null);
      target.ryUserInfo = null;
      target.lyInline = null;

      offlineHeadView.setOnClickListener(null);
      target.ryOfflineHead = null;

      offlineSettingView.setOnClickListener(null);
      target.lyOfflineSetting = null;

      offlineFeedbackView.setOnClickListener(null);
      target.lyOfflineFeedback = null;
      target.lyOffline = null;

      target.tvSurplus1 = null;
      target.tvSurplus2 = null;
      target.tvSurplus3 = null;
      target.tvSurplus4 = null;

      target.tvTab1 = null;
      target.tvTab2 = null;
      target.tvTab3 = null;
      target.tvTab4 = null;

      tab1View.setOnClickListener(null);
      target.lyTab1 = null;

      tab2View.setOnClickListener(null);
      target.lyTab2 = null;

      tab3View.setOnClickListener(null);
      target.lyTab3 = null;

      tab4View.setOnClickListener(null);
      target.lyTab4 = null;
    }
  }
}
