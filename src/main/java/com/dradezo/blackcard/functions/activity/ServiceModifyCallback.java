/*
 * Handles the reply to an appointment change. Success hides loading, shows a toast, closes the
 * reservation detail screen when the activity stack contains one, then finishes this screen with a
 * push-right transition. An error hides loading and shows the message.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/** 修改预约回调 */
class ServiceModifyCallback implements FormUploader.ResponseCallback{
	final ServiceAppointmentActivity activity;
	
	ServiceModifyCallback(ServiceAppointmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		activity.hideLoading();
		ToastUtils.showShortToast(activity.activity, "修改成功");
		// The containment check means the detail screen is finished only when it is on the stack.
		if (ActivityStack.getInstance().containsActivity(UserReserveDetailActivity.class)) {
			ActivityStack.getInstance().finishActivity(UserReserveDetailActivity.class);
		}

		activity.finish();
		ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onError(String error) {
	  activity.hideLoading();
      ToastUtils.showShortToast(activity.activity, error);
	}
}
