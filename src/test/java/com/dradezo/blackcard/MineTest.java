/*
 * Robolectric tests of the mine tab in Main, for guests and logged-in users: the header's nickname
 * and points, the quota tiles of each card type, and the screens opened by the tiles, the header
 * and each menu row. mineTab builds Main, optionally logs in, opens the tab and returns the
 * MineFragment's view. tap and opened then report which intent a click started.
 */
package com.dradezo.blackcard;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.fragment.MineFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestCase {

    /** Main with the Mine tab open, after the home page has its dictionary; logged in when mobile is given. */
    private static View mineTab(String mobile) {
        // The controller is built here so loginFromMain can log in through this same Main
        // instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Both the Home layout and the application's dictionary must be ready; the tiles
                // are filled from the dictionary.
                return main.findViewById(R.id.ly_member) != null && com.dradezo.blackcard.app.BlackCardApplication.getInstance().getDictionary() != null;
            }
        });
        if (mobile != null) {
            loginFromMain(controller, mobile, "123456");
        }
        click(main, R.id.ry_mine_menu);
        // The tab's views are taken from the MineFragment found among Main's fragments; if none is
        // there, the test fails with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps a view of the tab and waits for the screen it opens. */
    private static Intent tap(View tab, int id) {
        // Toasts are reset first, so a toast checked after tap comes from this click alone.
        ShadowToast.reset();
        // performClick returns true only when a click listener ran, so a row or tile with no
        // listener fails here.
        assertTrue(tab.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
        return opened((MainActivity) tab.getContext());
    }

    @Test
    public void headerShowsNicknameAndPoints_tilesShowTheCardsQuotas() throws Exception {
        // cardUser returns the session whose id and token set the nickname on the server before
        // the app logs in; this user holds two cards of type "4".
        JSONObject session = cardUser("13300000001", "123456", "4", 2);
        post("/api/user/edit", "user_id", session.getString("id"), "login_token", session.getString("login_token"), "nickname", "小黑");
        View tab = mineTab("13300000001");
        assertEquals("小黑", text(tab, R.id.tv_nick_name));
        // Waiting for the second tile's count shows the quotas have loaded; the first tile's count
        // is 0, so tapping that tile shows a toast.
        awaitText(tab, R.id.tv_surplus2, "1");
        assertEquals("1积分", text(tab, R.id.tv_points));
        assertEquals("专家门诊", text(tab, R.id.tv_tab1));
        assertEquals("高端体检", text(tab, R.id.tv_tab2));
        assertEquals("0", text(tab, R.id.tv_surplus1));

        Intent exam = tap(tab, R.id.ly_tab2);
        assertEquals("ServiceAppointmentActivity", screen(exam));
        assertEquals("高端体检", exam.getStringExtra("title"));
        tab.findViewById(R.id.ly_tab1).performClick();
        ShadowLooper.idleMainLooper();
        // A tile with a zero quota starts no activity and shows the used-up toast instead.
        assertNull(shadowOf((MainActivity) tab.getContext()).getNextStartedActivity());
        assertEquals("亲,专家门诊次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals("PersonalInfoActivity", screen(tap(tab, R.id.ry_user_info)));
    }

    @Test
    public void eachTileOfABlackCardBooksItsOwnService() throws Exception {
        cardUser("13300000002", "123456", "1", 1);
        View tab = mineTab("13300000002");
        awaitText(tab, R.id.tv_surplus3, "12");
        // Each pair is the title extra and the service name (maat) expected in the data extra. The
        // third tile, index 2, opens ExpertConsultationActivity instead of the appointment screen.
        String[][] services = {{"专家预约", "专家门诊"}, {"高端体检", "高端体检"}, {"专家复诊", "专家复诊"}, {"PET检查", "PET-CT检查"}};
        int[] tiles = {R.id.ly_tab1, R.id.ly_tab2, R.id.ly_tab3, R.id.ly_tab4};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = tap(tab, tiles[i]);
            assertEquals(i == 2 ? "ExpertConsultationActivity" : "ServiceAppointmentActivity", screen(intent));
            assertEquals(services[i][0], intent.getStringExtra("title"));
            assertEquals(services[i][1], ((DictionaryServiceEntity) intent.getSerializableExtra("data")).getMaat());
        }
    }

    @Test
    public void aGuestSeesTheLoginSettingAndFeedbackPanel() {
        View tab = mineTab(null);
        assertTrue(tab.findViewById(R.id.ly_offline).isShown());
        // A guest sees the offline panel and not the logged-in one, and its head, settings and
        // feedback rows each open their own screen.
        assertTrue(!tab.findViewById(R.id.ly_inline).isShown());
        assertEquals("LoginActivity", screen(tap(tab, R.id.ry_offline_head)));
        assertEquals("AccountSettingActivity", screen(tap(tab, R.id.ly_offline_setting)));
        assertEquals("UserFeedBackActivity", screen(tap(tab, R.id.ly_offline_feedback)));
    }

    @Test
    public void eachMenuRowOpensItsScreen() throws Exception {
        registerUser("13300000003", "123456");
        View tab = mineTab("13300000003");
        awaitText(tab, R.id.tv_nick_name, "设置昵称");
        ViewGroup menu = (ViewGroup) tab.findViewById(R.id.ly_menu);
        String[][] expected = {{"我的健康卡", "UserHealthCardListActivity"}, {"我的预约", "UserReserveListActivity"},
                {"我的账单", "UserBillListActivity"}, {"帮助中心", "WebActivity"}, {"我的积分", "UserPointsActivity"},
                {"积分说明", "WebActivity"}, {"账户设置", "AccountSettingActivity"}, {"黑卡客服", null},
                {"意见反馈", "UserFeedBackActivity"}};
        // The nine rows come in this order. The customer service row dials a number instead of
        // opening a screen. The help row (3) and the points rules row (5) open WebActivity on info
        // URLs ending in 4 and 5.
        assertEquals(9, menu.getChildCount());
        for (int i = 0; i < 9; i++) {
            View row = menu.getChildAt(i);
            assertEquals(expected[i][0], text(row, R.id.tv_menu_title));
            row.performClick();
            Intent intent = opened((MainActivity) tab.getContext());
            if (expected[i][1] == null) {
                assertEquals(Intent.ACTION_DIAL, intent.getAction());
                assertEquals("tel:000-00000000", intent.getDataString());
            } else {
                assertEquals(expected[i][1], screen(intent));
            }
            if (i == 3 || i == 5) {
                assertEquals("http://api.service.example/api/user/info/" + (i == 3 ? 4 : 5), intent.getStringExtra("url"));
            }
        }
    }
}
