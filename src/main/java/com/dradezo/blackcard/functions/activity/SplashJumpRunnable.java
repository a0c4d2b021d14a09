/*
 * Leaves the splash screen by starting the main activity, logging an analytics event, finishing,
 * and replacing the default transition with a fade.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;

import com.dradezo.blackcard.R;
import com.umeng.analytics.MobclickAgent;

/** 转跳回调 */
class SplashJumpRunnable implements Runnable {
	
	final SplashActivity activity;
	         
	SplashJumpRunnable(SplashActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.startActivity(new Intent(activity.activity, MainActivity.class));
    	MobclickAgent.onEvent(activity.activity, "MainActivity");
	    activity.finish();
		// Runs after finish() so the fade applies to the splash screen's exit.
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
