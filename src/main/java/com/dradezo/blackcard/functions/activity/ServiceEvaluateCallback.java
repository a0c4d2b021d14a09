/*
 * Handles the reply to a service evaluation. On success it hides loading, closes the reservation
 * detail screen when the activity stack holds one, and shows a toast. It then checks the stack
 * again and finishes this screen with a push-right transition. On error it shows the message and
 * hides loading.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/** 评价后回调 */
class ServiceEvaluateCallback implements FormUploader.ResponseCallback{
	final ServiceEvaluateActivity activity;
	
	ServiceEvaluateCallback(ServiceEvaluateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		activity.hideLoading();
		// finishActivity is called only while the stack reports a detail screen; otherwise the
		// step is skipped.
		if( ActivityStack.getInstance().containsActivity(UserReserveDetailActivity.class)){
			ActivityStack.getInstance().finishActivity(UserReserveDetailActivity.class);
		}

		ToastUtils.showShortToast(activity.activity, "评价成功");
		  
		if( ActivityStack.getInstance().containsActivity(UserReserveDetailActivity.class)){
			ActivityStack.getInstance().finishActivity(UserReserveDetailActivity.class);
		}

		activity.finish();
		ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onError(String error) {
		ToastUtils.showShortToast(activity.activity, error);
		activity.hideLoading();
	}
}
