/*
 * Receives the date chosen in the test calendar's time picker and shows it as a short toast,
 * formatted by the activity's static formatDate.
 */
package com.dradezo.blackcard.functions.activity;

import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.slidecalendar.view.TimePickerView;

import java.util.Date;

/** 时间选中回调 */
class TestCanlerTimeCallback implements TimePickerView.OnTimeSelectListener {
	final TestCanlerActivity activity;
	
	TestCanlerTimeCallback(TestCanlerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTimeSelect(Date date) {
		ToastUtils.showShortToast(activity, TestCanlerActivity.formatDate(date));
	}
}
