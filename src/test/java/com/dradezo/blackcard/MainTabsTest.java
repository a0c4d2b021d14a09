/*
 * Robolectric tests of the main screen's bottom tabs: the title each tab shows, the login prompt a
 * guest gets on the messages tab, the two-press back exit, and how resuming Main reloads the card
 * quotas that the Home shortcuts check before opening a booking screen. Each test drives
 * MainActivity through the base class helpers (launch, click, await, login). It then checks
 * titles, toasts, dialogs and the class of the started activity.
 */
package com.dradezo.blackcard;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.common.AppUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTestCase {

    @Test
    public void tabsSwitchWithTheirTitles_messagesAskAGuestToLogInFirst() throws Exception {
        // The user is registered but not logged in, so everything up to the login below runs as a
        // guest.
        registerUser("13100000001", "123456");
        MainActivity main = launch(MainActivity.class);
        // Idling the main looper for a second lets work posted during startup run before the Home
        // title is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("健康黑卡", text(main, R.id.tv_title));

        click(main, R.id.ry_news_menu);
        assertEquals("新闻", text(main, R.id.tv_title));
        // Comparing the resolved colour ints checks that the news label took the theme colour as
        // the selected tab.
        assertEquals(main.getResources().getColor(R.color.theme_color), ((TextView) main.findViewById(R.id.tv_news)).getCurrentTextColor());

        click(main, R.id.ry_message_menu);
        // For a guest the messages tab shows a prompt dialog instead of switching, which is why
        // the title still reads the news title afterwards.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(prompt.getWindow().getDecorView()).contains("您还未登录"));
        assertEquals("新闻", text(main, R.id.tv_title));
        // Confirming the prompt starts the login screen; started classes are compared by their
        // package-relative name.
        prompt.findViewById(R.id.tv_right_do).performClick();
        assertEquals(".functions.activity.LoginActivity", startedClass(main));

        click(main, R.id.ry_mine_menu);
        // A guest's mine tab has an empty title and shows the offline panel instead of the
        // logged-in view.
        assertEquals("", text(main, R.id.tv_title));
        assertTrue(main.findViewById(R.id.ly_offline).isShown());

        click(main, R.id.ry_homepage_menu);
        assertEquals("健康黑卡", text(main, R.id.tv_title));

        // After logging in, the same tab shows its own title, so the title depends on the session
        // and not only on the tab.
        login("13100000001", "123456");
        click(main, R.id.ry_mine_menu);
        assertEquals("我的", text(main, R.id.tv_title));
    }

    @Test
    public void backOnceWarns_backTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(MainActivity.class);
        // Both key-down events are sent with no clock advance between them, so the second falls
        // inside the two-second window; the first only shows a toast and leaves the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyResumeRefreshesTheQuotasTheHomeShortcutsCheck() throws Exception {
        cardUser("13100000002", "123456", "4", 1);
        // The controller is kept so the test can later pause and resume this same Main instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        // Login waits until the application's dictionary has loaded.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return BlackCardApplication.getInstance().getDictionary() != null;
            }
        });
        loginFromMain(controller, "13100000002", "123456");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // selectedCardType is the value this test watches: 1 while the card's one high-end
                // exam is still free, 0 once it has been booked.
                return AppUtils.selectedCardType == 1;
            }
        });
        click(main, R.id.ry_high_physical_examination);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ".functions.activity.ServiceAppointmentActivity".equals(startedClass(main));
            }
        });

        // The card's one 高端体检 is booked on another device; coming back to Main picks that up.
        controller.pause();
        // Logging in through the API gives a separate session, whose id and token book the exam on
        // the server while Main is paused.
        JSONObject other = post("/api/user/login", "mobile", "13100000002", "password", "123456").getJSONObject("re_info").getJSONObject("base_info");
        post("/api/cards/reservation", "user_id", other.getString("id"), "login_token", other.getString("login_token"),
                "service_id", "42", "name", "张三", "age", "40", "mobile", "13100000002",
                "reservation_time", AppUtils.currentDate(), "hospital", "4");
        // The app logs in again after the API login; the activity this login returns is destroyed
        // at once, so only the session it set remains.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login("13100000002", "123456"));
        // Resuming is what triggers the reload: the await below only passes once selectedCardType
        // drops from 1 to 0.
        controller.resume();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.selectedCardType == 0;
            }
        });
        click(main, R.id.ry_high_physical_examination);
        // With no exams left, the shortcut shows a toast instead of starting the booking screen.
        assertEquals("亲,高端体检次数已用完", ShadowToast.getTextOfLatestToast());
    }
}
