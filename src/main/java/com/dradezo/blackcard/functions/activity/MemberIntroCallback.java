/*
 * Handles the membership introduction reply. Success passes re_info to showIntroduction. Failure
 * shows the message and closes the screen with a push-right transition.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.MemberIntroduceEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class MemberIntroCallback implements FormUploader.ResponseCallback {

    private final MemberIntroduceActivity activity;

    MemberIntroCallback(MemberIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // dismissProgress is skipped when the screen is missing or already finishing, but the
        // reply is still parsed and passed on.
        if (activity.activity != null && !activity.activity.isFinishing()) {
            AppUtils.dismissProgress();
        }
        MemberIntroduceEntity entity = AppUtils.fromJson(MemberIntroduceEntity.class, result);
        activity.showIntroduction(entity.getRe_info());
    }

    @Override
    public void onError(String message) {
        if (activity.activity != null && !activity.activity.isFinishing()) {
            AppUtils.dismissProgress();
        }
        ToastUtils.showShortToast(activity.activity, message);
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
