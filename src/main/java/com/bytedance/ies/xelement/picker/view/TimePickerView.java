/*
 * Builds a row of hour, minute and second wheels, each shown or hidden by timeVisibility, and
 * reads the chosen time back onto the selected date. Each wheel's index equals its value, because
 * every adapter starts at 0.
 */
package com.bytedance.ies.xelement.picker.view;

import android.widget.LinearLayout;

import com.bytedance.ies.xelement.picker.adapter.NumericWheelAdapter;
import com.bytedance.ies.xelement.picker.config.DatePickerConfig;

import java.util.Calendar;

/**
 * Picks a time of day with a wheel for each field the config shows (hour, minute, second),
 * starting at its selected time.
 */
public class TimePickerView extends LinearLayout {
    public final DatePickerConfig config;
    public final WheelView hourWheel;
    public final WheelView minuteWheel;
    public final WheelView secondWheel;

    public TimePickerView(DatePickerConfig config) {
        super(config.context);
        this.config = config;
        setOrientation(HORIZONTAL);
        setGravity(config.gravity);
        setBackgroundColor(config.backgroundColor);
        Calendar selected = config.selectedDate != null ? config.selectedDate : Calendar.getInstance();
        // Hours come from HOUR_OF_DAY and run 0 to 23, so the 24-hour field is used; minutes and
        // seconds run 0 to 59.
        hourWheel = addWheel(config.timeVisibility[0], 23, selected.get(Calendar.HOUR_OF_DAY));
        minuteWheel = addWheel(config.timeVisibility[1], 59, selected.get(Calendar.MINUTE));
        secondWheel = addWheel(config.timeVisibility[2], 59, selected.get(Calendar.SECOND));
    }

    private WheelView addWheel(boolean visible, int max, int value) {
        WheelView wheel = new WheelView(getContext(), config);
        wheel.setAdapter(new NumericWheelAdapter(0, max));
        wheel.setCurrentItem(value);
        wheel.setVisibility(visible ? VISIBLE : GONE);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The time the wheels show, on the config's selected day. */
    public final Calendar getSelectedTime() {
        // Works on a clone so the config's selectedDate stays unchanged, and uses now when there
        // is no selected date. Only the three wheel fields are set, so the date and the
        // milliseconds stay as they were.
        Calendar time = (Calendar) (config.selectedDate != null ? config.selectedDate.clone() : Calendar.getInstance());
        time.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        time.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        time.set(Calendar.SECOND, secondWheel.getCurrentItem());
        return time;
    }
}
