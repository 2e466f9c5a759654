/*
 * Holds the state of both the date picker and the time picker: the Calendar bounds and selection
 * that the builders parse, the separator, and three-flag arrays that say which date and time
 * fields show.
 */
package com.bytedance.ies.xelement.picker.config;

import com.bytedance.ies.xelement.network.HeaderProvider;
import com.bytedance.ies.xelement.picker.formatter.FieldFormatter;
import com.bytedance.ies.xelement.picker.formatter.WheelFormatter;

import java.util.Calendar;

public class DatePickerConfig extends PickerConfig {
    public WheelFormatter valueFormatter;
    public FieldFormatter labelFormatter;
    public Calendar selectedDate;
    /**
     * The date builder leaves this null when no start is given or the start fails to parse; the
     * time builder fills it with a fallback instead.
     */
    public Calendar minDate;
    public Calendar maxDate;
    public boolean isLoopEnabled;
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public int selectedHour;
    public int selectedMinute;
    public int selectedSecond;
    public HeaderProvider listener;
    public String separator;
    public boolean[] dateVisibility = {true, true, true}; // yyyy-MM-dd
    public boolean[] timeVisibility = {true, true, false}; // HH:mm

    public DatePickerConfig() {
        super();
        // layout resource id
        this.layoutId = 2131493774;
    }
}
