// Stand-in for Umeng share (not available here): the image attached to a share, from a URL or a
// bitmap; nothing is uploaded.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /**
     * Keeps nothing, unlike Umeng's UMImage.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
