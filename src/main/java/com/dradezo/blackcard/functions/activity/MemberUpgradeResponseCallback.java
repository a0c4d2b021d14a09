/*
 * Handles the reply after an upgrade. On success the returned card list is scanned, and the first
 * card flagged is_default "1" is saved as the default card JSON before the screen finishes with
 * animation. On error the user is sent back to login: a toast asks them to log in again, user data
 * is cleared, the screen is removed from the activity stack, and the login screen is started.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.MemberUpgradeCardEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.dradezo.blackcard.functions.utils.UserDataClearer;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

class MemberUpgradeResponseCallback implements FormUploader.ResponseCallback {

    private final MemberUpgradeActivity activity;

    MemberUpgradeResponseCallback(MemberUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.hideLoading();
        MemberUpgradeCardEntity entity = AppUtils.fromJson(MemberUpgradeCardEntity.class, result);
        List<UserHealthCardBaseEntity> dtoLists = entity.getRe_info();
        // The break stops at the first default card, so any later card carrying the same flag is
        // not saved.
        for (UserHealthCardBaseEntity dto : dtoLists) {
            if ("1".equals(dto.getIs_default())) {//默认卡
                AppComponents.getInstance().getPreferences().saveDefaultCard(new Gson().toJson(dto));//设置默认卡的数据
                break;
            }
        }
        activity.finishWithAnimation();
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, "更新异常,请重新登录");
        UserDataClearer.clearUserData(activity.activity);
        ActivityStack.getInstance().removeActivity(activity.activity);
        activity.startActivity(new Intent(activity.activity, LoginActivity.class));
        // Records a "LoginActivity" analytics event for this forced return to the login screen.
        MobclickAgent.onEvent(activity.activity, "LoginActivity");
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
