// Stand-in for Umeng share (not available here): share() does not reach any platform; it keeps the
// share in lastShared (for tests) and reports success to the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    /** The last share made, or null. */
    public static ShareAction lastShared;

    public SHARE_MEDIA platform;
    public String text;
    public String title;
    public String targetUrl;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    /**
     * Calls onResult at once; Umeng reports after the platform, or calls onError/onCancel.
     */
    public void share() {
        lastShared = this;
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
