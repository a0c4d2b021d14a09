/*
 * These tests drive the health-card list, card activation and gifting, bills and invite screens
 * end to end against the local test server, using helpers inherited from AppTestCase. Each test
 * first seeds users and cards on the server and logs in. It then opens a screen, clicks and types
 * through it, and checks the result twice: once on screen and once by asking the server again
 * through cards() or post(). The two private helpers at the end read rows of the card list and
 * wait until a view becomes visible.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.InviteFiendsActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HealthCardTest extends AppTestCase {

    @Test
    public void cardListShowsMainAndSecondCards_andBindsAnActiveSecondCardAsMain() throws Exception {
        // The last argument sets how many cards the seeded user owns: two here, so the list has a
        // main row and a second row.
        cardUser("13800020001", "secret1", "3", 2);
        Activity main = next(login("13800020001", "secret1"));
        final JSONArray cards = cards();
        String second = cards.getJSONObject(1).getString("card_id");
        // The second card is activated through the API before the list opens, so its row offers
        // "绑定" (bind) rather than activation.
        postAsUser("/api/cards/activate", "card_id", second);
        final Activity list = openFromMine(main, "我的健康卡");
        // Rows are indexed from 0, and the main card comes first.
        View mainRow = row(list, 0), secondRow = row(list, 1);
        assertEquals("主卡", text(mainRow, R.id.tv_left_do));
        assertEquals("已激活", text(mainRow, R.id.tv_right_do));
        assertEquals("商务卡", text(mainRow, R.id.tv_card_style));
        assertEquals("卡号: " + cards.getJSONObject(0).getString("card_number"), text(mainRow, R.id.tv_card_mum));
        assertEquals("绑定", text(secondRow, R.id.tv_left_do));

        // On an active second card the left action binds it. The confirm dialog must be accepted
        // before the request is sent.
        secondRow.findViewById(R.id.ry_left_do).performClick();
        assertEquals("您确定将该卡绑定为主卡吗?", confirm(true));
        awaitToast("设置主卡成功");
        // After binding, the server lists the new main card first.
        assertEquals(second, cards().getJSONObject(0).getString("card_id"));
        assertTrue(AppComponents.getInstance().getPreferences().getHealthCardJson().contains("\"card_id\":\"" + second + "\""));
        // The list refreshes asynchronously, so the test polls. `cards` still holds the order from
        // before the bind, so index 1 is the card that has just become main.
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return text(row(list, 0), R.id.tv_card_mum).endsWith(cards.getJSONObject(1).getString("card_number"));
            }
        });
        // The refresh replaces the rows instead of appending to them, so the count stays at 2.
        assertEquals(2, ((PullToRefreshListView) list.findViewById(R.id.lv_user_card)).getRefreshableView().getCount());
    }

    @Test
    public void activateASecondCard_andGiftAnotherToARegisteredFriend() throws Exception {
        // The friend is registered first so that a valid gift target exists. The sender is seeded
        // with three cards.
        registerUser("13800020003", "secret1");
        cardUser("13800020002", "secret1", "3", 3);
        Activity main = next(login("13800020002", "secret1"));
        Activity list = openFromMine(main, "我的健康卡");
        // A card that is not activated offers "赠送" (gift) on the left and activation on the right.
        assertEquals("赠送", text(row(list, 1), R.id.tv_left_do));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ry_left_do).getVisibility());
        row(list, 1).findViewById(R.id.ry_right_do).performClick();
        Activity activate = next(list);
        assertEquals("激活健康卡", text(activate, R.id.tv_title));
        assertEquals(cards().getJSONObject(1).getString("card_number"), text(activate, R.id.tv_card_number));
        click(activate, R.id.tv_confirm);
        assertEquals("您确定激活该卡吗?", confirm(true));
        awaitToast("激活成功");
        assertTrue(activate.isFinishing());
        // Once activated, the server reports this card with status "3".
        assertEquals("3", cards().getJSONObject(1).getString("status"));

        // Row 2, the third card, is still not activated, so its left action opens the gift screen.
        row(list, 2).findViewById(R.id.ry_left_do).performClick();
        Activity gift = next(list);
        assertEquals("赠送健康卡", text(gift, R.id.tv_title));
        // A seven-digit number is rejected locally before any dialog or request, so the toast is
        // read at once rather than awaited.
        type(gift, R.id.et_mobile, "1380002");
        click(gift, R.id.tv_confirm);
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        // A well-formed but unregistered number passes the local check and the confirm dialog. The
        // server then refuses it, and the dialog must be gone afterwards.
        type(gift, R.id.et_mobile, "13800020099");
        click(gift, R.id.tv_confirm);
        confirm(true);
        awaitToast("该手机号未注册");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(gift, R.id.et_mobile, "13800020003");
        click(gift, R.id.tv_confirm);
        assertEquals("您确定将该卡赠送给13800020003吗?", confirm(true));
        awaitToast("赠送成功");
        // Gifting removes the card from the sender, so three cards become two.
        assertEquals(2, cards().length());
        // The test logs in as the friend directly through the API, which yields a token for
        // reading the friend's cards; the friend now holds exactly the one gifted card.
        JSONObject friend = post("/api/user/login", "mobile", "13800020003", "password", "secret1").getJSONObject("re_info").getJSONObject("base_info");
        assertEquals(1, post("/api/user/mycard", "user_id", friend.getString("id"), "login_token",
                friend.getString("login_token")).getJSONArray("re_info").length());
    }

    @Test
    public void billsListThePurchases_orShowTheEmptyState() throws Exception {
        // A user with no cards must see the empty-state view on the bills screen.
        registerUser("13800020004", "secret1");
        Activity main = next(login("13800020004", "secret1"));
        Activity bills = openFromMine(main, "我的账单");
        awaitShown(bills.findViewById(R.id.tv_no_data));

        // A second user with cards logs in, and bills is reopened from the same main activity.
        cardUser("13800020005", "secret1", "3", 2);
        login("13800020005", "secret1");
        bills = openFromMine(main, "我的账单");
        View bill = row(bills, R.id.ly_bill, 0);
        assertEquals("购卡", text(bill, R.id.tv_bill_status));
        // A card purchase appears as a negative amount dated today.
        assertEquals("-7600", text(bill, R.id.tv_bill_price));
        assertEquals("今天", text(bill, R.id.tv_bill_date));
    }

    @Test
    public void inviteShowsTheTextAndSharesTheUsersLinkToEachPlatform_orCallsService() throws Exception {
        registerUser("13800020006", "secret1");
        final Activity main = next(login("13800020006", "secret1"));
        click(main, R.id.ry_invite_friend);
        final Activity invite = next(main);
        assertTrue(invite instanceof InviteFiendsActivity);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text(invite, R.id.tv_invite_promt).contains("黑卡健康会员");
            }
        });
        // The expected share link is built from the test server's port and the logged-in user's
        // id.
        String link = "http://127.0.0.1:" + server.getPort() + "/invite/" + AppUtils.userId;
        int[] buttons = {R.id.ly_invite_weixinquan, R.id.ly_invite_weixinfriend, R.id.ly_invite_qqfriend};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ};
        for (int i = 0; i < buttons.length; i++) {
            // lastShared is cleared before each click, so each iteration checks only its own
            // share.
            ShareAction.lastShared = null;
            click(invite, buttons[i]);
            // buttons and platforms are paired by index.
            assertEquals(platforms[i], ShareAction.lastShared.platform);
            assertEquals(link, ShareAction.lastShared.targetUrl);
            assertEquals("邀请好友", ShareAction.lastShared.title);
            assertEquals(text(invite, R.id.tv_invite_promt), ShareAction.lastShared.text);
            // The success toast text begins with a space.
            assertEquals(" 分享成功", ShadowToast.getTextOfLatestToast());
        }
        // The contact entry opens the dialer with a fixed number instead of sharing.
        click(invite, R.id.ly_invite_contact);
        Intent dial = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-00000000", dial.getDataString());
    }

    // ---- helpers ----

    private static View row(Activity list, int position) {
        // Card rows are read from the card list view.
        return row(list, R.id.lv_user_card, position);
    }

    /**
     * Polls until the view is visible, because it is shown only after an asynchronous reply.
     */
    private static void awaitShown(final View view) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        });
    }
}
