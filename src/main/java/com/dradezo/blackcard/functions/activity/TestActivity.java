/*
 * Shows the progress indicator and finishes itself from initTitle, then starts a background thread
 * that sleeps for one second.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.R;

public class TestActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        showProgress();
        finish();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep runs off the calling thread, so it does not block the UI; an
                    // interruption only prints the stack trace.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void initView() {

    }
}
