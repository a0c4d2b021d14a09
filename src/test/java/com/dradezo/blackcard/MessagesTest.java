/*
 * Robolectric tests of the messages tab in Main: the welcome message a new user gets, the count in
 * the title, paging by pull-up, recovery after a failed page load, switching users and what the
 * tab shows after logout. The list is a PullToRefreshListView whose rows are awaited and pulled
 * with the helpers in NewsTest.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dradezo.blackcard.functions.activity.AccountSettingActivity;
import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.activity.MessageDetailActivity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends AppTestCase {

    @Test
    public void messagesTab_welcomeMessage_countInTitle_nextPageEmpty_detail() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Main is launched before the user exists; the tab loads messages for whatever session is
        // current when it is opened.
        registerUser("13700000001", "secret1");
        login("13700000001", "secret1");
        click(main, R.id.ry_message_menu);
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_message);
        ListView rows = list.getRefreshableView();
        // A new user has exactly one message, the welcome, and the title shows that count.
        NewsTest.awaitRows(rows, 1);
        assertEquals("消息(1)", text(main, R.id.tv_title));
        // A short idle lets the first row lay out its views before its date is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The welcome row is dated today in the yyyy-MM-dd form the row and the detail screen
        // show.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(shownTexts(rows.getChildAt(0)).toString(), shownTexts(rows.getChildAt(0)).contains(today));

        // The next page is empty, so pulling up shows a toast, adds no row and leaves the list in
        // pull-down-only mode.
        NewsTest.pullUp(list);
        awaitToast("没有消息了");
        assertEquals(1, rows.getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH, list.getMode());

        rows.getChildAt(0).performClick();
        Activity detail = next(main);
        assertTrue(detail instanceof MessageDetailActivity);
        assertEquals(today, text(detail, R.id.tv_news_date));
        assertTrue(text(detail, R.id.tv_news_desc).startsWith("欢迎加入黑卡健康会员"));
    }

    @Test
    public void aFailedPullUpIsAskedAgain_andAnotherUserSeesOnlyTheirOwnMessages() throws Exception {
        // Ten bookings give this black-card user at least a full first page of messages; the size
        // of page 2 is read from the server to know the final row count.
        AppointmentTest.loginWithBlackCard("13700000003");
        for (int i = 0; i < 10; i++) AppointmentTest.booking("11", "1", "1", "1");
        int secondPage = postAsUser("/api/user/push_msg", "page", "2").getJSONArray("re_info").length();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ry_message_menu);
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_message);
        ListView rows = list.getRefreshableView();
        NewsTest.awaitRows(rows, 10);

        // With the network off, the pull-up fails and only a toast appears. The later online
        // pull-up must still append page 2, so the failed page is asked for again rather than
        // skipped.
        offline(() -> {
            ShadowToast.reset();
            NewsTest.pullUp(list);
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        NewsTest.pullUp(list);
        NewsTest.awaitRows(rows, 10 + secondPage);

        // After that pull-up another user logs in; the tab shows only their welcome message.
        click(main, R.id.ry_homepage_menu);
        registerUser("13700000004", "secret4");
        login("13700000004", "secret4");
        click(main, R.id.ry_message_menu);
        NewsTest.awaitRows(rows, 1);
    }

    @Test
    public void afterLogout_pullDownEndsAndShowsTheOfflineLinkThatOpensLogin() throws Exception {
        MainActivity main = launch(MainActivity.class);
        registerUser("13700000002", "secret2");
        login("13700000002", "secret2");
        click(main, R.id.ry_message_menu);
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_message);
        NewsTest.awaitRows(list.getRefreshableView(), 1);

        // Logging out through account settings takes effect while the messages tab stays open.
        AccountSettingActivity settings = launch(AccountSettingActivity.class);
        click(settings, R.id.tv_quit_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_do).performClick();
        // A pull-down after logout ends at once: no refreshing text stays, the offline link
        // appears and the title reverts to the app name.
        NewsTest.drag(list, 20, 400);
        View offline = main.findViewById(R.id.tv_off_line);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertFalse(shownTexts(list).contains("正在刷新..."));
        assertEquals(main.getString(R.string.app_name), text(main, R.id.tv_title));
        click(main, R.id.tv_off_line);
        assertEquals(".functions.activity.LoginActivity", startedClass(main));
    }
}
