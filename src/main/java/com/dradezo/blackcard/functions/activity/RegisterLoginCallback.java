/*
 * Completes a login from the register flow. On success it stores the user id and token in AppUtils
 * static fields and in preferences, marks the session logged in and caches the base user info as
 * JSON. It then saves a default bound card if one is flagged and closes both the login screen and
 * this one. On error it hides loading and shows the message.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.LoginEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

import java.util.List;

/** 登录回调 */
class RegisterLoginCallback implements FormUploader.ResponseCallback{
	final RegisterActivity activity;
	
	RegisterLoginCallback(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		activity.hideLoading();  
		LoginEntity loginEntity = AppUtils.fromJson(LoginEntity.class, response);
		// The static fields and the preferences get the same id and token, so the in-memory copies
		// and the stored session match.
		AppUtils.userId = loginEntity.getRe_info().getBase_info().getId();
		AppUtils.userToken = loginEntity.getRe_info().getBase_info().getLogin_token();
		AppComponents.getInstance().getPreferences().setToken(AppUtils.userToken);
		AppComponents.getInstance().getPreferences().setUserId(AppUtils.userId);
		AppComponents.getInstance().getPreferences().setLoggedIn(true);
		AppComponents.getInstance().getPreferences().saveUserInfo(new Gson().toJson(loginEntity.getRe_info().getBase_info()));	  
		List<UserHealthCardBaseEntity> cards = loginEntity.getRe_info().getBind_cards();
		// A null card list skips the scan; if the list has cards but none is flagged, no default
		// card is saved.
		if(cards != null){
		  for (UserHealthCardBaseEntity bindCard : cards) {
			// Only the first card flagged "1" is saved as the default card.
			if ("1".equals(bindCard.getIs_default())) {
			  AppComponents.getInstance().getPreferences().saveDefaultCard(new Gson().toJson(bindCard));
			  break;
			}
		  }						  				   
		}
		
		ActivityStack.getInstance().finishActivity(LoginActivity.class);
		activity.finish();
	}
	
	@Override
	public void onError(String error) {
		activity.hideLoading();  
	    ToastUtils.showShortToast(activity.activity, error);
	}
}
