/*
 * OkHttp callback that streams a successful response body into fileName under savePath and creates
 * the directory if needed. Progress, success and errors are posted to a main-looper Handler, so
 * the subclass's abstract methods run on the main thread while the copy runs on OkHttp's thread.
 * Both a failed call and an error while writing end in onError. The streams and the response are
 * closed in every case.
 */
package com.dradezo.blackcard.functions.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 文件下载回调：把响应写入文件，进度和结果在主线程回调
 */
public abstract class DownloadCallback implements Callback {

    private final String savePath;
    private final String fileName;
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param savePath 保存目录
     * @param fileName 文件名
     */
    public DownloadCallback(String savePath, String fileName) {
        this.savePath = savePath;
        this.fileName = fileName;
    }

    /**
     * @param progress  已下载比例 0..1
     * @param totalSize 文件总大小
     */
    public abstract void onProgress(float progress, long totalSize);

    public abstract void onSuccess(File file);

    public abstract void onError(Exception exception);

    @Override
    public void onFailure(Call call, IOException e) {
        postError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // A status outside 200 to 299 becomes an IOException, which the catch below reports
            // through onError.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            File dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir, fileName);
            // contentLength is -1 when the size is unknown, and progress then stays 0.
            final long total = response.body().contentLength();
            in = response.body().byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            long sum = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                // Example: a total of 10000 and a sum of 2048 give 0.2048; a total of -1 or 0
                // reports 0 on every update.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                // One post per read of at most 2048 bytes, so a large file queues many progress
                // runnables.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onProgress(progress, total);
                    }
                });
            }
            out.flush();
            // Posted on the same handler after the loop, so the progress posts queued earlier run
            // before it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(file);
                }
            });
        } catch (Exception e) {
            // Catches the status check, failure to open the file (also the result if the directory
            // could not be made), and read or write errors.
            postError(e);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Closes the response even when the body was never read, as after a bad status.
            response.close();
        }
    }

    /**
     * Switches to the main thread, so onError runs there like the other callbacks.
     */
    private void postError(final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onError(e);
            }
        });
    }
}
