/*
 * Branches on three things at click time: the editable flag, the trimmed button text and, for
 * edits, the reservation's title. "修改预约" (modify reservation) reopens the booking screen in edit
 * mode, choosing the expert screen when the title is "专家复诊" (expert follow-up) and the service
 * screen otherwise. "去评价" (go evaluate) opens the evaluation screen, and any other label does
 * nothing.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradezo.blackcard.functions.activity.ExpertConsulationAppintmentActivity;
import com.dradezo.blackcard.functions.activity.ServiceAppointmentActivity;
import com.dradezo.blackcard.functions.activity.ServiceEvaluateActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Handles the edit or evaluate button on a reservation row. The action depends on the button
 * label, read when the click happens.
 */
class ReserveEditOrEvaluateClickListener implements View.OnClickListener {
    final UserReserveListAdapter adapter;
    /**
     * When false, every click is ignored, whatever the label says.
     */
    final boolean editable;
    /**
     * The label of this view, not a stored action string, decides the branch, so relabelling the
     * view changes what a click does.
     */
    final TextView buttonView;
    final UserReserveBaseEntity entity;

    ReserveEditOrEvaluateClickListener(UserReserveListAdapter reserveListAdapter, boolean isEditable, TextView textView, UserReserveBaseEntity reserveEntity) {
        adapter = reserveListAdapter;
        editable = isEditable;
        buttonView = textView;
        entity = reserveEntity;
    }

    public void onClick(View view) {
        if (editable) {
            // Trimmed so surrounding spaces in the label still match the fixed strings below; an
            // empty label is ignored by the isNotEmpty check.
            String editStr = buttonView.getText().toString().trim();
            if (AppUtils.isNotEmpty(editStr)) {
                Intent intent;
                if ("修改预约".equals(editStr)) {
                    if ("专家复诊".equals(this.entity.getTitle())) {
                        intent = new Intent(this.adapter.activity, ExpertConsulationAppintmentActivity.class);
                        intent.putExtra(ExpertConsulationAppintmentActivity.EXTRA_DATA, this.entity);
                        // The edit flag tells the expert screen it is changing an existing
                        // reservation rather than booking one from
                        // ExpertConsultationAppointmentClickListener.
                        intent.putExtra(ExpertConsulationAppintmentActivity.EXTRA_IS_EDIT, true);
                        this.adapter.activity.startActivity(intent);
                        MobclickAgent.onEvent(this.adapter.activity, "ExpertConsulationAppintmentActivity");
                        ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
                    } else {
                        // The service screen also receives the entity's edit title, which the
                        // expert screen does not.
                        intent = new Intent(this.adapter.activity, ServiceAppointmentActivity.class);
                        intent.putExtra(ServiceAppointmentActivity.DATA_KEY, this.entity);
                        intent.putExtra(ServiceAppointmentActivity.IS_EDIT_KEY, true);
                        intent.putExtra(ServiceAppointmentActivity.TITLE_KEY, this.entity.getEditTitle());
                        this.adapter.activity.startActivity(intent);
                        MobclickAgent.onEvent(this.adapter.activity, "ServiceAppointmentActivity");
                    }
                    // Runs after either edit branch, so the service screen also gets the push-left
                    // transition here.
                    ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
                } else if ("去评价".equals(editStr)) {
                    intent = new Intent(this.adapter.activity, ServiceEvaluateActivity.class);
                    // Only the reserve id is passed, not the whole entity.
                    intent.putExtra(ServiceEvaluateActivity.ID_EXTRA, this.entity.getReserve_id());
                    this.adapter.activity.startActivity(intent);
                    MobclickAgent.onEvent(this.adapter.activity, "ServiceEvaluateActivity");
                    ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
                }
            }
        }
    }
}
