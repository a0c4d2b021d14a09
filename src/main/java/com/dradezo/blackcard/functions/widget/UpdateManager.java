/*
 * Drives the in-app update flow: it checks for a newer version, shows a prompt dialog, downloads
 * the APK with OkHttp and hands progress to ApkDownloadCallback. The dialog has two states. In
 * state 0 it shows the release notes with decline and update buttons; in state 1 it shows the
 * progress bar with cancel and background buttons. ApkDownloadCallback reads and writes the fields
 * that are not private. downloading works as the cancel flag, and notificationBuilder stays null
 * until the user moves the download to the background or it fails. Type 2 marks a forced update,
 * where declining leaves the app.
 */
package com.dradezo.blackcard.functions.widget;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.entity.UpdateBaseEtity;
import com.dradezo.blackcard.functions.utils.FileUtils;
import com.dradezo.blackcard.functions.utils.HttpHelper;
import com.prirara.cube.utils.AppInfoUtils;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.numberprogressbar.NumberProgressBar;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 版本更新管理器
 *
 */
public class UpdateManager implements View.OnClickListener {

    BaseDialog dialog;
    // 进度条
    NumberProgressBar progressBar;
    Context context;
    private UpdateBaseEtity updateInfo;
    // 为false时取消下载
    boolean downloading = false;
    /**
     * 更新信息界面布局
     */
    private LinearLayout promptLayout;
    private TextView newVersionText, contentText, packageSizeText, titleText, leftButton, rightButton;
    private View progressView, spareView;
    /**
     * 0 while the prompt is shown and 1 once the download has started; onClick branches on it.
     */
    private int state = 0;

    /**
     * startDownload builds this path, and ApkDownloadCallback reads it again to locate the
     * finished file.
     */
    StringBuffer downloadPath = new StringBuffer();

    /**
     * 显示更新信息
     */
    public void showUpdate(Context context, UpdateBaseEtity infoEtity) {
        this.context = context;
        // The dialog is created before the null check, using the current top activity rather than
        // the passed context.
        dialog = new BaseDialog(ActivityStack.getInstance().currentActivity(), R.style.MyDialogStyle);
        updateInfo = infoEtity;
        if (updateInfo == null) {
            return;
        } else if (!AppInfoUtils.getVersionName().equals(updateInfo.getVncode())) {
            showProgressDialog();
        }
    }

    /**
     * 描述：展示进度对话框
     */
    private void showProgressDialog() {
        progressView = LayoutInflater.from(context).inflate(R.layout.dialog_update_progress, null);
        progressBar = (NumberProgressBar) progressView.findViewById(R.id.numberbar_pro);
        titleText = (TextView) progressView.findViewById(R.id.tv_title);
        rightButton = (TextView) progressView.findViewById(R.id.tv_right_do);
        leftButton = (TextView) progressView.findViewById(R.id.tv_left_do);
        newVersionText = (TextView) progressView.findViewById(R.id.tv_new_vertion);
        contentText = (TextView) progressView.findViewById(R.id.tv_update_content);
        packageSizeText = (TextView) progressView.findViewById(R.id.tv_package_size);
        promptLayout = (LinearLayout) progressView.findViewById(R.id.ly_update_propmt);

        //设置左右按钮点击事件
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        newVersionText.setText("最新版本：" + updateInfo.getVncode());
        packageSizeText.setText("安装包约：" + updateInfo.getSize());
        contentText.setText(Html.fromHtml(updateInfo.getExplaination()));

        // Every branch in this class treats type 2 as a forced update.
        if (2 == updateInfo.getType()) {
            //强制更新
            leftButton.setText("退出");
        } else {
            //非强制更新
            leftButton.setText("暂不更新");
        }

        dialog.setContentView(progressView);
        // Back presses and outside taps cannot close the dialog, so only its buttons or the
        // download callback close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set before any download starts, so the flag reads true from the moment the prompt is
        // visible.
        downloading = true;
    }

    /**
     * 描述：取消对话框显示
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;

    /**
     * Creating the builder here switches ApkDownloadCallback to notification updates and a
     * tap-to-install finish.
     */
    final void showNotification() {
        notificationBuilder = new NotificationCompat.Builder(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder.setTicker("更新包下载中...")
                .setContentText("手机健康黑卡客户端更新中，请稍后")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
        // Id 1000 is shared with ApkDownloadCallback, so all updates reuse one notification.
        notificationManager.notify(1000, notificationBuilder.build());
    }

    /**
     * 描述：开始下载新版本apk
     */
    private void startDownload() {
        // Falls back to external storage when FileUtils gives no storage path; both cases get the
        // same /ExampleApp/download suffix.
        if (FileUtils.getStoragePath() != null) {
            downloadPath.append(FileUtils.getStoragePath());
        } else {
            downloadPath.append(Environment.getExternalStorageDirectory().getPath());
        }
        downloadPath.append("/ExampleApp/download");
        //下载最新apk
        OkHttpClient okhttp = new OkHttpClient();
        FormBody formbody = new FormBody.Builder().build();
        // Sends a POST with an empty form body. The call object goes to the callback so it can
        // cancel the request.
        Request request = new Request.Builder().url(HttpHelper.resolveUrl(updateInfo.getUrl())).post(formbody).build();
        Call call = okhttp.newCall(request);
        call.enqueue(new ApkDownloadCallback(this, downloadPath.toString(), "ExampleApp.apk", call));
    }

    /**
     * 描述：对话框按钮点击响应事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_do:
                switch (state) {
                    case 0:
                        dismissDialog();
                        // Declining a forced update exits the app; declining an optional one saves
                        // its version as ignored.
                        if (2 == updateInfo.getType()) {
                            //强制更新
                            ActivityStack.getInstance().exitApp(context);
                        } else {
                            AppComponents.getInstance().getPreferences().saveIgnoredVersion(updateInfo.getVncode());
                        }
                        break;
                    case 1://取消下载
                        ToastUtils.showShortToast(context, "取消下载");
                        // The dialog is not closed here. ApkDownloadCallback sees this flag on its
                        // next progress call, cancels the request and dismisses the dialog.
                        downloading = false;
                        if (2 == updateInfo.getType()) {
                            //强制更新
                            ActivityStack.getInstance().finishAllActivities();
                        } else {
                            //非强制更新
                            AppComponents.getInstance().getPreferences().saveIgnoredVersion(updateInfo.getVncode());
                        }

                        break;
                }
                break;
            case R.id.tv_right_do:
                switch (state) {
                    case 0:
                        // Switching state first makes the next clicks on the same buttons mean
                        // cancel and background.
                        state = 1;
                        progressBar.setVisibility(View.VISIBLE);
                        promptLayout.setVisibility(View.GONE);
                        leftButton.setText("取消下载");
                        rightButton.setText("后台下载");
                        titleText.setText("正在下载");
                        // A forced update cannot move to the background, so only the cancel button
                        // remains.
                        if (2 == updateInfo.getType()) {
                            //强制更新
                            rightButton.setVisibility(View.GONE);
                        }
                        startDownload();
                        break;
                    case 1:
                        ToastUtils.showShortToast(context, "后台下载");
                        // The download keeps running after the dialog closes, and its progress
                        // then goes to the notification.
                        showNotification();
                        dismissDialog();
                        break;
                }
                break;
        }
    }
}
