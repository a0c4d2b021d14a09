/*
 * Handles the server reply to a personal-info update. On success it parses the reply and copies
 * the first returned record's name and nickname into the user info cached in preferences. It then
 * saves that info back as JSON, shows a toast and closes the screen. On error it hides the loading
 * view and shows the message.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.PersonnalEntity;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

/** 更新个人信息回调 */
class PersonalInfoUpdateCallback implements FormUploader.ResponseCallback{
  final PersonalInfoActivity activity;

  PersonalInfoUpdateCallback(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
	  activity.hideLoading();  
	  PersonnalEntity personnalEntity = AppUtils.fromJson(PersonnalEntity.class, response);
	  // Starts from the cached user record and changes only these two fields, so other stored
	  // fields such as the avatar are kept.
	  UserInfoEntity info = AppUtils.fromJson(UserInfoEntity.class, AppComponents.getInstance().getPreferences().getUserInfo());
	  info.setName(personnalEntity.getRe_info().get(0).getName());
	  info.setNickname(personnalEntity.getRe_info().get(0).getNickname());
	  AppComponents.getInstance().getPreferences().saveUserInfo(new Gson().toJson(info));
	  ToastUtils.showShortToast(activity.activity, "更新个人信息成功");
	  activity.finishWithAnimation();
  }
  @Override
  public void onError(String error) {
	activity.hideLoading(); 
    ToastUtils.showShortToast(activity.activity, error);
  }
}
