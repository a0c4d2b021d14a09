/*
 * Tests the release check that runs when the main screen opens. launchMain clears the cached
 * update info and waits until a reply is cached, so each test sees the answer to a fresh check.
 * Releases are published on the test server with a version and a second number: with 1 the dialog
 * offers a skip button, with 2 its left button exits the app. Dialog and notification helpers let
 * each test follow the download through buttons, progress, toasts and the install intent.
 */
package com.dradezo.blackcard;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.MainActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first test runs before any release is published on the class's server. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpdateTest extends AppTestCase {

    /** Launches Main and waits until its release check has been answered and cached. */
    private static MainActivity launchMain() {
        // Emptying the cache first makes a non-empty value a sign of a new answer, not a leftover.
        AppComponents.getInstance().getPreferences().saveUpdateInfo("");
        MainActivity main = launch(MainActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppComponents.getInstance().getPreferences().getUpdateInfo().length() > 0;
            }
        });
        return main;
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing and has the update button counts, so other dialogs are
        // ignored.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_right_do) != null ? dialog : null;
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The download posts and updates its notification under id 1000.
        return shadowOf(manager).getNotification(1000);
    }

    @Test
    public void a_noUpdateAtFirst_optionalReleaseShownUntilIgnored() {
        launchMain();
        assertNull(updateDialog());

        server.publishRelease("2.0", 1);
        launchMain();
        Dialog dialog = updateDialog();
        assertNotNull(dialog);
        List<String> texts = shownTexts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("最新版本：2.0", "安装包约：0.06M", "暂不更新", "立即更新")));
        assertTrue(texts.toString(), texts.toString().contains("1. 修复已知问题"));
        // Here the left button skips: it closes the dialog, and the next launch does not ask again
        // for this release.
        assertTrue(dialog.findViewById(R.id.tv_left_do).performClick());
        assertFalse(dialog.isShowing());

        launchMain();
        assertNull(updateDialog());
    }

    @Test
    public void downloadFailure_showsTheToastAndAFailedNotification() throws Exception {
        server.publishRelease("2.4", 1);
        // A plain file takes the name the download folder needs, so the download fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ExampleApp").createNewFile());
        launchMain();
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.tv_right_do).performClick();
        awaitToast("下载失败,请稍后重试");
        assertFalse(dialog.isShowing());
        assertEquals("手机健康黑卡客户端下载失败", String.valueOf(shadowOf(notification()).getContentText()));
    }

    @Test
    public void forcedRelease_exitLeavesTheApp_cancelDownloadClosesAll() {
        server.publishRelease("3.0", 2);
        MainActivity main = launchMain();
        Dialog dialog = updateDialog();
        assertEquals("退出", text(dialog, R.id.tv_left_do));
        dialog.findViewById(R.id.tv_left_do).performClick();
        // Exit kills the process and finishes main; clearing the kill record lets the next launch
        // start fresh.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(main.isFinishing());
        ShadowProcess.clearKilledProcesses();

        main = launchMain();
        dialog = updateDialog();
        dialog.findViewById(R.id.tv_right_do).performClick();
        // Starting the download hides the update button and turns the left one into cancel.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_right_do).getVisibility());
        assertEquals("取消下载", text(dialog, R.id.tv_left_do));
        dialog.findViewById(R.id.tv_left_do).performClick();
        assertTrue(ShadowToast.showedToast("取消下载"));
        assertTrue(main.isFinishing());
        // Waits until AppStart.idle reports true, so the cancelled download has settled before the
        // test ends.
        await(AppStart.idle());
    }

    @Test
    public void download_writesTheApkAndStartsTheInstall() {
        server.publishRelease("2.1", 1);
        File apk = new File(Environment.getExternalStorageDirectory(), "ExampleApp/download/ExampleApp.apk");
        final MainActivity main = launchMain();
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.tv_right_do).performClick();
        // During the download, the right button becomes background download and the progress bar
        // shows.
        assertEquals("后台下载", text(dialog, R.id.tv_right_do));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.numberbar_pro).getVisibility());
        Intent install = opened(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        // The APK on disk is 65536 bytes once the install intent is sent.
        assertEquals(65536, apk.length());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backgroundDownload_notificationTurnsIntoClickToInstall() {
        server.publishRelease("2.2", 1);
        MainActivity main = launchMain();
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.tv_right_do).performClick();
        // The second tap hits the same button, now background download, which hides the dialog and
        // moves progress to the notification.
        dialog.findViewById(R.id.tv_right_do).performClick();
        assertTrue(ShadowToast.showedToast("后台下载"));
        assertFalse(dialog.isShowing());
        assertEquals("更新包下载中...", String.valueOf(notification().tickerText));
        // The ticker changes from the downloading text to click-to-install once the file is
        // complete.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "点击安装".equals(String.valueOf(notification().tickerText));
            }
        });
        Notification done = notification();
        assertEquals("手机健康黑卡客户端下载完成", String.valueOf(shadowOf(done).getContentText()));
        assertEquals(Intent.ACTION_VIEW, shadowOf(done.contentIntent).getSavedIntent().getAction());
        // The app starts no activity itself; installing waits for the notification tap.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
