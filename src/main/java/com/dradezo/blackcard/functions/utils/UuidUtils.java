/*
 * Gives a random per-install id kept in private SharedPreferences, so it stays the same until the
 * app's data is cleared.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备唯一标识
 */
public class UuidUtils {

    private static final String PREFS_NAME = "device_id";
    private static final String KEY_UUID = "uuid";

    /**
     * 第一次调用时生成并保存，之后返回同一个值
     */
    public static String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply saves in the background, but later reads in this process already see the new
            // value.
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
