/*
 * Robolectric tests of the in-app web page screen and of the push service that registers the
 * logged-in mobile number as the push alias. The web tests launch WebActivity with title, url or
 * type extras, then check the shadow WebView and the dialogs it shows. The push tests register and
 * log in against the test server, run whatever service the app asked the system to start, and
 * watch its alias thread, which they find by scanning the stacks of live threads. Tests that start
 * that thread end it themselves before they return.
 */
package com.dradezo.blackcard;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradezo.blackcard.functions.activity.AccountSettingActivity;
import com.dradezo.blackcard.functions.activity.WebActivity;
import com.dradezo.blackcard.functions.service.JPushService;
import com.dradezo.blackcard.functions.utils.UserDataClearer;
import com.dradezo.blackcard.functions.utils.WebDialogUtil;
import com.dradezo.blackcard.functions.widget.BaseDialog;
import com.prirara.cube.widget.SwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebAndPushTest extends AppTestCase {

    /**
     * Wraps the Robolectric application in its shadow, which records the app's startService
     * intents so tests can read and clear them.
     */
    private static ShadowApplication app() {
        Application application = RuntimeEnvironment.getApplication();
        return shadowOf(application);
    }

    /** The service's alias loop (AliasRefreshTask), which re-sends the alias every 60 s while logged in. */
    private static Thread aliasLoop() {
        // Checks every frame of every live thread. Only a class whose simple name is
        // AliasRefreshTask matches, in any package. The first such thread found is returned.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement element : thread.getStackTrace()) {
                if (element.getClassName().endsWith(".AliasRefreshTask")) {
                    return thread;
                }
            }
        }
        // Null means no thread is running that task; pushServiceDestroyed waits for this.
        return null;
    }

    /** Runs the service the app asked the system to start, as Android would, until its loop sleeps. */
    private static ServiceController<JPushService> runStartedService() {
        // With no recorded start request this is null, and the next line throws. The assertion
        // fails if the first recorded service is a different one.
        Intent intent = app().getNextStartedService();
        assertEquals(JPushService.class.getName(), intent.getComponent().getClassName());
        // create() then startCommand(flags 0, startId 1) drives the service through the same
        // callbacks the system would.
        ServiceController<JPushService> service = Robolectric.buildService(JPushService.class, intent).create().startCommand(0, 1);
        // The loop runs on its own thread, so this polls until that thread exists and sits in a
        // timed sleep. Only then do the test's assertions run.
        await(new Callable<Boolean>() {
            public Boolean call() {
                Thread loop = aliasLoop();
                return loop != null && loop.getState() == Thread.State.TIMED_WAITING;
            }
        });
        ShadowLooper.idleMainLooper();
        return service;
    }

    /** Logs out and wakes the alias loop, which then ends, so it does not outlive the test. */
    private static void endAliasLoop() throws InterruptedException {
        UserDataClearer.clearUserData(RuntimeEnvironment.getApplication());
        // The loop must still be running here; a null result makes the next line throw.
        Thread loop = aliasLoop();
        // The interrupt cuts the 60 s sleep short. join gives up after 5000 ms without failing if
        // the thread is still alive.
        loop.interrupt();
        loop.join(5000);
    }

    @Test
    public void webPage_showsTitleAndUrl_keepsLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("title", "关于我们");
        intent.putExtra("url", "http://api.service.example/api/user/info/1");
        WebActivity web = launch(WebActivity.class, intent);
        assertEquals("关于我们", text(web, R.id.tv_title));
        WebView view = (WebView) web.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:" + server.getPort() + "/api/user/info/1", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // True means the client handled the link itself. The next line shows it was loaded in this
        // same WebView.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://www.app.example/news/3"));
        assertEquals("http://www.app.example/news/3", shadowOf(view).getLastLoadedUrl());
        WebDialogUtil.showWebDialog(web);
        // getLatestDialog is the most recent dialog shown, so this check must come right after
        // showWebDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webPageRebuiltWhileLoading_showsTheLoadingOnTheNewScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "http://api.service.example/api/user/info/1");
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // Destroys the activity and builds a new instance from the same intent while the page is
        // still loading.
        web.recreate();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog's context wraps an activity. Matching its base context to web.get() after
        // recreate shows the dialog is on the new instance, not the destroyed one.
        assertSame(web.get(), ((ContextWrapper) loading.getContext()).getBaseContext());
    }

    @Test
    public void webPageByType_asksTheServerForTheAddress_unknownTypeShowsErrorAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // With a type and no url, the page asks the server's /api/user/info for the address. That
        // endpoint answers "/api/user/info/<type>" for types 1 to 5, resolved here against the
        // test server.
        intent.putExtra("type", "3");
        WebActivity web = launch(WebActivity.class, intent);
        final WebView view = (WebView) web.findViewById(R.id.webView);
        // The address arrives asynchronously, so this waits until the WebView has loaded
        // something.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(view).getLastLoadedUrl() != null;
            }
        });
        assertEquals("http://127.0.0.1:" + server.getPort() + "/api/user/info/3", shadowOf(view).getLastLoadedUrl());

        // The same intent is reused with type "9", outside 1 to 5. The server answers the error
        // "参数错误", which the screen shows as a toast before finishing.
        intent.putExtra("type", "9");
        web = launch(WebActivity.class, intent);
        awaitToast("参数错误");
        assertTrue(web.isFinishing());
    }

    @Test
    public void loginWithPushOn_startsTheServiceThatSetsTheMobileAsAlias_retryingAfterATimeout() throws Exception {
        // alias is a static field that outlives each test. Resetting it keeps a value left by an
        // earlier test from passing the checks below.
        JPushInterface.alias = null;
        registerUser("13600000001", "secret1");
        login("13600000001", "secret1");
        // A non-zero code makes setAliasAndTags keep no alias and report that code to the
        // callback. It is set before the service runs, so the first attempt fails.
        JPushInterface.setResultCode(6002);
        try {
            runStartedService();
            assertNull(JPushInterface.alias);
        } finally {
            // Restored in finally so that the retry, and later tests, get code 0 even if an
            // assertion above fails.
            JPushInterface.setResultCode(0);
        }
        // Advancing the main looper clock 59 s leaves the retry pending. One more second (60 s in
        // all) runs it, now with code 0, so the mobile number is stored.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertNull(JPushInterface.alias);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("13600000001", JPushInterface.alias);
        endAliasLoop();
    }

    @Test
    public void pushServiceDestroyed_endsItsAliasLoop() throws Exception {
        registerUser("13600000003", "secret3");
        login("13600000003", "secret3");
        runStartedService().destroy();
        // After destroy, the loop thread must end; this polls until aliasLoop finds none.
        await(() -> aliasLoop() == null);
    }

    @Test
    public void pushOff_noServiceAtLogin() throws Exception {
        registerUser("13600000002", "secret2");
        login("13600000002", "secret2");
        // switch_message is the push switch on the account settings screen. It starts on, and one
        // click turns it off.
        final SwitchView push = (SwitchView) launch(AccountSettingActivity.class).findViewById(R.id.switch_message);
        push.performClick();
        // The switch does not close at once, so this waits for it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !push.isOpened();
            }
        });
        // Drops the start requests recorded by the first login, so the check below sees only the
        // second login's.
        app().clearStartedServices();
        login("13600000002", "secret2");
        assertNull(app().getNextStartedService());
    }
}
