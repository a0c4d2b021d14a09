/*
 * Robolectric tests for the account settings screen and the feedback screen, run through
 * AppTestCase helpers against the local test server. Users are registered over HTTP and logged in
 * through the login screen. The tests then launch screens, tap rows, and check the started
 * intents, toasts, dialogs, stored preferences and session fields. Outcomes that depend on a
 * server reply are polled with await rather than checked at once.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.AccountSettingActivity;
import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.activity.RegisterActivity;
import com.dradezo.blackcard.functions.activity.UserFeedBackActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.widget.SwitchView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountSettingTest extends AppTestCase {

    @Test
    public void pushSwitch_offStopsPushOnServer_onResumesIt_guestTogglesLocally() throws Exception {
        // Without a login the screen acts for a guest: the logout row is hidden and the switch
        // starts off.
        AccountSettingActivity guest = launch(AccountSettingActivity.class);
        assertEquals("设置", text(guest, R.id.tv_title));
        assertFalse(guest.findViewById(R.id.tv_quit_out).isShown());
        SwitchView local = (SwitchView) guest.findViewById(R.id.switch_message);
        assertFalse(local.isOpened());
        // The result is checked right after the tap with no await: for a guest the switch flips at
        // once and the preference is stored as enabled, while push stays running.
        local.performClick();
        assertTrue(local.isOpened());
        assertFalse(JPushInterface.stopped);
        assertTrue(AppComponents.getInstance().getPreferences().isPushEnabled());

        registerUser("13900000001", "secret1");
        login("13900000001", "secret1");
        AccountSettingActivity setting = launch(AccountSettingActivity.class);
        final SwitchView push = (SwitchView) setting.findViewById(R.id.switch_message);
        // For a logged-in user the switch starts on.
        assertTrue(push.isOpened());
        push.performClick();
        // The switch turns off only once the reply arrives, so the test polls for it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !push.isOpened();
            }
        });
        assertTrue(JPushInterface.stopped);
        assertFalse(AppComponents.getInstance().getPreferences().isPushEnabled());

        // A fresh screen after a new login must show the switch off, matching the stored
        // preference.
        login("13900000001", "secret1");
        final SwitchView again = (SwitchView) launch(AccountSettingActivity.class).findViewById(R.id.switch_message);
        assertFalse(again.isOpened());
        again.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return again.isOpened();
            }
        });
        assertFalse(JPushInterface.stopped);
        assertTrue(AppComponents.getInstance().getPreferences().isPushEnabled());
    }

    @Test
    public void changePasswordFromSettings_opensTheSetPasswordScreenForThePhone() throws Exception {
        registerUser("13900000002", "oldpass2");
        login("13900000002", "oldpass2");
        AccountSettingActivity setting = launch(AccountSettingActivity.class);
        click(setting, R.id.ly_change_password);
        // The change-password row starts RegisterActivity with type 2 and the user's phone as
        // extras.
        Intent change = shadowOf(setting).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(2, change.getIntExtra("type", 0));
        assertEquals("13900000002", change.getStringExtra("phone"));
    }

    @Test
    public void infoPages_andClearCache() {
        AccountSettingActivity setting = launch(AccountSettingActivity.class);
        int[] rows = {R.id.ly_clause, R.id.ly_about_us, R.id.ly_privacy};
        String[] titles = {"条款", "关于我们", "隐私与政策"};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            Activity web = next(setting);
            assertEquals(titles[i], text(web, R.id.tv_title));
            // Each row's url ends with its own info id, listed in the same order as rows: clause
            // 3, about us 1, privacy 2.
            assertTrue(web.getIntent().getStringExtra("url").endsWith("/api/user/info/" + (new int[]{3, 1, 2})[i]));
        }
        click(setting, R.id.ly_clear_cache);
        assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckUsesTheUpdateInfoCachedAtLaunch() {
        // Launching MainActivity caches update info in the preferences in the background; the test
        // waits for it because the version row reads that cache.
        launch(MainActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.isNotEmpty(AppComponents.getInstance().getPreferences().getUpdateInfo());
            }
        });
        AccountSettingActivity setting = launch(AccountSettingActivity.class);
        click(setting, R.id.ly_new_version);
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());

        // After the server publishes a newer release, a second launch refreshes the cache, and the
        // version row then opens a dialog naming the new version instead of a toast.
        server.publishRelease("2.0", 1);
        launch(MainActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppComponents.getInstance().getPreferences().getUpdateInfo().contains("2.0");
            }
        });
        setting = launch(AccountSettingActivity.class);
        click(setting, R.id.ly_new_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("最新版本：2.0"));
    }

    @Test
    public void logoutAsksFirst_thenClearsSessionAndOpensLogin() throws Exception {
        registerUser("13900000003", "secret3");
        login("13900000003", "secret3");
        AccountSettingActivity setting = launch(AccountSettingActivity.class);
        click(setting, R.id.tv_quit_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("您确认要退出吗?"));
        // The left button cancels, so the dialog closes and the session token stays set.
        dialog.findViewById(R.id.tv_left_do).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppUtils.isNotEmpty(AppUtils.userToken));

        click(setting, R.id.tv_quit_out);
        // The right button confirms, so the token and login flag are cleared, settings finishes,
        // and the login screen is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_do).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isNotEmpty(AppUtils.userToken));
        assertFalse(AppComponents.getInstance().getPreferences().isLoggedIn());
        assertTrue(setting.isFinishing());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(".functions.activity.LoginActivity", next.getComponent().getShortClassName());
    }

    @Test
    public void feedbackSendsTheTextAndShowsTheResult() {
        UserFeedBackActivity feedback = launch(UserFeedBackActivity.class);
        // Submitting empty text is rejected with a toast.
        click(feedback, R.id.tv_submit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "预约流程很方便");
        click(feedback, R.id.tv_submit);
        // The success toast follows the server reply, so it is awaited before checking that the
        // screen finishes.
        awaitToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }
}
