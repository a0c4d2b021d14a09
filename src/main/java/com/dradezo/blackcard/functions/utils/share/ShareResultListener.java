/*
 * Turns the outcome of a share into a short toast in the owning ShareHelper's activity, with one
 * message each for success, error and cancel.
 */
package com.dradezo.blackcard.functions.utils.share;

import com.prirara.cube.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 描述：分享监听
 */
class ShareResultListener implements UMShareListener {
    /**
     * Keeps the helper so the activity is looked up when each callback fires.
     */
    final ShareHelper helper;

    ShareResultListener(ShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShortToast(helper.activity, " 分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShortToast(helper.activity, " 分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShortToast(helper.activity, " 分享取消");
    }
}
