package com.prirara.cube.widget.slidecalendar.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog: show opens a DatePicker limited to the year range and to dates at least
 * selectedIndex days after today; 确定 hands the picked date to the OnTimeSelectListener.
 */
public class TimePickerView {

    private final Activity activity;
    private final Type type;
    private AlertDialog dialog;
    private OnTimeSelectListener listener;
    private int startYear;
    private int endYear;
    private Date time = new Date();
    private boolean cyclic;
    private boolean cancelable = true;
    private int selectedIndex;
    private String[] options;

    public TimePickerView(Activity activity, Type type) {
        this.activity = activity;
        this.type = type;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        startYear = year;
        // The default range is the current year and the next.
        endYear = year + 1;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /** Kept for the wheel-style picker API; the DatePicker used here does not wrap around. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Number of days after today before the first date that can be picked. */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** Stored only; the DatePicker has no option column to show them in. */
    public void setOptions(String[] options) {
        this.options = options;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(activity);
        Calendar calendar = Calendar.getInstance();
        // The latest date is the last second of endYear.
        calendar.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        calendar.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar earliest = Calendar.getInstance();
        // selectedIndex 0 allows today; 2 allows the day after tomorrow at the earliest.
        earliest.add(Calendar.DAY_OF_MONTH, selectedIndex);
        earliest.set(Calendar.HOUR_OF_DAY, 0);
        earliest.set(Calendar.MINUTE, 0);
        earliest.set(Calendar.SECOND, 0);
        // The earliest date is the later of 1 January of startYear and today plus selectedIndex
        // days.
        if (earliest.after(calendar))
            calendar = earliest;
        datePicker.setMinDate(calendar.getTimeInMillis());
        // The first date shown is the given time, moved up to the earliest date allowed.
        if (time.getTime() > calendar.getTimeInMillis())
            calendar.setTime(time);
        // DatePicker months are 0-based, like Calendar.MONTH.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog = new AlertDialog.Builder(activity)
                .setView(datePicker)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        // clear() drops the time of day, so the Date handed on is midnight of the
                        // picked day in the default time zone.
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (listener != null)
                            listener.onTimeSelect(picked.getTime());
                        dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        // Calling this before show, or twice, does nothing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /** Whether time a is after time b, both as "yyyy-MM-dd HH:mm". */
    public static boolean isLaterThan(String a, String b) throws ParseException {
        // A new SimpleDateFormat is built per call because instances are not thread-safe. Equal
        // times give false, and an unparsable string throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.parse(a).after(format.parse(b));
    }

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
