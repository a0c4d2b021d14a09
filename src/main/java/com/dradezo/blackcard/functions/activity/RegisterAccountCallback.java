/*
 * Handles the result of the registration upload: on success it goes straight to
 * RegisterActivity.loginAccount, and on error it shows the message as a toast and hides the
 * loading indicator.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/** 请求成功后自动登录，失败时提示错误 */
class RegisterAccountCallback implements FormUploader.ResponseCallback{
	final RegisterActivity activity;
	
	RegisterAccountCallback(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		activity.loginAccount();
	}

	@Override
	public void onError(String error) {
	    ToastUtils.showShortToast(activity.activity, error);
		// This class hides the loader only in the error path, and on success it leaves the loader
		// to loginAccount.
		activity.hideLoading();  
	}
}
