/*
 * Handles the reply after a password is set. On success, userType picks which extra screens close:
 * 2 closes every stacked activity; 1 closes the find-password and login screens and sets pageIndex
 * to 3; other values close nothing more. In every success case this screen finishes, user data is
 * cleared, and a new login screen opens with an analytics event and a push-left transition.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.dradezo.blackcard.functions.utils.UserDataClearer;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/** 密码设置回调 */
class RegisterPasswordCallback implements FormUploader.ResponseCallback{
	final RegisterActivity activity;
	
	RegisterPasswordCallback(RegisterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.hideLoading();
		ToastUtils.showShortToast(activity.activity, "设置密码成功");
		if(2 == activity.userType) {
			ActivityStack.getInstance().finishAllActivities();
		} else if(1 == activity.userType){
			ActivityStack.getInstance().finishActivity(FindPasswordActivity.class);
			ActivityStack.getInstance().finishActivity(LoginActivity.class);
			AppUtils.pageIndex = 3;
		}
		activity.finish();
		UserDataClearer.clearUserData(activity.activity);
		activity.startActivity(new Intent(activity.activity, LoginActivity.class));
      	MobclickAgent.onEvent(activity.activity, "LoginActivity");
		ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onError(String error) {
		activity.hideLoading();  
	    ToastUtils.showShortToast(activity.activity, error);
	}
}
