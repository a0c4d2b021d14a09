/*
 * Holds the login state, screen selections and a download flag as mutable static fields shared by
 * every screen. It also gives stateless helpers for input checks, JSON parsing, the loading
 * dialog, the keyboard, dialing, and number and date formatting. checkLogin treats any non-empty
 * userToken as logged in, and isCardUnavailable reads the saved card JSON from preferences. Each
 * date helper that takes a seconds string goes through formatSeconds.
 */
package com.dradezo.blackcard.functions.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.LoadingDialog;
import com.dradezo.blackcard.functions.widget.LoginPrompt;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局数据和常用工具
 */
public class AppUtils {

    /**
     * 登录token
     */
    public static String userToken = "";
    /**
     * 当前用户id（登录时保存base_info.id），请求时作为user_id发送
     */
    public static String userId = "";
    /**
     * 首页当前选中的tab，0..3
     */
    public static int pageIndex;
    /**
     * 默认卡剩余服务次数：专家门诊、高端体检、专家复诊、PET-CT
     */
    public static int selectedCardId;
    /**
     * These selection fields start at 0 and are plain statics, so all screens read and write the
     * same values.
     */
    public static int selectedCardType;
    public static int selectedOrderId;
    public static int selectedServiceId;
    /**
     * 安装包是否正在下载
     */
    public static boolean isDownloading;

    public static boolean isNotEmpty(String str) {
        // Only null and the empty string fail; a string of spaces counts as not empty, which is
        // why callers trim first.
        return str != null && !"".equals(str);
    }

    /**
     * json解析，内容为空或格式错误时返回null
     */
    public static <T> T fromJson(Class<T> clazz, String json) {
        // Example: null or "" returns null without calling Gson, so callers must check the result.
        if (!isNotEmpty(json)) {
            return null;
        }
        try {
            // A new Gson is made for each call; malformed JSON throws, and the exception is caught
            // below and turned into null.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showProgress(Activity activity) {
        LoadingDialog.show(activity);
    }

    public static void dismissProgress() {
        LoadingDialog.dismiss();
    }

    /**
     * 已登录返回true，否则提示登录并返回false
     */
    public static boolean checkLogin(Activity activity, boolean needLogin) {
        // Any non-empty token counts as logged in; the token is not checked against the server
        // here.
        if (isNotEmpty(userToken)) {
            return true;
        }
        LoginPrompt.showLoginPrompt(activity);
        return false;
    }

    /**
     * 11位手机号，以1开头
     */
    public static boolean isPhoneNumber(String phone) {
        // Example: 13800000000 passes; 23800000000 (wrong first digit) and 1380000000 (10 digits)
        // fail, and null returns false.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 密码长度不在6-20位之间
     */
    public static boolean isInvalidPassword(String password) {
        // Returns true for an invalid password: null, 5 characters and 21 characters fail, while 6
        // and 20 pass.
        return password == null || password.length() < 6 || password.length() > 20;
    }

    /**
     * 默认卡不存在、不可用或已过期时提示并返回true
     */
    public static boolean isCardUnavailable(Activity activity) {
        // The card saved as JSON in preferences; missing or malformed JSON gives null, which the
        // next check handles.
        UserHealthCardBaseEntity card = fromJson(UserHealthCardBaseEntity.class,
                AppComponents.getInstance().getPreferences().getHealthCardJson());
        if (card == null) {
            ToastUtils.showShortToast(activity, "请激活您的卡");
            return true;
        }
        // 4、5、6 为不可用状态（见卡列表）
        if ("4".equals(card.getStatus()) || "5".equals(card.getStatus()) || "6".equals(card.getStatus())) {
            // The server's explanation is preferred, and a generic message is shown when it is
            // empty.
            ToastUtils.showShortToast(activity, isNotEmpty(card.getStatus_explain()) ? card.getStatus_explain() : "该卡不可用");
            return true;
        }
        // period is seconds since the epoch, and multiplying by 1000 compares it with the clock in
        // milliseconds. Example: 1000000000 becomes 1000000000000 ms, long past, so the card
        // counts as expired. A null or non-numeric period never counts as expired.
        if (card.getPeriod() != null && card.getPeriod().matches("\\d+") && Long.parseLong(card.getPeriod()) * 1000 < System.currentTimeMillis()) {
            ToastUtils.showShortToast(activity, "该卡已过期");
            return true;
        }
        return false;
    }

    /**
     * 拨打电话
     */
    public static void callService(Activity activity, String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        activity.startActivity(intent);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus is requested first, since showSoftInput acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 价格，保留两位小数
     */
    public static String formatPrice(double price) {
        // Example: 3.456 gives "3.46" and 5 gives "5.00". DecimalFormat rounds half-even by
        // default, so 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        // A new formatter is made per call, so no SimpleDateFormat, which is not thread-safe, is
        // shared. It uses the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 秒 → yyyy-MM-dd
     */
    public static String formatDateFromSeconds(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /**
     * 秒 → yyyy/MM/dd
     */
    public static String formatDateSlash(String seconds) {
        return formatSeconds(seconds, "yyyy/MM/dd");
    }

    /**
     * 秒 → yyyy/MM/dd HH:mm
     */
    public static String formatDateTimeSlash(String seconds) {
        return formatSeconds(seconds, "yyyy/MM/dd HH:mm");
    }

    /**
     * 秒 → yyyy年MM月dd日
     */
    public static String formatChineseDate(String seconds) {
        return formatSeconds(seconds, "yyyy年MM月dd日");
    }

    /**
     * 秒 → yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTimeSeconds(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 秒 → yyyy-MM-dd HH:mm
     */
    public static String formatDateTimeMinute(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String currentDate() {
        return formatDate(new Date());
    }

    /**
     * 只保留日期部分 yyyy-MM-dd（秒数或日期时间字符串）
     */
    public static String shortenDateString(String date) {
        // A date-time string longer than 10 characters keeps its first 10, the date part. A string
        // of only digits is formatted as seconds, and null or other short strings go to
        // formatSeconds, which returns "" or the string unchanged.
        if (date != null && !date.matches("\\d+") && date.length() > 10) {
            return date.substring(0, 10);
        }
        return formatSeconds(date, "yyyy-MM-dd");
    }

    /**
     * 秒数按格式输出；空值返回""，不是数字时原样返回
     */
    private static String formatSeconds(String seconds, String pattern) {
        // null or empty input gives an empty string.
        if (!isNotEmpty(seconds)) {
            return "";
        }
        // Non-numeric input, such as an already formatted date, is returned unchanged.
        if (!seconds.matches("\\d+")) {
            return seconds;
        }
        // Seconds times 1000 gives the milliseconds Date expects; for example, "86400" is one day
        // after the epoch, shown in the device time zone. Long.parseLong throws if the digits
        // exceed the long range.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
