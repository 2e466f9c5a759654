/*
 * Builds a row of year, month and day wheels from a DatePickerConfig, each shown or hidden by
 * dateVisibility, and reads the chosen date back. The year index is an offset from minYear, the
 * month index is Calendar's zero-based month, and the day index is the day minus one. Whenever the
 * year or month wheel changes, updateDays rebuilds the day wheel so that its length follows the
 * chosen month.
 */
package com.bytedance.ies.xelement.picker.view;

import android.widget.LinearLayout;

import com.bytedance.ies.xelement.picker.adapter.NumericWheelAdapter;
import com.bytedance.ies.xelement.picker.config.DatePickerConfig;

import java.util.Calendar;

/**
 * Picks a date with a wheel for each field the config shows (year, month, day), within the
 * config's range, starting at its selected date.
 */
public class DatePickerView extends LinearLayout {
    public final DatePickerConfig config;
    public final WheelView yearWheel;
    public final WheelView monthWheel;
    public final WheelView dayWheel;
    private final int minYear;

    public DatePickerView(DatePickerConfig config) {
        super(config.context);
        this.config = config;
        setOrientation(HORIZONTAL);
        setGravity(config.gravity);
        setBackgroundColor(config.backgroundColor);
        Calendar selected = config.selectedDate != null ? config.selectedDate : Calendar.getInstance();
        minYear = config.minDate != null ? config.minDate.get(Calendar.YEAR) : 1900;
        // With no minDate or maxDate the years run from 1900 to 2100; Math.max below keeps at
        // least one year if maxDate's year is before minDate's.
        int maxYear = config.maxDate != null ? config.maxDate.get(Calendar.YEAR) : 2100;
        yearWheel = addWheel(config.dateVisibility[0]);
        yearWheel.setAdapter(new NumericWheelAdapter(minYear, Math.max(minYear, maxYear)));
        // Clamped by setCurrentItem: a selected year of 1850 with minYear 1900 gives -50 and shows
        // 1900.
        yearWheel.setCurrentItem(selected.get(Calendar.YEAR) - minYear);
        monthWheel = addWheel(config.dateVisibility[1]);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        // Calendar.MONTH is zero-based, like the wheel index: March is 2, which shows 3.
        monthWheel.setCurrentItem(selected.get(Calendar.MONTH));
        dayWheel = addWheel(config.dateVisibility[2]);
        // The day wheel needs its adapter before setCurrentItem, because setCurrentItem clamps to
        // the wheel's current range.
        updateDays();
        dayWheel.setCurrentItem(selected.get(Calendar.DAY_OF_MONTH) - 1);
        android.widget.NumberPicker.OnValueChangeListener dayUpdater = (picker, oldValue, newValue) -> updateDays();
        yearWheel.setOnValueChangedListener(dayUpdater);
        monthWheel.setOnValueChangedListener(dayUpdater);
    }

    private WheelView addWheel(boolean visible) {
        WheelView wheel = new WheelView(getContext(), config);
        wheel.setVisibility(visible ? VISIBLE : GONE);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Keeps the day wheel to the days of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(minYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        // Read before setAdapter resets the range; while there is no adapter yet, it starts at the
        // first day.
        int day = dayWheel.getAdapter() != null ? dayWheel.getCurrentItem() : 0;
        dayWheel.setAdapter(new NumericWheelAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // A day past the new month's end is clamped: day 31 (index 30), moved to February 2023,
        // becomes 28.
        dayWheel.setCurrentItem(day);
    }

    /** The date the wheels show. */
    public final Calendar getSelectedDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(minYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
        // A wheel date outside minDate or maxDate, which is possible within the end years, is
        // replaced by a copy of that bound, so the config's own Calendar is not handed out.
        if (config.minDate != null && date.before(config.minDate)) {
            date = (Calendar) config.minDate.clone();
        }
        if (config.maxDate != null && date.after(config.maxDate)) {
            date = (Calendar) config.maxDate.clone();
        }
        return date;
    }
}
