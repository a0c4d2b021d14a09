/*
 * Shows the user's points from a server reply and keeps the cached user info in step with it. The
 * points value is written to tvPonits; then the stored user info JSON is parsed, its point field
 * updated, and the object saved back to preferences. An error toasts the message and closes the
 * screen.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.entity.UserPointsEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

class UserPointsCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserPointsActivity activity;

    UserPointsCallback(UserPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        UserPointsEntity userPointsEntity =
                AppUtils.fromJson(UserPointsEntity.class, response);
        activity.tvPonits.setText(userPointsEntity.getRe_info());

        UserInfoEntity userInfo = AppUtils.fromJson(UserInfoEntity.class,
                AppComponents.getInstance().getPreferences().getUserInfo());
        // The cached user record is written back in full, so every other field keeps the value
        // that was just read.
        userInfo.setPoint(userPointsEntity.getRe_info());
        AppComponents.getInstance().getPreferences().saveUserInfo(new Gson().toJson(userInfo));

    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShortToast(activity.activity, errorMsg);
        activity.finishWithAnimation();
        activity.hideLoading();
    }
}
