package com.dradezo.blackcard;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dradezo.blackcard.functions.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start (README): the stand-in server, then the launcher activity with
 * BlackCardApplication; prints each screen that shows. Run with `mvn -q test -Dtest=AppStart`.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        Activity screen = launch(SplashActivity.class);
        // This runs 1500 ms of main-looper time so the splash screen's delayed step can start the
        // next screen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        print(screen);
        screen = next(screen);
        print(screen);
        // next() launches the activity that the guide's tap started.
        screen = next(continueFromGuide(screen));
        // idle() gives the screen 1500 ms of wall-clock time to load before printing.
        await(idle());
        print(screen);
    }

    /** Turns to the last guide page and taps it, as a user leaves the welcome pages. */
    static Activity continueFromGuide(Activity welcome) {
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Idling lets the pager lay out the pages around the new current item.
        ShadowLooper.idleMainLooper();
        // Every laid-out page image that has a click listener is tapped, so the loop does not
        // depend on child order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View guide = pager.getChildAt(i).findViewById(R.id.img_guide);
            if (guide.hasOnClickListeners()) {
                guide.performClick();
            }
        }
        return welcome;
    }

    static java.util.concurrent.Callable<Boolean> idle() {
        // The deadline is fixed when idle() is called, not at the first check.
        final long until = System.currentTimeMillis() + 1500;
        return new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        };
    }

    static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("  shows: " + shownTexts(screen.getWindow().getDecorView()));
    }
}
