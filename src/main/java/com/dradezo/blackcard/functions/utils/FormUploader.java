/*
 * Posts form fields, plus an optional file, to a URL as a multipart form over OkHttp. send builds
 * the body on the calling thread and creates a ResultHandler there. An UploadThread then runs the
 * blocking call and reads the JSON field "re_st". It posts a numeric code to that handler, which
 * turns it into ResponseCallback calls on the caller's thread. Because a Handler built with no
 * Looper argument binds to the current thread's Looper, upload must be called from a thread that
 * has one.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.dradezo.blackcard.functions.common.AppUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FormUploader {
    private OkHttpClient httpClient;

    /**
     * Connect and read each time out after 5 seconds; a timeout surfaces as -1 with the default
     * connection hint.
     */
    public FormUploader() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 上传参数
     */
    public void upload(final Context context, String url, RequestParams params,
                       ResponseCallback callback) {
        // Empty fileName and filePath make send skip the file part.
        send(context, url, params, "", "", callback);
    }

    /**
     * 上传参数和文件
     */
    public void upload(final Context context, String url, RequestParams params, String fileName,
                       String filePath, ResponseCallback callback) {
        send(context, url, params, fileName, filePath, callback);
    }

    private void send(final Context context, String url, RequestParams params, String fileName,
                      String filePath, ResponseCallback callback) {
        try {
            // Created before the thread starts so that results are delivered on the calling
            // thread.
            ResultHandler handler = new ResultHandler(this, context, callback);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // OkHttp refuses to build a multipart body with no parts, so a null or empty map is
            // replaced by one empty "get" field.
            if (params.getParams() == null || params.getParams().isEmpty()) {
                builder.addFormDataPart("get", "");
            } else {
                for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
                    // Values are turned into text by string concatenation, so a null value is sent
                    // as "null".
                    builder.addFormDataPart(param.getKey(), param.getValue() + "");
                }
            }
            // fileName is the form field name; the uploaded file name is fixed as "image.jpg".
            if (AppUtils.isNotEmpty(filePath)) {
                builder.addFormDataPart(fileName, "image.jpg", RequestBody.create(
                        MediaType.parse("image/png"),
                        new File(filePath)));
            }
            MultipartBody body = builder.build();
            new UploadThread(url, handler, body, false).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One thread per request: it makes a single POST and reports the outcome to the handler.
     */
    class UploadThread extends Thread {
        private Handler handler;
        private MultipartBody body;
        private String url;
        private boolean retry = false;

        public UploadThread(String url, Handler handler, MultipartBody body, boolean retry) {
            super();
            this.handler = handler;
            this.body = body;
            this.url = url;
            this.retry = retry;
        }

        @Override
        public void run() {
            super.run();
            Request request = new Request.Builder().url(this.url).post(this.body).build();
            try {
                Response response = httpClient.newCall(request).execute();
                Message msg = handler.obtainMessage();
                if (response.isSuccessful()) {
                    byte[] data = response.body().bytes();
                    // The body is decoded as UTF-8 and parsed as JSON; a missing "re_st" throws
                    // and ends in the catch below.
                    String str = new String(data, "utf-8");
                    JSONObject object = new JSONObject(str);
                    String resCode = object.getString("re_st");
                    // 1: success, 2: empty result, -1: error
                    if ("success".equals(resCode)) {
                        msg.what = 1;
                        msg.obj = str;
                    } else if ("empty".equals(resCode)) {
                        msg.what = 2;
                    } else if ("error".equals(resCode)) {
                        msg.what = -1;
                        msg.obj = object.getString("re_info");
                    } else {
                        handler.sendEmptyMessage(-1);
                    }
                } else {
                    response.close();
                    handler.sendEmptyMessage(-1);
                }
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // Network, IO and JSON failures all send -1 with no text, so ResultHandler shows
                // its default hint.
                handler.sendEmptyMessage(-1);
            }
        }
    }

    /**
     * onSuccess gets the full JSON string, or "" for an empty result; onError gets the server's
     * message or a default hint.
     */
    public interface ResponseCallback {
        void onSuccess(String response);

        void onError(String msg);
    }

}
