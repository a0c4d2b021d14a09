/*
 * Runnable that sets the main screen's title view to the app_name string; it updates a view, so it
 * has to run on the UI thread.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.R;

class MainTitleRunnable implements Runnable {

    private final MainActivity activity;

    MainTitleRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tvTitle.setText(activity.getResources().getString(R.string.app_name));
    }
}
