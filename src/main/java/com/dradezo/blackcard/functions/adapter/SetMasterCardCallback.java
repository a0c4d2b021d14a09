/*
 * Handles the reply to a set-main-card request for one card entity. On success, and only when the
 * adapter has a card listener, it signals state 1, shows "设置主卡成功" (main card set), stores the
 * entity as JSON as the default card in preferences and parses the response into a LoginEntity. On
 * error it shows a failure toast and finishes the activity.
 */
package com.dradezo.blackcard.functions.adapter;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.LoginEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;
import com.google.gson.Gson;

class SetMasterCardCallback implements FormUploader.ResponseCallback {
    final UserHealthCardListAdapter adapter;
    final UserHealthCardBaseEntity entity;

    SetMasterCardCallback(UserHealthCardListAdapter adapter, UserHealthCardBaseEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onSuccess(String response) {
        LoginEntity loginEntity;

        // Without a card listener the success reply is dropped entirely: no toast is shown and the
        // default card is not saved.
        if (this.adapter.cardListener != null) {
            this.adapter.cardListener.onStateChanged(1);
            ToastUtils.showShortToast(this.adapter.activity, "设置主卡成功");
            AppComponents.getInstance().getPreferences().saveDefaultCard(new Gson().toJson(this.entity));
            loginEntity = AppUtils.fromJson(LoginEntity.class, response);
        }
    }

    @Override
    public void onError(String errorMsg) {

        ToastUtils.showShortToast(this.adapter.activity, "设置主卡失败,请稍后再试");
        // Finishing closes the activity that hosts the card list.
        this.adapter.activity.finish();
    }
}
