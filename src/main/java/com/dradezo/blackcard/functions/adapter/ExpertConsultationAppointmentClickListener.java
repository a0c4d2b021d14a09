/*
 * Click handler that opens the expert-consultation appointment screen for the one reservation
 * entity bound at construction. The entity travels in the intent under EXTRA_DATA, so its type
 * must be Serializable or Parcelable for this putExtra call to compile. Unlike the edit path in
 * ReserveEditOrEvaluateClickListener, no EXTRA_IS_EDIT flag is added here.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.ExpertConsulationAppintmentActivity;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.umeng.analytics.MobclickAgent;

class ExpertConsultationAppointmentClickListener implements View.OnClickListener {
    final ExpertConsulationAdapter adapter;
    final UserReserveBaseEntity entity;

    ExpertConsultationAppointmentClickListener(ExpertConsulationAdapter adapter, UserReserveBaseEntity userReserveBaseEntity) {
        this.adapter = adapter;
        this.entity = userReserveBaseEntity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ExpertConsulationAppintmentActivity.class);
        intent.putExtra(ExpertConsulationAppintmentActivity.EXTRA_DATA, this.entity);
        this.adapter.activity.startActivity(intent);
        // The analytics event is recorded after the start call, and then the push-left transition
        // is applied to the same activity.
        MobclickAgent.onEvent(this.adapter.activity, "ExpertConsulationAppintmentActivity");
        ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
