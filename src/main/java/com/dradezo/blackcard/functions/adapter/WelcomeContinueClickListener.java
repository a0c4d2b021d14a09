/*
 * Continue button on the welcome pages: it turns off the welcome flag in preferences, starts
 * MainActivity and finishes the welcome activity so that Back does not return to it.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.MainActivity;

class WelcomeContinueClickListener implements View.OnClickListener {
    final WelcomeAdapter adapter;

    WelcomeContinueClickListener(WelcomeAdapter welcomeAdapter) {
        this.adapter = welcomeAdapter;
    }

    public void onClick(View view) {
        AppComponents.getInstance().getPreferences().setShowWelcome(false);
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, MainActivity.class));
        this.adapter.activity.finish();
    }
}
