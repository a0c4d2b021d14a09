/*
 * The first launch goes from splash to the guide and then to main with its four tab labels; a
 * second launch of splash, with the guide already passed, starts main directly after the splash
 * delay.
 */
package com.dradezo.blackcard;

import android.app.Activity;

import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.activity.SplashActivity;
import com.dradezo.blackcard.functions.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideThenMainWithFourTabs_laterRunsGoStraightToMain() {
        Activity welcome = next(launch(SplashActivity.class));
        assertTrue(welcome instanceof WelcomeActivity);
        Activity main = next(AppStart.continueFromGuide(welcome));
        assertTrue(main instanceof MainActivity);
        List<String> texts = shownTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "新闻", "消息", "我的")));

        SplashActivity splash = launch(SplashActivity.class);
        // The 1500 ms idle covers the splash delay before it starts the next screen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(".functions.activity.MainActivity", startedClass(splash));
    }
}
