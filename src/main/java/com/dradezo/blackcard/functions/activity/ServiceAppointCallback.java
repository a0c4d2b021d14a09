/*
 * Handles the reply to a new appointment request. Success shows a toast, closes the booking
 * screen, opens the reservation list with a push-left transition and then hides the loading view.
 * An error hides loading and shows the server message.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/** 预约操作后回调 */
class ServiceAppointCallback implements FormUploader.ResponseCallback{
	final ServiceAppointmentActivity activity;
	
	ServiceAppointCallback(ServiceAppointmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
	   ToastUtils.showShortToast(activity.activity, "预约成功");
	   activity.finish();
	   activity.startActivity(new Intent(activity.activity, UserReserveListActivity.class));
	   ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
	   activity.hideLoading();
	}

	@Override
	public void onError(String error) {
		activity.hideLoading();  
	    ToastUtils.showShortToast(activity.activity, error);
	}
}
