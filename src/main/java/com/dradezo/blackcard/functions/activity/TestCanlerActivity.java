/*
 * Shows a year-month-day TimePickerView as soon as the activity is created. The picker starts at
 * the current date and allows no wrap-around scrolling. The user can dismiss it, and a selection
 * goes to TestCanlerTimeCallback, which receives this activity.
 */
package com.dradezo.blackcard.functions.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dradezo.blackcard.R;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.slidecalendar.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TestCanlerActivity extends Activity {
	TimePickerView picker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		picker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		Calendar calendar = Calendar.getInstance();
		// With current year Y, the selectable range is Y to Y+1.
		picker.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
		picker.setTime(new Date());
		picker.setCyclic(false);
		picker.setCancelable(true);
		
		picker.setOnTimeSelectListener(new TestCanlerTimeCallback(this));
		
		picker.show();
	}
	
	public static String formatDate(Date date) {
		// A new SimpleDateFormat is built on each call because instances are not thread-safe; it
		// formats with the default locale and time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return simpleDateFormat.format(date);
	}
}
