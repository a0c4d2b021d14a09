package com.prirara.cube.app;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the running instance for code without a Context at hand.
 */
public class GlobalContext extends Application {

    private static GlobalContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static GlobalContext getInstance() {
        // This is null until onCreate has run, for example inside a ContentProvider created
        // earlier.
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
