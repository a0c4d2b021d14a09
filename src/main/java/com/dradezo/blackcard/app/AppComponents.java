/*
 * Lazily builds one shared holder for the preference store, the HTTP helper and the disk cache,
 * all created together from the global context. getInstance is synchronized so that concurrent
 * first calls still produce a single instance.
 */
package com.dradezo.blackcard.app;

import android.content.Context;

import com.dradezo.blackcard.functions.utils.DiskCache;
import com.dradezo.blackcard.functions.utils.HttpHelper;
import com.prirara.cube.app.GlobalContext;

/**
 * 全局组件：本地设置、网络请求、缓存
 */
public class AppComponents {

    private static AppComponents instance;

    private AppPreferences preferences;
    private HttpHelper httpHelper;
    private DiskCache cacheStore;

    private AppComponents(Context context) {
        preferences = new AppPreferences(context);
        httpHelper = new HttpHelper();
        cacheStore = DiskCache.get(context);
    }

    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            // BlackCardApplication.onCreate calls this after super.onCreate, so the global context
            // is normally already available here.
            instance = new AppComponents(GlobalContext.getContext());
        }
        return instance;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    public HttpHelper getHttpHelper() {
        return httpHelper;
    }

    public DiskCache getCacheStore() {
        return cacheStore;
    }
}
