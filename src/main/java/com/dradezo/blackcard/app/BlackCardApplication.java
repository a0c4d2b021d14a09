/*
 * Application subclass that publishes itself as a static instance when it starts. On start it also
 * creates the shared components and sets up the image loader with an unlimited disk cache. It
 * loads the saved token and user id back into the AppUtils statics. It keeps the dictionary in
 * memory only, and starts JPushService when the alias is to be set.
 */
package com.dradezo.blackcard.app;

import android.content.Intent;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryEntity;
import com.dradezo.blackcard.functions.service.JPushService;
import com.dradezo.blackcard.functions.utils.CacheUtils;
import com.dradezo.blackcard.functions.utils.HttpHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.prirara.cube.app.GlobalContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * 健康黑卡 Application
 */
public class BlackCardApplication extends GlobalContext {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static BlackCardApplication instance;

    /**
     * 字典数据（内存）
     */
    private DictionaryEntity dictionary;

    public static BlackCardApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Runs before AppComponents.getInstance, which takes its context from
        // GlobalContext.getContext.
        super.onCreate();
        instance = this;
        AppComponents components = AppComponents.getInstance();

        // 图片加载：磁盘缓存目录同CacheUtils，图片地址同请求一样按blackcard.server改写
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(this, CacheUtils.IMAGE_CACHE_DIR)))
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // Only network downloads are rewritten through HttpHelper.resolveUrl,
                        // while the other URI schemes go through the base downloader unchanged.
                        return super.getStreamFromNetwork(HttpHelper.resolveUrl(imageUri), extra);
                    }
                })
                .build();
        // This must run before any ImageLoader display call, or the loader has no configuration.
        ImageLoader.getInstance().init(config);

        // 恢复登录状态
        AppUtils.userToken = components.getPreferences().getUserToken();
        // Both values are empty strings when nothing was saved, and that is how a logged-out start
        // looks to AppUtils.
        AppUtils.userId = components.getPreferences().getUserId();
    }

    public DictionaryEntity getDictionary() {
        // Null until setDictionary is called, because this class only keeps the dictionary in
        // memory and never loads it.
        return dictionary;
    }

    public void setDictionary(DictionaryEntity dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * 设置当前用户的推送别名
     */
    public void setAliasForCurrentUser() {
        // Each call sends a new start intent, and a service that is already running receives it
        // again instead of starting a second copy.
        startService(new Intent(this, JPushService.class));
    }
}
