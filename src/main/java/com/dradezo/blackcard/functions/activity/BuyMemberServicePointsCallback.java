/*
 * Handles the user-points request for the buy-member screen. On success it writes the returned
 * point total into the cached user info, keeps it on the activity and shows it in tvIntegral. On
 * failure it shows the error and closes the screen. Loading is hidden on both paths.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.entity.UserPointsEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

class BuyMemberServicePointsCallback implements FormUploader.ResponseCallback {
    final BuyMemberServiceActivity activity;

    BuyMemberServicePointsCallback(BuyMemberServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.hideLoading();
        UserPointsEntity entity = AppUtils.fromJson(UserPointsEntity.class, response);
        // The stored user-info JSON is parsed, given the new point total and saved back, so the
        // cached profile holds the server's value.
        UserInfoEntity infoEntity = AppUtils.fromJson(UserInfoEntity.class,AppComponents.getInstance().getPreferences().getUserInfo());
        infoEntity.setPoint(entity.getRe_info());
        AppComponents.getInstance().getPreferences().saveUserInfo(new Gson().toJson(infoEntity));
        this.activity.userPoint = entity.getRe_info();
        // userPoint is set first, so the label and the activity field show the same number.
        this.activity.tvIntegral.setText("帐号共" + this.activity.userPoint + "积分");
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShortToast(this.activity.activity,error);
        this.activity.finishWithAnimation();
        this.activity.hideLoading();
    }
}
