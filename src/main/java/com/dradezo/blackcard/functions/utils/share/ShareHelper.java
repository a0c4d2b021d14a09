/*
 * Shares a ShareContent through the Umeng social SDK to one of five platforms, chosen by a string
 * key. shareTo maps the key to a SHARE_MEDIA value. doShare then builds the image and runs a
 * ShareAction. The result goes to a ShareResultListener, which shows a toast in this helper's
 * activity.
 */
package com.dradezo.blackcard.functions.utils.share;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.io.InputStream;

/**
 * 描述：友盟分享帮助类
 */
public class ShareHelper {
    /**
     * Keys accepted by shareTo. Matching is exact and case-sensitive, so only the lowercase "qq"
     * selects QQ.
     */
    public static final String PLATFORM_WX = "WX";
    public static final String PLATFORM_CIRCLE = "CIRCLE";
    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_QZONE = "QZone";
    public static final String PLATFORM_SINA = "SINA";

    Activity activity;
    /**
     * One listener serves each helper, and it reads activity back from this helper to show its
     * toasts.
     */
    UMShareListener shareListener = new ShareResultListener(this);

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }


    public void shareTo(String platform, ShareContent shareContent) {
        // A string switch throws on a null platform, and a key that matches none of the cases
        // below shares nothing.
        switch (platform) {
            case PLATFORM_QQ:
                //qq
                doShare(shareContent, SHARE_MEDIA.QQ);
                break;
            case PLATFORM_QZONE:
                //qq空间
                doShare(shareContent, SHARE_MEDIA.QZONE);
                break;
            case PLATFORM_WX:
                //微信
                doShare(shareContent, SHARE_MEDIA.WEIXIN);
                break;
            case PLATFORM_CIRCLE:
                //朋友圈
                doShare(shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case PLATFORM_SINA:
                //新浪微博
                doShare(shareContent, SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * 动作分享
     *
     * @param shareContent
     * @param shareMedia
     */
    private void doShare(ShareContent shareContent, SHARE_MEDIA shareMedia) {
        // Stays null when neither image source is set or the resource cannot be read.
        UMImage umImage = null;
        if (!TextUtils.isEmpty(shareContent.getImagePath())) {
            //采用网络图片
            umImage = new UMImage(activity, shareContent.getImagePath());
        } else if (shareContent.getImageRes() != 0) {
            //采用本地资源图片
            try (InputStream in = activity.getResources().openRawResource(shareContent.getImageRes())) {
                umImage = new UMImage(activity, BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //分享
        new ShareAction(activity).setPlatform(shareMedia)
                .setCallback(shareListener)
                .withText(shareContent.getText())
                .withTitle(shareContent.getTitle())
                .withTargetUrl(shareContent.getUrl())
                .withMedia(umImage)
                .share();
    }
}
