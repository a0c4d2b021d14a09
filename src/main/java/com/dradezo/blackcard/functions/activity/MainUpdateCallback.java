/*
 * Handles the upgrade-check reply. When upgrad is 1, type 1 shows the update dialog only if vncode
 * differs from the stored ignored version, and type 2 always shows it. Any other type shows
 * nothing. The raw reply is saved to preferences in every success case.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UpdateBaseEtity;
import com.dradezo.blackcard.functions.entity.UpdateEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class MainUpdateCallback implements FormUploader.ResponseCallback {

    private final MainActivity activity;

    MainUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        UpdateEntity entity = AppUtils.fromJson(UpdateEntity.class, result);
        UpdateBaseEtity upgradeInfo = entity.getRe_info();
        if (1 == upgradeInfo.getUpgrad()) {//有更新
            if (1 == upgradeInfo.getType()) {
                // equals is called on the stored ignored version, so it must not be null; when it
                // equals vncode, this optional update shows no dialog.
                if (!AppComponents.getInstance().getPreferences().getIgnoredVersion().equals(upgradeInfo.getVncode())) {//版本发生改变
                    activity.showUpdateDialog(upgradeInfo);
                }
            } else if (2 == upgradeInfo.getType()) {
                activity.showUpdateDialog(upgradeInfo);
            }
        }
        AppComponents.getInstance().getPreferences().saveUpdateInfo(result);
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShortToast(activity.activity, message);
    }
}
