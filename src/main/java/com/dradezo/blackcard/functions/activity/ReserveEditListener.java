/*
 * Click handler for the detail screen's edit or evaluate button, where the action text picks what
 * opens. For 修改预约 the reservation title picks the form: 专家复诊 goes to
 * ExpertConsulationAppintmentActivity, and any other title goes to ServiceAppointmentActivity. 去评价
 * opens ServiceEvaluateActivity. Each launch also logs an analytics event named after the target
 * activity and applies a push-left animation.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

class ReserveEditListener implements View.OnClickListener {
    /**
     * 父Activity的对象
     */
    final UserReserveDetailActivity activity;
    /**
     * 操作文字
     */
    final String action;
    /**
     * 预约详情
     */
    final UserReserveBaseEntity reserve;

    ReserveEditListener(UserReserveDetailActivity activity, String action, UserReserveBaseEntity reserve) {
        this.activity = activity;
        this.action = action;
        this.reserve = reserve;
    }

    @Override
    public void onClick(View v) {
        if ("修改预约".equals(action)) {
            // The title must equal 专家复诊 exactly; a null title takes the else branch.
            if("专家复诊".equals(reserve.getTitle())) {
                Intent intent = new Intent(activity.activity, ExpertConsulationAppintmentActivity.class);
                // The whole reservation goes in as "data", with isEdit set to true, so the target
                // form is opened as an edit; for putExtra to accept the entity it must be
                // Serializable or Parcelable.
                intent.putExtra("data", reserve);
                intent.putExtra("isEdit", true);
                activity.activity.startActivity(intent);
                MobclickAgent.onEvent(activity.activity, "ExpertConsulationAppintmentActivity");
                ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
            }else{
                // 修改预约
                Intent intent = new Intent(activity.activity, ServiceAppointmentActivity.class);
                intent.putExtra("data", reserve);
                intent.putExtra("isEdit", true);
                // Only this form also gets a "title" extra, taken from getEditTitle.
                intent.putExtra("title", reserve.getEditTitle());
                activity.activity.startActivity(intent);
                MobclickAgent.onEvent(activity.activity, "ServiceAppointmentActivity");
            }
            ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
        } else if ("去评价".equals(action)) {
            Intent intent = new Intent(activity.activity, ServiceEvaluateActivity.class);
            // The evaluation screen gets only the reservation id under "id", not the whole entity.
            intent.putExtra("id",reserve.getReserve_id());
            activity.activity.startActivity(intent);
            MobclickAgent.onEvent(activity.activity, "ServiceEvaluateActivity");
            ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
        }
    }
}
