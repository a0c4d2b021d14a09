/*
 * Wraps the Universal Image Loader singleton with one set of display options fixed at
 * construction. A single placeholder image is used while loading, for an empty URI and on failure.
 * Images are cached in memory and on disk, decoded as RGB_565 and scaled exactly. display uses
 * those options unless the caller passes its own. The library requires the singleton to be
 * initialised with a configuration before displayImage runs.
 */
package com.dradezo.blackcard.functions.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dradezo.blackcard.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 图片加载工具
 */
public class ImageLoaderHelper {

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    /**
     * Default placeholder; the int constructor overwrites it before the options are built.
     */
    private int placeholderRes = R.mipmap.ic_launcher;

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 初始化ImageLoader配置
     */
    public ImageLoaderHelper() {
        initOptions();
    }

    /**
     * 初始化占位图
     */
    public ImageLoaderHelper(int placeholderRes) {
        // Must be assigned before initOptions, because the builder reads placeholderRes when it
        // runs.
        this.placeholderRes = placeholderRes;
        initOptions();
    }

    /**
     * 初始化构造参数
     */
    private void initOptions() {
        // RGB_565 keeps 2 bytes per pixel and drops alpha, which halves memory use compared with
        // ARGB_8888.
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * 加载图片
     */
    public void display(String uri, ImageView imageview) {
        imageLoader.displayImage(uri, imageview, displayOptions);
    }


    /**
     * 加载图片
     */
    public void display(String uri, ImageView imageview, DisplayImageOptions options) {
        // The helper's placeholder and cache settings do not apply here; only the passed options
        // count.
        imageLoader.displayImage(uri, imageview, options);
    }

}
