/*
 * Response handler for the web screen's address request; on failure it shows the error and closes
 * the screen with a rightward push.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.entity.InfoEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.utils.ToastUtils;

/**
 * Loads the page address for the web screen, then lets the activity continue with loadPage.
 */
class WebPageCallback implements FormUploader.ResponseCallback {
    final WebActivity activity;

    WebPageCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        InfoEntity infoEntity = AppUtils.fromJson(InfoEntity.class,response);
        // The first entry's relative url is appended to the fixed host prefix; an empty re_info
        // list makes get(0) throw IndexOutOfBoundsException.
        this.activity.url = "http://portal.example" + infoEntity.getRe_info().get(0).getUrl();
        // url is assigned first, so it is in place when loadPage runs.
        this.activity.loadPage();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShortToast(this.activity.activity,error);
        this.activity.finish();
        ActivityAnimUtils.applyAnim(this.activity.activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
