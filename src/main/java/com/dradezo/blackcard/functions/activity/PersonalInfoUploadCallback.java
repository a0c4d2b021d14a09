/*
 * Handles the server reply to an avatar upload. On success it takes avatar, name and nickname from
 * the first returned record, merges them into the user info cached in preferences and saves it as
 * JSON. Unlike the update callback, it leaves the screen open. On error it hides loading and shows
 * the error text.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.PersonnalEntity;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

/** 上传头像回调 */
class PersonalInfoUploadCallback implements FormUploader.ResponseCallback{
  final PersonalInfoActivity activity;

  PersonalInfoUploadCallback(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
	  activity.hideLoading();  
	  PersonnalEntity personnalEntity = AppUtils.fromJson(PersonnalEntity.class, response);
	  UserInfoEntity info = AppUtils.fromJson(UserInfoEntity.class, AppComponents.getInstance().getPreferences().getUserInfo());
	  // Name and nickname are refreshed along with the avatar, so the cache holds all three values
	  // from the server's reply.
	  info.setAvatar(personnalEntity.getRe_info().get(0).getAvatar());
	  info.setName(personnalEntity.getRe_info().get(0).getName());
	  info.setNickname(personnalEntity.getRe_info().get(0).getNickname());
	  AppComponents.getInstance().getPreferences().saveUserInfo(new Gson().toJson(info));
	  ToastUtils.showShortToast(activity.activity, "上传头像成功");
  }
  @Override
  public void onError(String error) {
	activity.hideLoading(); 
    ToastUtils.showShortToast(activity.activity, error);
  }
}
