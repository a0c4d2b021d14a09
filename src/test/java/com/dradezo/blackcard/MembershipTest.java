/*
 * Robolectric tests of the membership screens reached from Home: the card benefit introduction for
 * guests and members, and buying, upgrading, buying again and delaying a card. Most tests create a
 * user with a card on the test server, log in through the app, and open a screen with
 * openFromHome. They then check its texts and toasts, plus the cards and points the server reports
 * afterwards. PayService.setPaid decides whether a payment succeeds. Every test that sets it to
 * true resets it in a finally block, so a failure cannot leave later tests paying.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.BuyMemberServiceActivity;
import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.activity.MemberIntroduceActivity;
import com.dradezo.blackcard.functions.activity.MemberUpgradeActivity;
import com.dradezo.blackcard.functions.activity.MemberpRenewalActivity;
import com.dradezo.blackcard.functions.activity.OpenMemberServiceActivity;
import com.dradezo.blackcard.functions.activity.UserMemberIntroduceActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import payservice.PayService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MembershipTest extends AppTestCase {

    @Test
    public void guestSeesTheBenefitsOfEachCardTab() {
        // A guest gets the generic introduction class; a member tapping the same shortcut gets
        // UserMemberIntroduceActivity instead.
        Activity intro = openFromHome(launch(MainActivity.class), R.id.ly_member_introduce);
        assertTrue(intro instanceof MemberIntroduceActivity);
        // Prices load asynchronously, so after each card tab switch the test waits for the price
        // text instead of reading it at once.
        awaitText(intro, R.id.tv_price, "3800");
        assertShows(intro, "上海市华山医院", "专家门诊：每年3次");
        click(intro, R.id.img_goldencard);
        awaitText(intro, R.id.tv_price, "9800");
        click(intro, R.id.img_blcakcard);
        awaitText(intro, R.id.tv_price, "29800");
        assertShows(intro, "PET-CT检查：每年1次");
    }

    @Test
    public void memberSeesTheBenefitsOfOwnCard_andCanOpenTheOtherCards() throws Exception {
        // A member with a type "3" card lands on their own card's page, which shows that card's
        // price, name and points.
        Activity intro = openFromHome(member("13800010002", "3"), R.id.ly_member_introduce);
        assertTrue(intro instanceof UserMemberIntroduceActivity);
        awaitText(intro, R.id.tv_price, "3800");
        assertEquals("健康商务卡会员", text(intro, R.id.tv_card_type));
        assertEquals("38", text(intro, R.id.tv_points));
        click(intro, R.id.tv_right);
        assertEquals(".functions.activity.MemberIntroduceActivity", startedClass(intro));
    }

    @Test
    public void buyHealthCardWithPoints_opensTheCardList() throws Exception {
        // One card of type "2"; the buy screen then reports a balance of 98 points for this user.
        cardUser("13800010003", "secret1", "2", 1);
        // next(login(...)) yields the screen the login starts, here Main.
        Activity main = next(login("13800010003", "secret1"));
        Activity open = openFromHome(main, R.id.ly_open_member);
        assertTrue(open instanceof OpenMemberServiceActivity);
        click(open, R.id.tv_join_us);
        final Activity buy = next(open);
        awaitText(buy, R.id.tv_integral, "帐号共98积分");
        ViewGroup rows = (ViewGroup) buy.findViewById(R.id.ly_member_service);
        // There is one row per card type plus a final total row: index 3 is the 98-per-year health
        // card and index 4 holds the total.
        assertEquals(5, rows.getChildCount());
        assertShows(buy, "黑卡", "29800/年", "健康卡", "98/年", "总额");
        rows.getChildAt(3).findViewById(R.id.ry_choose).performClick();
        assertEquals("98.00", text(rows.getChildAt(4), R.id.tv_total_price));
        buy.findViewById(R.id.ly_user_agreement).performClick();
        // Entering 98 points covers the whole 98.00 total; the toast checked is the purchase one
        // rather than the payment one.
        type(buy, R.id.et_integral, "98");
        click(buy, R.id.tv_buy);
        awaitToast("购买成功");
        assertEquals(".functions.activity.UserHealthCardListActivity", startedClass(buy));
        assertTrue(buy.isFinishing());
        // The bought card is the second in the list (index 1), of type "4", and the balance falls
        // from 98 to 0.
        assertEquals("4", cards().getJSONObject(1).getString("type"));
        assertEquals("0", points());
    }

    @Test
    public void buyChecksAgreementChoiceAndPoints_thenPaysOrShowsTheCancel() throws Exception {
        registerUser("13800010004", "secret1");
        login("13800010004", "secret1");
        // Without the cached card types no row can be chosen.
        BuyMemberServiceActivity bare = launch(BuyMemberServiceActivity.class);
        bare.findViewById(R.id.ly_user_agreement).performClick();
        click(bare, R.id.tv_buy);
        assertEquals("请选择要购买的服务", ShadowToast.getTextOfLatestToast());
        // Launching Main caches the dictionary that the next buy screen reads its rows from.
        launch(MainActivity.class);
        awaitDictionary();
        final BuyMemberServiceActivity buy = launch(BuyMemberServiceActivity.class);
        ViewGroup rows = (ViewGroup) buy.findViewById(R.id.ly_member_service);
        // The agreement check comes before the choice check: with nothing ticked, the agreement
        // toast is shown even though no row is chosen.
        click(buy, R.id.tv_buy);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        buy.findViewById(R.id.tv_user_argeement).performClick();
        assertEquals(".functions.activity.WebActivity", startedClass(buy));
        buy.findViewById(R.id.ly_user_agreement).performClick();
        click(buy, R.id.tv_buy);
        assertEquals("请选择要购买的服务", ShadowToast.getTextOfLatestToast());
        View business = rows.getChildAt(2);
        // Three taps on add leave the count at 2; after one drop the total is 3800.00, the price
        // of one business card.
        business.findViewById(R.id.ry_add).performClick();
        business.findViewById(R.id.ry_add).performClick();
        business.findViewById(R.id.ry_add).performClick();
        assertEquals("2", text(business, R.id.tv_choose_num));
        business.findViewById(R.id.ry_drop).performClick();
        assertEquals("3800.00", text(rows.getChildAt(4), R.id.tv_total_price));
        // A points value of 500 is refused with a toast and nothing is bought.
        type(buy, R.id.et_integral, "500");
        click(buy, R.id.tv_buy);
        assertEquals("积分输入错误", ShadowToast.getTextOfLatestToast());

        // The next tap reaches payment; with PayService unpaid it reports a cancel and the screen
        // stays open.
        click(buy, R.id.tv_buy);
        awaitToast("取消支付!");
        assertFalse(buy.isFinishing());
        PayService.setPaid(true);
        try {
            click(buy, R.id.tv_buy);
            awaitToast("支付成功!");
        } finally {
            PayService.setPaid(false);
        }
        assertEquals(".functions.activity.UserHealthCardListActivity", startedClass(buy));
        // The paid card becomes the first, main card with type "3", and the balance afterwards is
        // 38.
        assertEquals("3", mainCard().getString("type"));
        assertEquals("38", points());
    }

    @Test
    public void upgradeListsHigherCards_confirmsAndPays_thenSavesTheNewCard() throws Exception {
        final Activity upgrade = openFromHome(member("13800010005", "3"), R.id.ly_member_update_delay);
        assertTrue(upgrade instanceof MemberUpgradeActivity);
        // Each higher card is offered at the difference from the current 3800 card: 29800 − 3800 =
        // 26000.00 and 9800 − 3800 = 6000.00.
        assertShows(upgrade, "升级为黑卡", "26000.00元", "升级为金卡", "6000.00元");
        ViewGroup options = (ViewGroup) upgrade.findViewById(R.id.ly_upgrade);
        // The option at index 1 is chosen; after payment the cached health card has type "2".
        options.getChildAt(1).performClick();
        upgrade.findViewById(R.id.ly_user_agreement).performClick();
        PayService.setPaid(true);
        try {
            click(upgrade, R.id.tv_upgrade_immediately);
            Dialog confirm = ShadowDialog.getLatestDialog();
            // Payment only starts after the confirm dialog, which states the card's expiry as a
            // year/month/day date.
            assertTrue(text(confirm, R.id.tv_desc).matches("该卡有效期至\\d{4}/\\d{2}/\\d{2},请确认是否继续升级"));
            confirm.findViewById(R.id.tv_right_do).performClick();
            awaitToast("支付成功!");
        } finally {
            PayService.setPaid(false);
        }
        awaitFinish(upgrade);
        // The upgraded card is read back from the cached preferences, not from the server.
        assertTrue(AppComponents.getInstance().getPreferences().getHealthCardJson().contains("\"type\":\"2\""));
    }

    @Test
    public void upgradeRefusesWithoutCardOrWhenNothingIsHigher() throws Exception {
        registerUser("13800010006", "secret1");
        Activity main = next(login("13800010006", "secret1"));
        // Without any card the Home shortcut only shows a toast; the upgrade screen launched
        // directly finishes at once with its own toast.
        click(main, R.id.ly_member_update_delay);
        assertEquals("请激活您的卡", ShadowToast.getTextOfLatestToast());
        assertTrue(launch(MemberUpgradeActivity.class).isFinishing());
        assertEquals("请激活主卡", ShadowToast.getTextOfLatestToast());

        // A type "1" card has nothing higher to upgrade to, so the upgrade screen finishes with
        // the no-upgrade-needed toast.
        cardUser("13800010007", "secret1", "1", 1);
        login("13800010007", "secret1");
        assertTrue(launch(MemberUpgradeActivity.class).isFinishing());
        assertEquals("您当前无须升级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyAgainRenewsTheCardThroughPay_andOpensTheCardList() throws Exception {
        Activity main = member("13800010008", "3");
        // The period is saved first so the test can check that buying again raised it; periods are
        // compared as numbers.
        String period = mainCard().getString("period");
        // For a type "3" card, the renew shortcut is labelled as buying again rather than as a
        // delay.
        assertEquals("再次购买", text(main, R.id.tv_rebuy_renew));
        Activity renew = openFromHome(main, R.id.ly_member_renew);
        assertTrue(renew instanceof MemberpRenewalActivity);
        assertShows(renew, "再次购买", "商务卡", "3800元", "立即购买");
        renew.findViewById(R.id.ly_user_agreement).performClick();
        PayService.setPaid(true);
        try {
            click(renew, R.id.tv_enewal_immediately);
            awaitToast("支付成功!");
        } finally {
            PayService.setPaid(false);
        }
        assertEquals(".functions.activity.UserHealthCardListActivity", startedClass(renew));
        assertTrue(Long.parseLong(mainCard().getString("period")) > Long.parseLong(period));
    }

    @Test
    public void blackCardDelaysHalfAYearAfterConfirm_butNotLongAfterExpiry() throws Exception {
        Activity main = member("13800010009", "1");
        String period = mainCard().getString("period");
        // For a type "1" card, the upgrade/delay shortcut is labelled as a delay and opens the
        // delay screen.
        assertEquals("会员延期", text(main, R.id.tv_member_update_delay_member_update));
        Activity delay = openFromHome(main, R.id.ly_member_update_delay);
        assertShows(delay, "会员延期", "VIP黑卡", "2000元", "立即延期");
        delay.findViewById(R.id.ly_user_agreement).performClick();
        click(delay, R.id.tv_enewal_immediately);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm, R.id.tv_desc).matches("该卡延期至\\d{4}年\\d{2}月\\d{2}日,请确认是否继续延期"));
        // The left button closes the confirm without paying; only the right button, tapped later
        // with PayService paid, moves the period.
        confirm.findViewById(R.id.tv_left_do).performClick();
        assertFalse(confirm.isShowing());
        PayService.setPaid(true);
        try {
            click(delay, R.id.tv_enewal_immediately);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_do).performClick();
            awaitToast("支付成功!");
        } finally {
            PayService.setPaid(false);
        }
        assertTrue(Long.parseLong(mainCard().getString("period")) > Long.parseLong(period));

        // A card whose period ended more than six months ago (as cached) is refused.
        String card = AppComponents.getInstance().getPreferences().getHealthCardJson();
        AppComponents.getInstance().getPreferences().saveDefaultCard(
                card.replaceAll("\"period\":\"\\d+\"", "\"period\":\"1500000000\""));
        click(main, R.id.ly_member_update_delay);
        assertEquals("该卡已失效，不支持延期", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Registers a user who holds one paid card of the type, logs in through the app; returns Main. */
    private static Activity member(String mobile, String cardType) throws Exception {
        cardUser(mobile, "secret1", cardType, 1);
        Activity main = next(login(mobile, "secret1"));
        // Waiting for the dictionary gives the Home shortcuts the card types before the caller
        // taps them.
        awaitDictionary();
        return main;
    }

    private static JSONObject mainCard() throws Exception {
        // The first card returned by cards() is taken as the user's main card.
        return cards().getJSONObject(0);
    }

    private static String points() throws Exception {
        // The balance is the server's re_info field, read as a string so it compares directly with
        // texts such as "38".
        return postAsUser("/api/user/get_point").getString("re_info");
    }

    /**
     * Waits until the cached dictionary JSON is non-empty, then idles the main looper so that UI
     * updates posted after loading have run.
     */
    private static void awaitDictionary() {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppComponents.getInstance().getPreferences().getDictionaryJson().length() > 0;
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /** Taps a Home shortcut and returns the screen it opens (after the session check, if any). */
    static Activity openFromHome(Activity main, int shortcut) {
        awaitDictionary();
        click(main, shortcut);
        // Returns the screen the tap started, once it is running.
        return awaitNext(main);
    }

    private static void assertShows(Activity activity, String... texts) {
        // All texts shown under the decor view are joined into one string, and each expected text
        // must be a substring of it. The failure message includes that whole string.
        String shown = shownTexts(activity.getWindow().getDecorView()).toString();
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }
}
