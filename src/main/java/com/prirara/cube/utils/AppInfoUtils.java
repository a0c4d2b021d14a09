/*
 * Static helpers that report the running app's own package data, the device model, the screen size
 * class and the current time as text. Most of them get the context from GlobalContext and look up
 * the app's own package name through the PackageManager. getScreenLayoutSize uses the context it
 * is passed instead. The version and package-name getters fall back to an empty string or zero
 * when the lookup throws. No state is kept between calls.
 */
package com.prirara.cube.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.prirara.cube.app.GlobalContext;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppInfoUtils {

    /**
     * Prints the stack trace and returns the empty string when the package lookup throws;
     * otherwise returns the versionName the package declares.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = GlobalContext.getContext().getPackageManager()
                    .getPackageInfo(GlobalContext.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the int versionCode field and falls back to 0 on any exception, with nothing logged.
     */
    public static int getVersionCode() {
        int verCode = 0;
        try {
            PackageInfo packageInfo = GlobalContext.getContext().getPackageManager()
                    .getPackageInfo(GlobalContext.getContext().getPackageName(), 0);
            verCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return verCode;
    }

    /**
     * Reads the package name back from PackageInfo for the name the context reports, and returns
     * the empty string silently on failure.
     */
    public static String getPackageNameFromPackageInfo() {
        String packageName = "";
        try {
            PackageInfo packageInfo = GlobalContext.getContext().getPackageManager()
                    .getPackageInfo(GlobalContext.getContext().getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
        }
        return packageName;
    }

    /**
     * Resolves the label for the app's own ApplicationInfo through the same PackageManager that
     * looked it up.
     */
    public static String getAppLabel() {
        PackageManager pm = null;
        ApplicationInfo appInfo = null;
        try {
            pm = GlobalContext.getContext().getPackageManager();
            appInfo = pm.getApplicationInfo(GlobalContext.getContext().getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // getApplicationLabel returns a CharSequence, which is cast to String here.
        return (String) pm.getApplicationLabel(appInfo);
    }

    public static String getMetaDataString(String key) {
        ApplicationInfo info = null;
        try {
            // GET_META_DATA is needed here, because without that flag ApplicationInfo.metaData is
            // not filled in.
            info = GlobalContext.getContext().getPackageManager().getApplicationInfo(GlobalContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Bundle.getString returns null when the key is absent from the manifest meta-data.
        return info.metaData.getString(key);
    }

    /***
     * 该手机的屏幕大小
     */
    public static int getScreenLayoutSize(Context context) {
        // Masking keeps only the size bits. Undefined, small and normal map to 1; large, xlarge
        // and any other value map to 3.
        int screenLayout = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return 1;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            default:
                return 3;
        }
    }

    /**
     * Joins model, OS release and manufacturer into one comma-separated string with labels.
     * Returns the empty string if the package lookup throws.
     */
    public static String getDeviceInfo() {

        String deviceInfo = "";
        try {
            PackageInfo packageInfo = GlobalContext.getContext()
                    .getPackageManager().getPackageInfo(GlobalContext.getContext().getPackageName(), 0);
            String model = android.os.Build.MODEL; // 手机型号
            String release = android.os.Build.VERSION.RELEASE; // 系统版本
            String brand = android.os.Build.MANUFACTURER; // 手机制造商
            deviceInfo = model + ",系统版本：" + release + ",手机制造商：" + brand;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    public static String getFormattedTime() {
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        // The pattern puts a character after year, month and day, then HH:mm:ss and a trailing
        // space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }
}
