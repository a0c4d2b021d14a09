/*
 * Shows the three guide images as swipeable pages. The activity extends plain Activity, sets its
 * own layout, registers itself with ActivityStack and gives WelcomeAdapter the image ids.
 */
package com.dradezo.blackcard.functions.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.adapter.WelcomeAdapter;

/**
 * 引导页面
 */
public class WelcomeActivity extends Activity {

    /**
     * The adapter receives these ids in this order, with guide1 first.
     */
    private int guideImages[] = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        ActivityStack.getInstance().addActivity(this);
        WelcomeAdapter adapter = new WelcomeAdapter(WelcomeActivity.this, guideImages);
        viewPager.setAdapter(adapter);
    }

}
