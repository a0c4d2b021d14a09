/*
 * Wraps one private SharedPreferences file that holds login state, switches and cached JSON
 * strings under fixed keys. Each getter reads one key: the string getters fall back to an empty
 * string and the boolean getters to per-key defaults. Each setter writes one key through its own
 * editor with apply, so the new value is visible in memory at once and reaches disk in the
 * background.
 */
package com.dradezo.blackcard.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户数据和设置
 */
public class AppPreferences {

    /**
     * Changing this name would open a new, empty file, and every saved value would read as its
     * default.
     */
    private static final String NAME = "blackcard_prefs";

    private static final String KEY_TOKEN = "user_token";
    /**
     * The stored key is "phone" even though the accessors speak of a user id, and renaming it
     * would hide values saved earlier.
     */
    private static final String KEY_USER_ID = "phone";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_PUSH_ENABLED = "push_enabled";
    private static final String KEY_SHOW_WELCOME = "show_welcome";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_DEFAULT_CARD = "default_card";
    private static final String KEY_BANNER = "banner_json";
    private static final String KEY_DICTIONARY = "dictionary_json";
    private static final String KEY_UPDATE_INFO = "update_info";
    private static final String KEY_IGNORED_VERSION = "ignored_version";

    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        // A missing key gives "" rather than null, so callers should test for emptiness and not
        // for null.
        return preferences.getString(key, "");
    }

    private void putString(String key, String value) {
        // apply reports no error and returns before the disk write. Because each call opens a new
        // editor, writing several keys makes several separate commits.
        preferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** 登录token */
    public String getUserToken() {
        return getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /** 用户id（与AppUtils.userId相同） */
    public String getUserId() {
        return getString(KEY_USER_ID);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public boolean isLoggedIn() {
        // Defaults to false, so a fresh install starts logged out.
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        putBoolean(KEY_LOGGED_IN, loggedIn);
    }

    /** 消息推送开关 */
    public boolean isPushEnabled() {
        // Push is off until setPushEnabled(true) is stored.
        return preferences.getBoolean(KEY_PUSH_ENABLED, false);
    }

    public void setPushEnabled(boolean enabled) {
        putBoolean(KEY_PUSH_ENABLED, enabled);
    }

    /** 是否显示欢迎页，默认显示 */
    public boolean needShowWelcome() {
        // Defaults to true, so the first launch shows the welcome page until setShowWelcome(false)
        // is saved.
        return preferences.getBoolean(KEY_SHOW_WELCOME, true);
    }

    /**
     * @param showWelcome 下次启动是否还显示欢迎页
     */
    public void setShowWelcome(boolean showWelcome) {
        putBoolean(KEY_SHOW_WELCOME, showWelcome);
    }

    /** 用户信息json */
    public String getUserInfo() {
        return getString(KEY_USER_INFO);
    }

    public void saveUserInfo(String userInfo) {
        putString(KEY_USER_INFO, userInfo);
    }

    /** 默认（主）卡json */
    public String getHealthCardJson() {
        // Reads the same key that saveDefaultCard writes, even though the two methods have
        // different names.
        return getString(KEY_DEFAULT_CARD);
    }

    public void saveDefaultCard(String card) {
        putString(KEY_DEFAULT_CARD, card);
    }

    /** 首页banner缓存 */
    public String getBannerJson() {
        return getString(KEY_BANNER);
    }

    public void saveBannerJson(String json) {
        putString(KEY_BANNER, json);
    }

    /** 字典缓存 */
    public String getDictionaryJson() {
        return getString(KEY_DICTIONARY);
    }

    public void saveDictionaryJson(String json) {
        putString(KEY_DICTIONARY, json);
    }

    /** 版本更新信息 */
    public String getUpdateInfo() {
        return getString(KEY_UPDATE_INFO);
    }

    public void saveUpdateInfo(String json) {
        putString(KEY_UPDATE_INFO, json);
    }

    /** 用户选择暂不更新的版本号 */
    public String getIgnoredVersion() {
        return getString(KEY_IGNORED_VERSION);
    }

    /**
     * Stored as text exactly as given, so any comparison against the current version is done by
     * the caller.
     */
    public void saveIgnoredVersion(String vncode) {
        putString(KEY_IGNORED_VERSION, vncode);
    }
}
