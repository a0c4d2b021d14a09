/*
 * Runs when the verification-code countdown ends. It sets canRequestCode back to true and restores
 * the code button's label and enabled state, so another code can be requested.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.countdown.CountDownFinishListener;

/** 计时结束回调 */
class RegisterCountDownFinish implements CountDownFinishListener{
	final RegisterActivity activity;
	
	RegisterCountDownFinish(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFinish() {
		activity.canRequestCode = true;
		activity.tvVericate.setText("重新获取验证码");
		activity.tvVericate.setEnabled(true);
	}
}
