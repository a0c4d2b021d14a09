/*
 * Connects a HomePageFragment's inflated layout to its fields and click handling, and hands back
 * an object that undoes both. bind looks up each view by resource id in source through the Finder,
 * which fails for any required view that is missing, and casts it into the matching target field.
 * For nine clickable views, bind also records the view in a FragmentUnbinder and sets a click
 * listener built from this binder and the target. The caller keeps the returned unbinder and calls
 * unbind once, which nulls every bound field and removes those nine listeners.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * Generic over subclasses of HomePageFragment so the same field assignments work for any subclass
 * instance passed as target.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored in it at
        // the moment its listener is set; clearFields later needs those exact references.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // The quoted description names the field and is only used in the error the Finder raises
        // when the view is absent or cannot be cast to the field's type.
        target.myPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'myPager'"), R.id.view_pager, "field 'myPager'");
        target.imgViewpager = finder.castView((View) finder.findRequiredView(source, R.id.img_viewpager, "field 'imgViewpager'"), R.id.img_viewpager, "field 'imgViewpager'");
        target.indicator = finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
        target.ryPager = finder.castView((View) finder.findRequiredView(source, R.id.ry_pager, "field 'ryPager'"), R.id.ry_pager, "field 'ryPager'");
        target.lyMember = finder.castView((View) finder.findRequiredView(source, R.id.ly_member, "field 'lyMember'"), R.id.ly_member, "field 'lyMember'");
        target.lyMenu = finder.castView((View) finder.findRequiredView(source, R.id.ly_menu, "field 'lyMenu'"), R.id.ly_menu, "field 'lyMenu'");
        // Reused for every clickable view: the same View object is cast into the target field,
        // kept in the unbinder and given the listener.
        View view;
        // The description names both the field and the onClick method, because this one view
        // serves both bindings and a failure would break both.
        view = finder.findRequiredView(source, R.id.ry_invite_friend, "field 'ryInviteFriend' and method 'onClick'");
        target.ryInviteFriend = finder.castView(view, R.id.ry_invite_friend, "field 'ryInviteFriend'");
        unbinder.inviteFriendView = view;
        // Each listener is a separate object that receives this binder and the target.
        view.setOnClickListener(new HomePageInviteFriendClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ly_member_introduce, "field 'lyMemberIntroduce' and method 'onClick'");
        target.lyMemberIntroduce = finder.castView(view, R.id.ly_member_introduce, "field 'lyMemberIntroduce'");
        unbinder.memberIntroduceView = view;
        view.setOnClickListener(new HomePageMemberIntroduceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ly_open_member, "field 'lyOpenMember' and method 'onClick'");
        target.lyOpenMember = finder.castView(view, R.id.ly_open_member, "field 'lyOpenMember'");
        unbinder.openMemberView = view;
        view.setOnClickListener(new HomePageOpenMemberClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ly_member_renew, "field 'lyMemberRenew' and method 'onClick'");
        target.lyMemberRenew = finder.castView(view, R.id.ly_member_renew, "field 'lyMemberRenew'");
        unbinder.memberRenewView = view;
        view.setOnClickListener(new HomePageMemberRenewClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ly_member_update_delay, "field 'lyMemberUpdateDelay' and method 'onClick'");
        target.lyMemberUpdateDelay = finder.castView(view, R.id.ly_member_update_delay, "field 'lyMemberUpdateDelay'");
        unbinder.memberUpdateDelayView = view;
        view.setOnClickListener(new HomePageMemberUpdateDelayClickListener(this, target));
        target.pullScrollview = finder.castView((View) finder.findRequiredView(source, R.id.pull_scrollview, "field 'pullScrollview'"), R.id.pull_scrollview, "field 'pullScrollview'");
        view = finder.findRequiredView(source, R.id.ry_specialist_climic, "field 'rySpecialistClimic' and method 'onClick'");
        target.rySpecialistClimic = finder.castView(view, R.id.ry_specialist_climic, "field 'rySpecialistClimic'");
        unbinder.specialistView = view;
        view.setOnClickListener(new HomePageSpecialistClinicClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ry_high_physical_examination, "field 'ryHighPhysicalExamination' and method 'onClick'");
        target.ryHighPhysicalExamination = finder.castView(view, R.id.ry_high_physical_examination, "field 'ryHighPhysicalExamination'");
        unbinder.physicalView = view;
        view.setOnClickListener(new HomePagePhysicalExaminationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ry_expert_consultation, "field 'ryExpertConsultation' and method 'onClick'");
        target.ryExpertConsultation = finder.castView(view, R.id.ry_expert_consultation, "field 'ryExpertConsultation'");
        unbinder.expertView = view;
        view.setOnClickListener(new HomePageExpertConsultationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ry_pet_check, "field 'ryPetCheck' and method 'onClick'");
        target.ryPetCheck = finder.castView(view, R.id.ry_pet_check, "field 'ryPetCheck'");
        unbinder.petCheckView = view;
        view.setOnClickListener(new HomePagePetCheckClickListener(this, target));
        target.imgMemberUpdateDelayMemberUpdate = finder.castView((View) finder.findRequiredView(source, R.id.img_member_update_delay_member_update, "field 'imgMemberUpdateDelayMemberUpdate'"), R.id.img_member_update_delay_member_update, "field 'imgMemberUpdateDelayMemberUpdate'");
        target.tvMemberUpdateDelayMemberUpdate = finder.castView((View) finder.findRequiredView(source, R.id.tv_member_update_delay_member_update, "field 'tvMemberUpdateDelayMemberUpdate'"), R.id.tv_member_update_delay_member_update, "field 'tvMemberUpdateDelayMemberUpdate'");
        target.imgSpecialistClimic = finder.castView((View) finder.findRequiredView(source, R.id.img_specialist_climic, "field 'imgSpecialistClimic'"), R.id.img_specialist_climic, "field 'imgSpecialistClimic'");
        target.imgPhysical = finder.castView((View) finder.findRequiredView(source, R.id.img_physical, "field 'imgPhysical'"), R.id.img_physical, "field 'imgPhysical'");
        target.imgExpertConsultation = finder.castView((View) finder.findRequiredView(source, R.id.img_expert_consultation, "field 'imgExpertConsultation'"), R.id.img_expert_consultation, "field 'imgExpertConsultation'");
        target.imgInviteFriend = finder.castView((View) finder.findRequiredView(source, R.id.img_invite_friend, "field 'imgInviteFriend'"), R.id.img_invite_friend, "field 'imgInviteFriend'");
        target.tvRebuyRenew = finder.castView((View) finder.findRequiredView(source, R.id.tv_rebuy_renew, "field 'tvRebuyRenew'"), R.id.tv_rebuy_renew, "field 'tvRebuyRenew'");
        // Each clickable view field of the unbinder has been assigned by this point, so
        // clearFields can dereference all of them.
        return unbinder;
    }

    /**
     * Overridable hook: bind writes the nine view fields of whatever unbinder this returns, so a
     * replacement must extend FragmentUnbinder to keep those fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    /**
     * Keeps the fragment and the nine clickable views between bind and unbind so the fields can be
     * cleared and the listeners detached later.
     */
    protected static class FragmentUnbinder<T extends HomePageFragment> implements Unbinder {
        /**
         * Non-null from construction until unbind; null doubles as the marker that the bindings
         * were already cleared.
         */
        private T target;

        /**
         * Package-private so bind can assign the views directly; clearFields calls
         * setOnClickListener on each one without a null check.
         */
        View inviteFriendView;
        View memberIntroduceView;
        View openMemberView;
        View memberRenewView;
        View memberUpdateDelayView;
        View specialistView;
        View physicalView;
        View expertView;
        View petCheckView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws IllegalStateException instead of
            // clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the reference means this unbinder no longer keeps the fragment reachable
            // and makes any later unbind fail the check above.
            target = null;
        }

        /**
         * Protected so a subclass can clear extra fields; each clickable view's listener is set to
         * null, so the view stops holding the listener and, through it, the target. Bind order is
         * mirrored: each field is cleared next to its listener.
         */
        protected void clearFields(T target) {
            target.myPager = null;
            target.imgViewpager = null;
            target.indicator = null;
            target.ryPager = null;
            target.lyMember = null;
            target.lyMenu = null;
            target.ryInviteFriend = null;
            inviteFriendView.setOnClickListener(null);
            target.lyMemberIntroduce = null;
            memberIntroduceView.setOnClickListener(null);
            target.lyOpenMember = null;
            openMemberView.setOnClickListener(null);
            target.lyMemberRenew = null;
            memberRenewView.setOnClickListener(null);
            target.lyMemberUpdateDelay = null;
            memberUpdateDelayView.setOnClickListener(null);
            target.pullScrollview = null;
            target.rySpecialistClimic = null;
            specialistView.setOnClickListener(null);
            target.ryHighPhysicalExamination = null;
            physicalView.setOnClickListener(null);
            target.ryExpertConsultation = null;
            expertView.setOnClickListener(null);
            target.ryPetCheck = null;
            petCheckView.setOnClickListener(null);
            target.imgMemberUpdateDelayMemberUpdate = null;
            target.tvMemberUpdateDelayMemberUpdate = null;
            target.imgSpecialistClimic = null;
            target.imgPhysical = null;
            target.imgExpertConsultation = null;
            target.imgInviteFriend = null;
            target.tvRebuyRenew = null;
        }
    }
}
