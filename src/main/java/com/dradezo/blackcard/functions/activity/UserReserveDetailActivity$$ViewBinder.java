/*
 * Binds the view fields of UserReserveDetailActivity to the views with matching resource ids, and
 * later clears them. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on the target. It then returns an unbinder that holds that
 * target. Calling unbind on that unbinder sets the same fields back to null and drops the target,
 * so a second unbind throws instead of silently doing nothing.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradezo.blackcard.R;

/**
 * The type bound T extends UserReserveDetailActivity lets one binder serve the activity and any
 * subclass, because every field written here is declared on UserReserveDetailActivity.
 */
public class UserReserveDetailActivity$$ViewBinder<T extends UserReserveDetailActivity> implements ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a missing id stops binding with an exception. A view
     * of the wrong type fails the same way in castView. Fields bound before the failing one stay
     * set. The quoted "field '...'" text only names the field in that error message. The target's
     * fields must not be used until this returns.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps the same target instance. The
        // unbindViews list below must cover exactly the fields assigned here.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // One local holds each looked-up view briefly; only the cast result is kept, on the
        // target.
        View view;
        // Each pair of lines finds the view for one id in source, then casts it and assigns the
        // field with the same name. Adding a bound field means adding a pair here and a matching
        // null assignment in unbindViews.
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.img_service, "field 'imgService'");
        target.imgService = (ImageView) finder.castView(view, R.id.img_service, "field 'imgService'");
        view = finder.findRequiredView(source, R.id.tv_service_title, "field 'tvServiceTitle'");
        target.tvServiceTitle = (TextView) finder.castView(view, R.id.tv_service_title, "field 'tvServiceTitle'");
        view = finder.findRequiredView(source, R.id.tv_appoint_before, "field 'tvAppointBefore'");
        target.tvAppointBefore = (TextView) finder.castView(view, R.id.tv_appoint_before, "field 'tvAppointBefore'");
        view = finder.findRequiredView(source, R.id.tv_reserve_status, "field 'tvReserveStatus'");
        target.tvReserveStatus = (TextView) finder.castView(view, R.id.tv_reserve_status, "field 'tvReserveStatus'");
        view = finder.findRequiredView(source, R.id.tv_make_date, "field 'tvMakeDate'");
        target.tvMakeDate = (TextView) finder.castView(view, R.id.tv_make_date, "field 'tvMakeDate'");
        view = finder.findRequiredView(source, R.id.tv_left_do, "field 'tvLeftDo'");
        target.tvLeftDo = (TextView) finder.castView(view, R.id.tv_left_do, "field 'tvLeftDo'");
        view = finder.findRequiredView(source, R.id.tv_right_do, "field 'tvRightDo'");
        target.tvRightDo = (TextView) finder.castView(view, R.id.tv_right_do, "field 'tvRightDo'");
        view = finder.findRequiredView(source, R.id.tv_reserve_hospital, "field 'tvReserveHospital'");
        target.tvReserveHospital = (TextView) finder.castView(view, R.id.tv_reserve_hospital, "field 'tvReserveHospital'");
        view = finder.findRequiredView(source, R.id.tv_reserve_date, "field 'tvReserveDate'");
        target.tvReserveDate = (TextView) finder.castView(view, R.id.tv_reserve_date, "field 'tvReserveDate'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.tv_gander, "field 'tvGander'");
        target.tvGander = (TextView) finder.castView(view, R.id.tv_gander, "field 'tvGander'");
        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = (ImageView) finder.castView(view, R.id.img_right, "field 'imgRight'");
        view = finder.findRequiredView(source, R.id.ly_gander, "field 'lyGander'");
        target.lyGander = (LinearLayout) finder.castView(view, R.id.ly_gander, "field 'lyGander'");
        view = finder.findRequiredView(source, R.id.et_age, "field 'etAge'");
        target.etAge = (EditText) finder.castView(view, R.id.et_age, "field 'etAge'");
        view = finder.findRequiredView(source, R.id.et_order_describe, "field 'etOrderDescribe'");
        target.etOrderDescribe = (EditText) finder.castView(view, R.id.et_order_describe, "field 'etOrderDescribe'");
        view = finder.findRequiredView(source, R.id.img_hospital, "field 'imgHospital'");
        target.imgHospital = (ImageView) finder.castView(view, R.id.img_hospital, "field 'imgHospital'");
        view = finder.findRequiredView(source, R.id.ly_choose_hospital, "field 'lyChooseHospital'");
        target.lyChooseHospital = (LinearLayout) finder.castView(view, R.id.ly_choose_hospital, "field 'lyChooseHospital'");
        view = finder.findRequiredView(source, R.id.tv_reserve_department, "field 'tvReserveDepartment'");
        target.tvReserveDepartment = (TextView) finder.castView(view, R.id.tv_reserve_department, "field 'tvReserveDepartment'");
        view = finder.findRequiredView(source, R.id.img_department, "field 'imgDepartment'");
        target.imgDepartment = (ImageView) finder.castView(view, R.id.img_department, "field 'imgDepartment'");
        view = finder.findRequiredView(source, R.id.ly_choose_department, "field 'lyChooseDepartment'");
        target.lyChooseDepartment = (LinearLayout) finder.castView(view, R.id.ly_choose_department, "field 'lyChooseDepartment'");
        view = finder.findRequiredView(source, R.id.img_date, "field 'imgDate'");
        target.imgDate = (ImageView) finder.castView(view, R.id.img_date, "field 'imgDate'");
        view = finder.findRequiredView(source, R.id.ly_reserve_date, "field 'lyReserveDate'");
        target.lyReserveDate = (LinearLayout) finder.castView(view, R.id.ly_reserve_date, "field 'lyReserveDate'");
        view = finder.findRequiredView(source, R.id.img_gander, "field 'imgGander'");
        target.imgGander = (ImageView) finder.castView(view, R.id.img_gander, "field 'imgGander'");
        view = finder.findRequiredView(source, R.id.tv_other_desc, "field 'tvOtherDesc'");
        target.tvOtherDesc = (TextView) finder.castView(view, R.id.tv_other_desc, "field 'tvOtherDesc'");
        view = finder.findRequiredView(source, R.id.ly_do, "field 'lyDo'");
        target.lyDo = (LinearLayout) finder.castView(view, R.id.ly_do, "field 'lyDo'");
        view = finder.findRequiredView(source, R.id.ly_order_describe_promt, "field 'lyOrderDescribePromt'");
        target.lyOrderDescribePromt = (LinearLayout) finder.castView(view, R.id.ly_order_describe_promt, "field 'lyOrderDescribePromt'");
        view = finder.findRequiredView(source, R.id.ly_service_introduce, "field 'lyServiceIntroduce'");
        target.lyServiceIntroduce = (LinearLayout) finder.castView(view, R.id.ly_service_introduce, "field 'lyServiceIntroduce'");
        view = finder.findRequiredView(source, R.id.tv_department_line, "field 'tvDepartmentLine'");
        target.tvDepartmentLine = (TextView) finder.castView(view, R.id.tv_department_line, "field 'tvDepartmentLine'");
        view = finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tvBottomLine'");
        target.tvBottomLine = (TextView) finder.castView(view, R.id.tv_bottom_line, "field 'tvBottomLine'");
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass can return its own unbinder whose unbindViews also
     * clears the subclass's extra fields.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    /**
     * Undoes one bind call. Its only state is the target, which is non-null until unbind runs.
     */
    protected static class ActivityUnbinder<T extends UserReserveDetailActivity> implements Unbinder {
        /**
         * Null here marks bindings as already cleared. unbind checks this before touching the
         * activity.
         */
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the null check and the clearing of target always run. Subclasses change what is
         * cleared by overriding unbindViews, not this method.
         */
        @Override public final void unbind() {
            // A second unbind on the same unbinder fails here rather than clearing the fields
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Dropping the reference means this unbinder no longer keeps the activity reachable
            // after its views are released.
            target = null;
        }

        /**
         * Sets each of the 31 fields that bind assigned back to null, in the same order. A field
         * added to bind but left out here would keep its view reachable after unbind.
         */
        protected void unbindViews(T target) {
            target.tvOrderNum = null;
            target.imgService = null;
            target.tvServiceTitle = null;
            target.tvAppointBefore = null;
            target.tvReserveStatus = null;
            target.tvMakeDate = null;
            target.tvLeftDo = null;
            target.tvRightDo = null;
            target.tvReserveHospital = null;
            target.tvReserveDate = null;
            target.etName = null;
            target.etPhone = null;
            target.tvGander = null;
            target.imgRight = null;
            target.lyGander = null;
            target.etAge = null;
            target.etOrderDescribe = null;
            target.imgHospital = null;
            target.lyChooseHospital = null;
            target.tvReserveDepartment = null;
            target.imgDepartment = null;
            target.lyChooseDepartment = null;
            target.imgDate = null;
            target.lyReserveDate = null;
            target.imgGander = null;
            target.tvOtherDesc = null;
            target.lyDo = null;
            target.lyOrderDescribePromt = null;
            target.lyServiceIntroduce = null;
            target.tvDepartmentLine = null;
            target.tvBottomLine = null;
        }
    }
}
