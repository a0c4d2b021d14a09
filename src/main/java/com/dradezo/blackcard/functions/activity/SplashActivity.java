/*
 * Splash screen that either goes straight to WelcomeActivity or waits 1.5 seconds and then
 * decides. After the wait it reads the welcome preference again and either opens WelcomeActivity
 * or runs SplashJumpRunnable. The immediate path also logs an analytics event and applies the
 * push-left transition.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.os.Handler;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initFlags() {
        useSuperContent = true;
    }

    @Override
    protected void initView() {
        if (AppComponents.getInstance().getPreferences().needShowWelcome()) {
            AppComponents.getInstance().getPreferences().setShowWelcome(true);
            // The splash is finished before the next screen starts, so it does not stay on the
            // back stack.
            finish();
            startActivity(new Intent(activity, WelcomeActivity.class));
            MobclickAgent.onEvent(activity, "WelcomeActivity");
            ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
        } else {
            // A Handler created without arguments uses the calling thread's Looper, so the
            // runnable runs on that thread after 1500 ms. The preference is read again at that
            // point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppComponents.getInstance().getPreferences().needShowWelcome()) {
                        finish();
                        startActivity(new Intent(activity, WelcomeActivity.class));
                    } else {
                        // run() is called directly, so the jump happens inside this delayed
                        // callback rather than being posted again.
                        new SplashJumpRunnable(SplashActivity.this).run();
                    }
                }
            }, 1500);
        }
    }
}
