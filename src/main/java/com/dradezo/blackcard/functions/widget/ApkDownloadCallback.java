/*
 * Reports the progress and outcome of the APK download that UpdateManager starts, and drives its
 * progress bar, its notification and the install step. It shares state with UpdateManager:
 * downloading works as the cancel flag, and a non-null notificationBuilder means the download runs
 * in the background. AppUtils.isDownloading is marked while progress arrives. Cancelling is acted
 * on only inside onProgress, which cancels the call held here.
 */
package com.dradezo.blackcard.functions.widget;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.callback.DownloadCallback;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.utils.ToastUtils;

import java.io.File;

import okhttp3.Call;

class ApkDownloadCallback extends DownloadCallback {
    final UpdateManager owner;
    final Call call;
    /**
     * @param savePath Apk文件保存路径
     * @param fileName Apk文件名
     * @param call     下载请求，用于取消下载
     */
    ApkDownloadCallback(UpdateManager owner, String savePath, String fileName, Call call) {
        super(savePath, fileName);
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void onProgress(float fraction, long totalSize) {
        // fraction runs from 0 to 1, so 0.456 gives 45.6, which the int cast truncates to 45.
        int progress = (int) (100.0F * fraction);
        //标记正在下载
        AppUtils.isDownloading = true;
        owner.progressBar.setProgress(progress);
        if (owner.notificationBuilder != null) {
            owner.notificationBuilder.setContentText("手机健康黑卡客户端已下载" + progress + '%')
                    .setProgress(100, progress, false);
            // Uses the same id 1000 as UpdateManager, so each update replaces the one
            // notification.
            owner.notificationManager.notify(1000, owner.notificationBuilder.build());
        }

        // The flag is checked after the progress is shown, so a cancel requested from the dialog
        // takes effect on the next progress callback.
        if (!owner.downloading) {
            AppUtils.isDownloading = false;
            ToastUtils.showShortToast(owner.context, "取消下载");
            owner.dismissDialog();
            call.cancel();
        }
    }

    @Override
    public void onSuccess(File file) {
        AppUtils.isDownloading = false;
        owner.dialog.dismiss();
        //安装apk的Intent
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds the path from downloadPath and the fixed name ExampleApp.apk, which is also the
        // file name UpdateManager passes to the constructor.
        intent.setDataAndType(
                Uri.fromFile(new File(owner.downloadPath.toString(), "ExampleApp.apk")),
                "application/vnd.android.package-archive");

        // In background mode the install intent waits until the user taps the notification;
        // otherwise the installer opens at once.
        if (owner.notificationBuilder != null) {
            owner.notificationBuilder.setTicker("点击安装")
                    .setContentText("手机健康黑卡客户端下载完成")
                    .setContentTitle("健康黑卡")
                    .setContentIntent(PendingIntent.getActivity(owner.context, 0, intent, 0));
            owner.notificationManager.notify(1000, owner.notificationBuilder.build());
        } else {
            owner.context.startActivity(intent);
        }
    }

    @Override
    public void onError(Exception exception) {
        // Errors are reported only while the download is still wanted; after the user cancels they
        // are ignored.
        if (owner.downloading) {
            exception.printStackTrace();
            owner.dismissDialog();
            ToastUtils.showShortToast(owner.context, "下载失败,请稍后重试");
            // Creates a notification first if the user stayed on the dialog, so the failure
            // message always has a notification to appear in.
            if (owner.notificationBuilder == null) {
                owner.showNotification();
            }
            owner.notificationBuilder.setTicker("更新包下载中...")
                    .setContentText("手机健康黑卡客户端下载失败")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(owner.context.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true);
            owner.notificationManager.notify(1000, owner.notificationBuilder.build());
        }
    }
}
