/*
 * Handles the reply to the member introduction request. Success closes the progress dialog and
 * passes the parsed re_info to showIntroduce. An error closes the progress dialog, toasts the
 * message and leaves the screen with a push-right animation.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.MemberIntroduceEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class UserMemberIntroduceCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserMemberIntroduceActivity activity;

    UserMemberIntroduceCallback(UserMemberIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissProgress();
        MemberIntroduceEntity memberIntroduceEntity =
                AppUtils.fromJson(MemberIntroduceEntity.class, result);

        // A null parse result or re_info shows nothing.
        activity.showIntroduce(memberIntroduceEntity == null ? null : memberIntroduceEntity.getRe_info());
    }

    @Override
    public void onError(String errorMsg) {
        // The progress dialog is dismissed only while its activity exists and is not already
        // finishing.
        if (activity.activity != null && !activity.activity.isFinishing()) {
            AppUtils.dismissProgress();
        }
        ToastUtils.showShortToast(activity.activity, errorMsg);
        activity.finish();
        ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);

    }
}
