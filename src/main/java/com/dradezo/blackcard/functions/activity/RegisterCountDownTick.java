/*
 * On each countdown tick, writes the remaining time into the code button's label. The time passes
 * through the seconds-of-minute and two-digit helpers, with "s" appended.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.countdown.CountDownTickListener;
import com.dradezo.blackcard.functions.utils.countdown.TimeUtils;
import com.dradezo.blackcard.functions.utils.countdown.TwoDigitFormatter;

/** 倒计时刷新回调 */
class RegisterCountDownTick implements CountDownTickListener{
	final RegisterActivity activity;
	
	RegisterCountDownTick(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		activity.tvVericate.setText(TwoDigitFormatter.formatTwoDigits(TimeUtils.toSecondsOfMinute(millisUntilFinished)) + "s");
	} 
}
