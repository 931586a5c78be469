// Stand-in for WheelPicker 1.0's WheelDatePicker (com.aigestudio.wheelpicker.widget.curved, not
// served): year, month and day wheels side by side, each with its label; the day wheel follows the
// month's length. When a wheel settles, the listener gets index -1 and the date as "year-month-day"
// (unpadded, e.g. "1990-5-14"); scroll states are passed on from the wheel being turned.
package com.aigestudio.wheelpicker.widget.curved;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.aigestudio.wheelpicker.view.WheelCrossPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WheelDatePicker extends LinearLayout {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final WheelCrossPicker yearPicker;
    private final WheelCrossPicker monthPicker;
    private final WheelCrossPicker dayPicker;
    private final TextView[] labels = new TextView[3];
    private int year = 1990;
    private int month = 1;
    private int day = 1;
    private AbstractWheelPicker.OnWheelChangeListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addWheel(context, 0, "年", MIN_YEAR, MAX_YEAR);
        monthPicker = addWheel(context, 1, "月", 1, 12);
        dayPicker = addWheel(context, 2, "日", 1, 31);
        setCurrentDate(year, month, day);
    }

    private WheelCrossPicker addWheel(Context context, final int field, String label, int from, int to) {
        WheelCrossPicker picker = new WheelCrossPicker(context);
        picker.setData(numbers(from, to));
        picker.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override
            public void onWheelSelected(int index, String data) {
                int value = Integer.parseInt(data);
                if (field == 0) {
                    year = value;
                } else if (field == 1) {
                    month = value;
                } else {
                    day = value;
                }
                updateDays();
                if (listener != null) {
                    listener.onWheelSelected(-1, year + "-" + month + "-" + day);
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onWheelScrollStateChanged(state);
                }
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        labels[field] = new TextView(context);
        labels[field].setText(label);
        addView(labels[field], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return picker;
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** Gives the day wheel the days of the current month, keeping the day within them. */
    private void updateDays() {
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.min(day, days);
        dayPicker.setData(numbers(1, days));
        dayPicker.setItemIndex(day - 1);
    }

    public void setCurrentDate(int year, int month, int day) {
        this.year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        this.month = Math.max(1, Math.min(12, month));
        this.day = Math.max(1, day);
        yearPicker.setItemIndex(this.year - MIN_YEAR);
        monthPicker.setItemIndex(this.month - 1);
        updateDays();
    }

    public void setOnWheelChangeListener(AbstractWheelPicker.OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public void setItemCount(int count) {
        yearPicker.setItemCount(count);
        monthPicker.setItemCount(count);
        dayPicker.setItemCount(count);
    }

    public void setItemSpace(int space) {
        yearPicker.setItemSpace(space);
        monthPicker.setItemSpace(space);
        dayPicker.setItemSpace(space);
    }

    public void setTextColor(int color) {
        yearPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        dayPicker.setTextColor(color);
    }

    public void setCurrentTextColor(int color) {
        yearPicker.setCurrentTextColor(color);
        monthPicker.setCurrentTextColor(color);
        dayPicker.setCurrentTextColor(color);
    }

    public void setLabelColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }
}
