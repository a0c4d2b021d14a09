package com.dradezo.blackcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.LoginActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.LoadingDialog;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import payservice.PayService;
import stubserver.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server, which each test class starts on a free
 * local port; `blackcard.server` points the app's requests at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take a free port. The property is set afterwards so the app's
        // requests go to that port.
        server = BackendServer.start(0);
        System.setProperty("blackcard.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app keeps its session and screens in statics, which outlive one test's application. */
    @After
    public void resetApp() throws Exception {
        LoadingDialog.dismiss();
        // ButterKnife ignores clicks until a posted runnable re-enables them; it may never run.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, so the target is null.
        clicks.set(null, true);
        Field components = AppComponents.class.getDeclaredField("instance");
        components.setAccessible(true);
        // Clearing the singleton keeps the next test from reusing this test's components and
        // preferences.
        components.set(null, null);
        ActivityStack.getInstance().finishAllActivities();
        // These are reset to empty strings, not null. login() calls before.equals on the token,
        // and isNotEmpty checks read them.
        AppUtils.userToken = "";
        AppUtils.userId = "";
        AppUtils.pageIndex = 0;
        AppUtils.selectedCardId = AppUtils.selectedCardType = AppUtils.selectedOrderId = AppUtils.selectedServiceId = 0;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void await(Callable<Boolean> condition) {
        // The limit is 10 s of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                // Each pass runs the main looper, then sleeps 10 ms so that work on other threads
                // can post its results.
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the steps with the app's requests pointed at a closed local port. */
    protected static void offline(Runnable steps) {
        String appServer = System.getProperty("blackcard.server");
        System.setProperty("blackcard.server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            System.setProperty("blackcard.server", appServer);
        }
    }

    /** Waits until a toast with this text shows. */
    protected static void awaitToast(final String text) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // setup() drives the activity to resumed and visible before it is returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the activity that the given one started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent. A second call returns the activity started
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String startedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Gives null when nothing was started. Like next(), this consumes the intent.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // Asserts that the view had a click listener, then runs what the click posted to the main
        // looper.
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<String>();
        // isShown also needs every ancestor to be visible, so a hidden subtree is skipped as a
        // whole.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Posts a form to the stand-in server as the app's other clients would; returns the reply. */
    protected static JSONObject post(String path, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        body.addFormDataPart("get", "");
        // Fields are name, value pairs. An odd count runs past the array end.
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + path)
                .post(body.build()).build();
        // The call blocks on the test thread and uses a new client each time.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** Registers a user with the SMS code the server sends to that phone. */
    protected static void registerUser(String mobile, String password) throws Exception {
        post("/api/user/send_sms", "mobile", mobile, "type", "1");
        // lastSmsCode gives the code the server recorded for this phone on the send_sms call
        // above.
        post("/api/user/register", "mobile", mobile, "password", password,
                "verify_code", server.lastSmsCode(mobile), "uuid", "test", "device_type", "3");
    }

    /** Logs in through the login screen and waits until the session is stored. */
    protected static LoginActivity login(String mobile, String password) {
        // The wait needs a token that is non-empty and different from this one, so a session left
        // from an earlier login does not satisfy it.
        final String before = AppUtils.userToken;
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return AppUtils.isNotEmpty(AppUtils.userToken) && !before.equals(AppUtils.userToken);
            }
        });
        return login;
    }

    /** Registers a user who buys count cards of the type, paid with the test's own pay call;
     * returns the login data (id, login_token). */
    protected static JSONObject cardUser(String mobile, String password, String type, int count) throws Exception {
        registerUser(mobile, password);
        // Logging in through the API leaves AppUtils, and so the app's session, untouched.
        JSONObject session = post("/api/user/login", "mobile", mobile, "password", password)
                .getJSONObject("re_info").getJSONObject("base_info");
        buy(session, type, count, 0);
        return session;
    }

    /** Buys count cards of the type, spending these points; what is left to pay is paid with the
     * test's own pay call. */
    protected static void buy(JSONObject session, String type, int count, int points) throws Exception {
        String order = post("/api/cards/buy", "user_id", session.getString("id"), "login_token",
                session.getString("login_token"), "buy_info[" + type + "]'[num']", String.valueOf(count),
                "point", String.valueOf(points)).getJSONObject("re_info").getString("ali_pay");
        // "pay_finish" means nothing is left to pay, so no pay call is made.
        if (!"pay_finish".equals(order)) {
            PayService.setPaid(true);
            try {
                assertTrue(new PayService().pay(order));
            } finally {
                // The paid flag is reset even when pay fails, so it does not leak into later
                // tests.
                PayService.setPaid(false);
            }
        }
    }

    /** Logs in from Main: Main pauses under the login screen, which closes, and Main resumes. */
    protected static void loginFromMain(ActivityController<?> main, String mobile, String password) {
        // Main is paused before the login screen opens. The login screen is then destroyed and
        // Main resumed, the lifecycle of returning from login.
        main.pause();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login(mobile, password));
        main.resume();
    }

    /** A post with the app's session. */
    protected static JSONObject postAsUser(String path, String... fields) throws Exception {
        // The session fields come first, read at call time, so this needs a logged-in user.
        List<String> all = new ArrayList<String>(Arrays.asList("user_id", AppUtils.userId,
                "login_token", AppUtils.userToken));
        all.addAll(Arrays.asList(fields));
        return post(path, all.toArray(new String[0]));
    }

    /** The user's cards as the server holds them, the main card first. */
    protected static JSONArray cards() throws Exception {
        return postAsUser("/api/user/mycard").getJSONArray("re_info");
    }

    /** Opens the Mine tab and taps the menu row with this label. */
    protected static Activity openFromMine(Activity main, String label) {
        click(main, R.id.ry_mine_menu);
        ArrayList<View> found = new ArrayList<View>();
        main.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The first match is used. get(0) throws if no view has the label.
        View row = found.get(0);
        // Walks up from the label to the nearest ancestor that handles clicks.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return next(main);
    }

    /** Waits until the activity has started another and launches that. */
    protected static Activity awaitNext(final Activity from) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // peek does not consume the intent, so next() can still take it.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from);
    }

    /** Waits until the activity has started another; returns its intent. */
    protected static Intent opened(final Activity from) {
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The one-element array carries the consumed intent out of the callback.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    protected static String screen(Intent intent) {
        // ".functions.activity.LoginActivity" becomes "LoginActivity".
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".functions.activity.", "");
    }

    static void awaitFinish(final Activity activity) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits until the loading is over (BaseActivity hides the content while loading). */
    static void awaitContent(final Activity activity, final int id) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(id).isShown();
            }
        });
    }

    /** Waits until the latest dialog shows with this text. */
    protected static Dialog awaitDialog(final String text) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The visibility and the text are checked on every pass, so an earlier dialog with
                // other text does not match.
                return dialog != null && dialog.isShowing()
                        && shownTexts(dialog.getWindow().getDecorView()).contains(text);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    protected static void awaitText(final View view, final int id, final String expected) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(view, id));
            }
        });
    }

    protected static void awaitText(Activity activity, int id, String expected) {
        awaitText(activity.getWindow().getDecorView(), id, expected);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    static String texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<String>();
        for (int id : ids) texts.add(text(activity, id));
        return texts.toString();
    }

    /** The non-empty texts of the visible TextViews under the view. */
    static List<String> visibleTexts(View view, List<String> texts) {
        // Only the view's own visibility is checked, not its ancestors' as in shownTexts. Texts
        // are added to the given list.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** Answers the latest confirm dialog: 确定 (right) or 取消 (left); returns its message. */
    protected static String confirm(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = text(dialog, R.id.tv_desc);
        dialog.findViewById(yes ? R.id.tv_right_do : R.id.tv_left_do).performClick();
        ShadowLooper.idleMainLooper();
        // Either button must close the dialog.
        assertFalse(dialog.isShowing());
        return message;
    }

    /** The row view the list's adapter makes for the position, once the list has loaded. */
    protected static View row(Activity activity, int listId, final int position) {
        final ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the adapter holds more than position items.
                return list.getAdapter() != null && list.getAdapter().getCount() > position;
            }
        });
        // A null convertView makes the adapter build a new row, not the one shown in the list.
        return list.getAdapter().getView(position, null, list);
    }
}
