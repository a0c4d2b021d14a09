/*
 * Handles the reply to a verification-code request.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.dradezo.blackcard.functions.utils.countdown.TimeUtils;
import com.prirara.cube.utils.ToastUtils;

/** 验证码发送回调 */
class RegisterSendCodeCallback implements FormUploader.ResponseCallback{
	final RegisterActivity activity;
	
	RegisterSendCodeCallback(RegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(String response) {
		// On success it blocks further requests, allows the register button to update and starts
		// the countdown. RegisterCountDownTick and RegisterCountDownFinish then drive the button
		// until canRequestCode is set back.
		activity.canRequestCode = false;
		activity.canUpdateButton = true;
		activity.updateRegisterButton();
		activity.countDownManager.start(TimeUtils.hmsToMillis(0, 0, 60));
		activity.tvVericate.setBackgroundResource(R.drawable.shape_send_verificate_press);
		ToastUtils.showLongToast(activity.activity, "发送验证码成功");
		activity.hideLoading();  
	}
	@Override
	public void onError(String error) {
		// On failure canRequestCode is reset at once, so the user can ask again without waiting.
		activity.canRequestCode = true;
	    ToastUtils.showShortToast(activity.activity, error);
		activity.hideLoading();
	}
}
