package com.dradezo.blackcard.functions.utils;

import android.app.Activity;

import com.prirara.cube.widget.slidecalendar.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * calendar 时间选择器
 */
public class TimePickerHelper {


    private TimePickerView pickerView;

    private TimePickerView.OnTimeSelectListener listener;

    /**
     * Stored, like the options, so a picker created later by createPicker picks up the value.
     */
    private int selectedIndex;

    private String[] options;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (pickerView != null)
            pickerView.setSelectedIndex(selectedIndex);
    }

    /**
     * 设置监听器
     */
    public void setListener(TimePickerView.OnTimeSelectListener listener) {
        this.listener = listener;
    }


    /**
     * 展示未来的日期
     */
    public void createPicker(Activity activity) {
        // Builds a new picker on every call; show() displays it.
        pickerView = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The range runs from this year to next year, so the earliest date offered is January 1 of
        // this year.
        pickerView.setRange(year, year + 1);
        pickerView.setTime(new Date());//设置选择当前日期
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setSelectedIndex(selectedIndex);
        pickerView.setOptions(options);
        pickerView.setOnTimeSelectListener(listener);
    }

    /**
     * 显示已创建的选择器
     */
    public void show() {
        if (pickerView != null)
            pickerView.show();
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (pickerView != null)
            pickerView.dismiss();
    }

    /**
     * Options apply immediately once a picker exists; createPicker applies them to the picker it builds.
     */
    public void setOptions(String[] options) {
        this.options = options;
        if (pickerView != null)
            pickerView.setOptions(options);
    }
}
