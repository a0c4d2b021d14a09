/*
 * These tests cover the home screen (MainActivity) and decide which service entries each kind of
 * user may open. startMain builds the activity for a guest and waits until the dictionary has been
 * cached. The helpers tap and refused click an entry and report either the screen it started or
 * the toast shown in its place. The tests move from a guest, to a logged-in user without a card,
 * to users seeded with card kind "4" and card kind "1". For each they check the label of the
 * upgrade/delay entry, the target screens and the intent extras. A banner test covers banners both
 * from the server and from the offline cache.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.activity.MemberpRenewalActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.BannerBaseEntity;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageTest extends AppTestCase {

    /** Main as the guest sees it, once the home page has its dictionary. */
    private static ActivityController<MainActivity> startMain() {
        // setup() carries the activity through create, start and resume, so its first requests are
        // already under way.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The dictionary arrives asynchronously, and the service entries and their extras are
        // filled from it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.isNotEmpty(AppComponents.getInstance().getPreferences().getDictionaryJson());
            }
        });
        return main;
    }

    /** Taps a home view and waits for the screen it opens (through check_unique or at once). */
    private static Intent tap(Activity main, int id) {
        // opened() waits because some entries start their screen only after a check_unique
        // request.
        click(main, id);
        return opened(main);
    }

    /** Taps a home view that is refused before any request; returns the toast shown. */
    private static String refused(Activity main, int id) {
        // Toasts are reset so that the value returned belongs to this click. For a guest the
        // refusal is a dialog instead, and the returned text may be null.
        ShadowToast.reset();
        click(main, id);
        assertNull(startedClass(main));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bannersComeFromTheServer_showFromTheCacheOffline_andOpenTheirPage() {
        final MainActivity main = startMain().get();
        final LinearLayout dots = (LinearLayout) main.findViewById(R.id.indicator);
        // Three banners from the server produce three indicator dots.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dots.getChildCount() == 3;
            }
        });
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            // Idling the looper lets the pager lay out the children for the new page. Each image
            // carries its BannerBaseEntity as its tag.
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View image = pager.getChildAt(i).findViewById(R.id.iv_ad);
                BannerBaseEntity banner = (BannerBaseEntity) image.getTag();
                image.performClick();
                Intent web = shadowOf(main).getNextStartedActivity();
                // The news banner opens WebActivity with its URL, and the "黑卡会员" banner opens
                // nothing. Banners with other titles are not checked.
                if ("健康资讯".equals(banner.getTitle())) {
                    assertEquals("WebActivity", screen(web));
                    assertEquals("http://www.app.example/news/1", web.getStringExtra("url"));
                } else if ("黑卡会员".equals(banner.getTitle())) {
                    assertNull(web);
                }
            }
        }

        // Offline, a fresh MainActivity still shows the three cached banners.
        offline(() -> {
            MainActivity offline = launch(MainActivity.class);
            ShadowLooper.idleMainLooper();
            assertEquals(3, ((LinearLayout) offline.findViewById(R.id.indicator)).getChildCount());
            // A cached payload without a banner list shows no banners.
            AppComponents.getInstance().getPreferences().saveBannerJson("{\"re_st\":\"success\"}");
            MainActivity noList = launch(MainActivity.class);
            assertEquals(0, ((LinearLayout) noList.findViewById(R.id.indicator)).getChildCount());
        });
    }

    @Test
    public void aGuestMustLogIn_aUserWithoutCardMustActivateOne() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // Guests and users without a card both see "会员升级" (upgrade).
        assertEquals("会员升级", text(main, R.id.tv_member_update_delay_member_update));
        // For a guest each of these four entries is refused with a "not logged in" dialog. The
        // dialog is dismissed before the next tap.
        for (int id : new int[]{R.id.ry_invite_friend, R.id.ly_open_member, R.id.ly_member_renew, R.id.ry_pet_check}) {
            refused(main, id);
            assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录"));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The member introduction is open to guests.
        assertEquals("MemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));

        registerUser("13200000001", "123456");
        loginFromMain(controller, "13200000001", "123456");
        // Once logged in but without a card, these six entries are refused with "please activate
        // your card".
        for (int id : new int[]{R.id.ly_member_renew, R.id.ly_member_update_delay, R.id.ry_specialist_climic,
                R.id.ry_high_physical_examination, R.id.ry_expert_consultation, R.id.ry_pet_check}) {
            assertEquals("请激活您的卡", refused(main, id));
        }
        assertEquals("InviteFiendsActivity", screen(tap(main, R.id.ry_invite_friend)));
        assertEquals("MemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));
        assertEquals("OpenMemberServiceActivity", screen(tap(main, R.id.ly_open_member)));

        // Logged in on another device: the single-session check refuses and asks to log in again.
        post("/api/user/login", "mobile", "13200000001", "password", "123456");
        // The earlier API login replaced this device's session, so the check_unique reply shows
        // the re-login dialog and no screen starts.
        click(main, R.id.ly_open_member);
        awaitDialog("系统检测到您的账号在其他设备登录");
        assertNull(startedClass(main));
    }

    @Test
    public void aHealthCardOpensItsOwnServices_othersNeedAnUpgrade() throws Exception {
        cardUser("13200000002", "123456", "4", 1);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        loginFromMain(controller, "13200000002", "123456");
        // The selected card kind is set asynchronously after login, so the test waits for it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.selectedCardType == 1;
            }
        });
        assertEquals("会员升级", text(main, R.id.tv_member_update_delay_member_update));
        // Of the four services, this card opens only the high-end exam. The entry passes a title
        // and the dictionary entry whose maat matches.
        Intent exam = tap(main, R.id.ry_high_physical_examination);
        assertEquals("ServiceAppointmentActivity", screen(exam));
        assertEquals("高端体检", exam.getStringExtra("title"));
        assertEquals("高端体检", ((DictionaryServiceEntity) exam.getSerializableExtra("data")).getMaat());
        for (int id : new int[]{R.id.ry_specialist_climic, R.id.ry_expert_consultation, R.id.ry_pet_check}) {
            // The other three services ask the user to upgrade the card.
            assertEquals("请升级您的卡", refused(main, id));
        }
        assertEquals("MemberUpgradeActivity", screen(tap(main, R.id.ly_member_update_delay)));
        assertEquals("MemberpRenewalActivity", screen(tap(main, R.id.ly_member_renew)));
        assertEquals("MemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));
    }

    @Test
    public void aBlackCardIsDelayedNotUpgraded_andOpensEveryService() throws Exception {
        cardUser("13200000003", "123456", "1", 1);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        loginFromMain(controller, "13200000003", "123456");
        // The test waits until the selected order and service ids from the seeded card have been
        // stored.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.selectedOrderId == 12 && AppUtils.selectedServiceId == 1;
            }
        });
        // For this card the entry reads "会员延期" (delay) and opens the renewal screen in delay mode
        // with price "2000".
        assertEquals("会员延期", text(main, R.id.tv_member_update_delay_member_update));
        Intent delay = tap(main, R.id.ly_member_update_delay);
        assertEquals("MemberpRenewalActivity", screen(delay));
        assertTrue(delay.getBooleanExtra(MemberpRenewalActivity.DELAY_EXTRA, false));
        assertEquals("2000", delay.getStringExtra(MemberpRenewalActivity.DELAY_PRICE_EXTRA));
        // Card holders get UserMemberIntroduceActivity instead of MemberIntroduceActivity.
        assertEquals("UserMemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));

        // Each pair holds the expected title and the maat of the dictionary entry, matched by
        // index to ids.
        String[][] services = {{"专家预约", "专家门诊"}, {"高端体检", "高端体检"}, {"专家复诊", "专家复诊"}, {"PET检查", "PET-CT检查"}};
        int[] ids = {R.id.ry_specialist_climic, R.id.ry_high_physical_examination, R.id.ry_expert_consultation, R.id.ry_pet_check};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(main, ids[i]);
            // Only index 2, the follow-up consultation, opens ExpertConsultationActivity.
            assertEquals(i == 2 ? "ExpertConsultationActivity" : "ServiceAppointmentActivity", screen(intent));
            assertEquals(services[i][0], intent.getStringExtra("title"));
            assertEquals(services[i][1], ((DictionaryServiceEntity) intent.getSerializableExtra("data")).getMaat());
        }
    }
}
