package com.dradezo.blackcard.functions.utils;

import android.content.Context;

import java.util.regex.Matcher;

/**
 * 网络请求：所有接口经FormUploader发送
 */
public class HttpHelper {

    /**
     * 请求接口
     */
    public void request(Context context, String url, RequestParams params,
                        FormUploader.ResponseCallback callback) {
        new FormUploader().upload(context, resolveUrl(url), params, callback);
    }

    /**
     * 请求接口并上传文件
     *
     * @param field    文件的表单字段名
     * @param filePath 文件路径
     */
    public void requestWithFile(Context context, String url, RequestParams params, String field,
                                String filePath, FormUploader.ResponseCallback callback) {
        new FormUploader().upload(context, resolveUrl(url), params, field, filePath, callback);
    }

    /**
     * When the system property "blackcard.server" is set (a base URL such as
     * http://127.0.0.1:8089), its scheme, host and port replace those of the url, keeping path and
     * query. Unset, the url is returned as written.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty("blackcard.server");
        // An unset or empty property, or a null url, leaves the url unchanged.
        if (server == null || server.length() == 0 || url == null) {
            return url;
        }
        // One trailing slash is dropped so the kept path does not begin with "//".
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return url.replaceFirst("^(?i)https?://[^/?#]*", Matcher.quoteReplacement(server));
    }
}
