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

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageTest extends AppTestCase {

    /** A registered user who bought one card of the type, with points (健康卡 "4") or through the pay notify. */
    private static void cardUser(String mobile, String type) throws Exception {
        registerUser(mobile, "123456");
        JSONObject data = post("/api/user/login", "mobile", mobile, "password", "123456").getJSONObject("data");
        String pay = post("/api/cards/buy", "user_id", data.getString("id"), "login_token", data.getString("login_token"),
                "buy_info[" + type + "]'[num']", "1", "point", "100", "pay_type", "1").getJSONObject("re_info").getString("ali_pay");
        if (!"pay_finish".equals(pay)) {
            post("/api/pay/notify", "order_id", pay.substring("order_id=".length(), pay.indexOf('&')));
        }
    }

    /** Main as the guest sees it, once the home page has its dictionary. */
    private static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.isNotEmpty(AppComponents.getInstance().getPreferences().getDictionaryJson());
            }
        });
        return main;
    }

    /** Logs in from Main: Main pauses under the login screen, which closes, and Main resumes. */
    private static void logIn(ActivityController<MainActivity> main, String mobile) {
        main.pause();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login(mobile, "123456"));
        main.resume();
    }

    /** Taps a home view and waits for the screen it opens (through check_unique or at once). */
    private static Intent tap(final Activity main, int id) {
        click(main, id);
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(main).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Taps a home view that is refused before any request; returns the toast shown. */
    private static String refused(Activity main, int id) {
        ShadowToast.reset();
        click(main, id);
        assertNull(startedClass(main));
        return ShadowToast.getTextOfLatestToast();
    }

    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".functions.activity.", "");
    }

    @Test
    public void bannersComeFromTheServer_showFromTheCacheOffline_andOpenTheirPage() {
        final MainActivity main = startMain().get();
        final LinearLayout dots = (LinearLayout) main.findViewById(R.id.indicator);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dots.getChildCount() == 3;
            }
        });
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View image = pager.getChildAt(i).findViewById(R.id.iv_ad);
                BannerBaseEntity banner = (BannerBaseEntity) image.getTag();
                image.performClick();
                Intent web = shadowOf(main).getNextStartedActivity();
                if ("健康资讯".equals(banner.getTitle())) {
                    assertEquals("WebActivity", screen(web));
                    assertEquals("http://www.app.example/news/1", web.getStringExtra("url"));
                } else if ("黑卡会员".equals(banner.getTitle())) {
                    assertNull(web);
                }
            }
        }

        String server = System.getProperty("blackcard.server");
        System.setProperty("blackcard.server", "http://127.0.0.1:1");
        try {
            MainActivity offline = launch(MainActivity.class);
            ShadowLooper.idleMainLooper();
            assertEquals(3, ((LinearLayout) offline.findViewById(R.id.indicator)).getChildCount());
        } finally {
            System.setProperty("blackcard.server", server);
        }
    }

    @Test
    public void aGuestMustLogIn_aUserWithoutCardMustActivateOne() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        assertEquals("会员升级", text(main, R.id.tv_member_update_delay_member_update));
        for (int id : new int[]{R.id.ry_invite_friend, R.id.ly_open_member, R.id.ly_member_renew, R.id.ry_pet_check}) {
            refused(main, id);
            assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未登录"));
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals("MemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));

        registerUser("13200000001", "123456");
        logIn(controller, "13200000001");
        for (int id : new int[]{R.id.ly_member_renew, R.id.ly_member_update_delay, R.id.ry_specialist_climic,
                R.id.ry_high_physical_examination, R.id.ry_expert_consultation, R.id.ry_pet_check}) {
            assertEquals("请激活您的卡", refused(main, id));
        }
        assertEquals("InviteFiendsActivity", screen(tap(main, R.id.ry_invite_friend)));
        assertEquals("MemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));
        assertEquals("OpenMemberServiceActivity", screen(tap(main, R.id.ly_open_member)));

        // Logged in on another device: the single-session check refuses and asks to log in again.
        post("/api/user/login", "mobile", "13200000001", "password", "123456");
        click(main, R.id.ly_open_member);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("系统检测到您的账号在其他设备登录");
            }
        });
        assertNull(startedClass(main));
    }

    @Test
    public void aHealthCardOpensItsOwnServices_othersNeedAnUpgrade() throws Exception {
        cardUser("13200000002", "4");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        logIn(controller, "13200000002");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.selectedCardType == 1;
            }
        });
        assertEquals("会员升级", text(main, R.id.tv_member_update_delay_member_update));
        assertEquals("再次购买", text(main, R.id.tv_rebuy_renew));
        Intent exam = tap(main, R.id.ry_high_physical_examination);
        assertEquals("ServiceAppointmentActivity", screen(exam));
        assertEquals("高端体检", exam.getStringExtra("title"));
        assertEquals("高端体检", ((DictionaryServiceEntity) exam.getSerializableExtra("data")).getMaat());
        for (int id : new int[]{R.id.ry_specialist_climic, R.id.ry_expert_consultation, R.id.ry_pet_check}) {
            assertEquals("请升级您的卡", refused(main, id));
        }
        assertEquals("MemberUpgradeActivity", screen(tap(main, R.id.ly_member_update_delay)));
        Intent renew = tap(main, R.id.ly_member_renew);
        assertEquals("MemberpRenewalActivity", screen(renew));
        assertFalse(renew.hasExtra(MemberpRenewalActivity.RENEW_EXTRA));
        assertEquals("MemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));
    }

    @Test
    public void aBlackCardIsDelayedNotUpgraded_andOpensEveryService() throws Exception {
        cardUser("13200000003", "1");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        logIn(controller, "13200000003");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.selectedOrderId == 12 && AppUtils.selectedServiceId == 1;
            }
        });
        assertEquals("会员延期", text(main, R.id.tv_member_update_delay_member_update));
        Intent delay = tap(main, R.id.ly_member_update_delay);
        assertEquals("MemberpRenewalActivity", screen(delay));
        assertTrue(delay.getBooleanExtra(MemberpRenewalActivity.DELAY_EXTRA, false));
        assertEquals("2000", delay.getStringExtra(MemberpRenewalActivity.DELAY_PRICE_EXTRA));
        assertEquals("UserMemberIntroduceActivity", screen(tap(main, R.id.ly_member_introduce)));

        String[][] services = {{"专家预约", "专家门诊"}, {"高端体检", "高端体检"}, {"专家复诊", "专家复诊"}, {"PET检查", "PET-CT检查"}};
        int[] ids = {R.id.ry_specialist_climic, R.id.ry_high_physical_examination, R.id.ry_expert_consultation, R.id.ry_pet_check};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(main, ids[i]);
            assertEquals(i == 2 ? "ExpertConsultationActivity" : "ServiceAppointmentActivity", screen(intent));
            assertEquals(services[i][0], intent.getStringExtra("title"));
            assertEquals(services[i][1], ((DictionaryServiceEntity) intent.getSerializableExtra("data")).getMaat());
        }
    }
}
