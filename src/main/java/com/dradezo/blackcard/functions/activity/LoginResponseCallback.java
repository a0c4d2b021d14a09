/*
 * Handles the server reply to a login request. The reply is parsed into a LoginEntity, and its
 * msg_status sets whether push is enabled. The user id and token go into AppUtils static fields
 * and into preferences, and the base user info and the first bound card flagged as default are
 * saved as JSON. The login screen then closes toward the main screen; on error only a toast is
 * shown and the loading indicator hidden.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.LoginEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

import java.util.List;

class LoginResponseCallback implements FormUploader.ResponseCallback {

    private final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.hideLoading();
        ToastUtils.showShortToast(activity.activity, "登录成功");
        LoginEntity entity = AppUtils.fromJson(LoginEntity.class, result);
        // userId briefly holds msg_status. The getId() assignment below overwrites it with
        // the user id, so read it only between these two lines.
        AppUtils.userId = entity.getRe_info().getBase_info().getMsg_status();
        // Push is enabled only for msg_status "1"; any other value, including null, disables it,
        // since "1".equals tolerates null.
        if ("1".equals(AppUtils.userId)) {
            AppComponents.getInstance().getPreferences().setPushEnabled(true);
        } else {
            AppComponents.getInstance().getPreferences().setPushEnabled(false);
        }
        // The flag is read back from preferences, so the alias is set only when msg_status was
        // "1".
        if (AppComponents.getInstance().getPreferences().isPushEnabled()) {
            BlackCardApplication.getInstance().setAliasForCurrentUser();
        }
        AppUtils.userId = entity.getRe_info().getBase_info().getId();
        AppUtils.userToken = entity.getRe_info().getBase_info().getLogin_token();
        // The id and token are written to preferences as well as the static fields, then the
        // session is marked logged in.
        AppComponents.getInstance().getPreferences().setToken(AppUtils.userToken);
        AppComponents.getInstance().getPreferences().setUserId(AppUtils.userId);
        AppComponents.getInstance().getPreferences().setLoggedIn(true);
        AppComponents.getInstance().getPreferences().saveUserInfo(new Gson().toJson(entity.getRe_info().getBase_info()));

        // Only the first card with is_default "1" is saved; a null list or a list without a
        // flagged card leaves saveDefaultCard uncalled.
        List<UserHealthCardBaseEntity> cards = entity.getRe_info().getBind_cards();
        //默认卡
        if (cards != null) {
            for (UserHealthCardBaseEntity card : cards) {
                if ("1".equals(card.getIs_default())) {
                    //设置默认卡的数据
                    AppComponents.getInstance().getPreferences().saveDefaultCard(new Gson().toJson(card));
                    break;
                }
            }
        }
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
        // MainActivity is started only if it is not already tracked, but the push-right animation
        // is applied again either way.
        if (!ActivityStack.getInstance().containsActivity(MainActivity.class)) {
            Intent intent = new Intent(activity.activity, MainActivity.class);
            activity.startActivity(intent);
        }
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }

    /**
     * On failure the login screen is not finished, so the user stays on it after seeing the server
     * message.
     */
    @Override
    public void onError(String message) {
        ToastUtils.showShortToast(activity.activity, message);
        activity.hideLoading();
    }
}
