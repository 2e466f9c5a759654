/*
 * Turns string times and a mode into a DatePickerConfig and builds a TimePickerView from it,
 * following the same steps as the date builder but on the time flags. build() derives an HH/mm/ss
 * pattern from timeVisibility and the separator, then parses the start, end and default strings.
 * It then fills any of the three Calendar fields still null: the start defaults to midnight and
 * the end to 23:59:59 on 1 January 2000, and the selection to the current moment. Setters write
 * into the config created by the constructor.
 */
package com.bytedance.ies.xelement.picker.builder;

import android.content.Context;

import com.bytedance.ies.xelement.network.HeaderProvider;
import com.bytedance.ies.xelement.picker.config.DatePickerConfig;
import com.bytedance.ies.xelement.picker.config.PickerConfig;
import com.bytedance.ies.xelement.picker.formatter.WheelFormatter;
import com.bytedance.ies.xelement.picker.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerBuilder extends PickerBuilder<TimePickerBuilder> {
    /**
     * 时间字段的分隔符
     * 用于编译和解析时间
     * 默认为<code>":"</code>
     */
    public String separator = ":";

    /**
     * 开始时间的字符串表示
     * 会在config中最终转换为Calendar实例
     */
    public String startTime;

    /**
     * 结束时间的字符串表示
     * 会在config中最终转换为Calendar实例
     */
    public String endTime;

    /**
     * 默认时间的字符串表示
     * 会在config中最终转换为Calendar实例
     */
    public String defaultTime;

    /**
     * Shares its config type with the date builder; this builder fills timeVisibility, separator,
     * listener, valueFormatter and the three Calendar fields.
     */
    public DatePickerConfig config;

    @Override
    public PickerConfig getConfig() {
        return config;
    }

    /**
     * Form the pattern based on time visibility and separator.
     * The default pattern is "HH" and "mm" joined by the separator.
     *
     * @return the SimpleDateFormat pattern string.
     */
    private String buildPattern() {
        // Hour, minute and second flags sit at indexes 0, 1 and 2. A null array, or a length other
        // than 3, gives the hour-minute pattern.
        boolean[] timeVisibility = config.timeVisibility;
        if (timeVisibility == null || timeVisibility.length != 3) {
            return "HH" + separator + "mm";
        }

        boolean hasHour = timeVisibility[0];
        boolean hasMinute = timeVisibility[1];
        boolean hasSecond = timeVisibility[2];

        StringBuilder patternBuilder = new StringBuilder();

        // Separators go only between present fields, so {true, false, true} with ':' gives
        // 'HH:ss', and {true, true, true} gives 'HH:mm:ss'.
        if (hasHour) {
            patternBuilder.append("HH");
            if (hasMinute || hasSecond) {
                patternBuilder.append(separator);
            }
        }

        if (hasMinute) {
            patternBuilder.append("mm");
            if (hasSecond) {
                patternBuilder.append(separator);
            }
        }

        if (hasSecond) {
            patternBuilder.append("ss");
        }

        return patternBuilder.toString();
    }

    public TimePickerView build() {
        config.separator = separator;
        // 构建SimpleDateFormat对象用于解析时间
        String pattern = buildPattern();
        SimpleDateFormat simpleDateFormat;
        try {
            // A separator holding a letter that SimpleDateFormat does not recognise makes this
            // throw. The fallback then rewrites each stored time string from that separator to ':'
            // and rebuilds the pattern with ':'.
            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        } catch (Exception e) {
            if (startTime != null) {
                startTime = startTime.replace(separator, ":");
            }
            if (endTime != null) {
                endTime = endTime.replace(separator, ":");
            }
            if (defaultTime != null) {
                defaultTime = defaultTime.replace(separator, ":");
            }
            separator = ":";
            pattern = buildPattern();
            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        }

        // 解析时间范围
        if (startTime != null) {
            try {
                // The pattern holds only time fields, so only the hour, minute and second of the
                // parsed value come from the string.
                Date date = simpleDateFormat.parse(startTime);
                config.minDate = Calendar.getInstance();
                config.minDate.setTime(date);
            } catch (ParseException e) {
                // 解析失败时忽略
            }
        }
        // Runs whether startTime was absent or failed to parse. Calendar months are zero-based, so
        // 0 is January.
        if (config.minDate == null) {
            config.minDate = Calendar.getInstance();
            config.minDate.set(2000, 0, 1, 0, 0, 0);
        }
        if (endTime != null) {
            try {
                Date date = simpleDateFormat.parse(endTime);
                config.maxDate = Calendar.getInstance();
                config.maxDate.setTimeInMillis(date.getTime());
            } catch (ParseException e) {
                // 解析失败时忽略
            }
        }
        // Same fallback for the upper bound: 23:59:59 on the same day as the default lower bound.
        if (config.maxDate == null) {
            config.maxDate = Calendar.getInstance();
            config.maxDate.set(2000, 0, 1, 23, 59, 59);
        }

        // 解析默认时间
        if (defaultTime != null) {
            try {
                Date date = simpleDateFormat.parse(defaultTime);
                config.selectedDate = Calendar.getInstance();
                config.selectedDate.setTime(date);
            } catch (ParseException e) {
                // 解析失败时忽略
            }
        }

        // With no default time, or one that fails to parse, the selection starts at the current
        // time.
        if (config.selectedDate == null) {
            config.selectedDate = Calendar.getInstance();
        }

        return new TimePickerView(config);
    }

    /**
     * 设置默认时间
     *
     * @param defaultTime 默认时间
     */
    public TimePickerBuilder setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
        return this;
    }

    public TimePickerBuilder setListener(HeaderProvider listener) {
        this.config.listener = listener;
        return this;
    }

    public TimePickerBuilder setTimeFormatter(WheelFormatter valueFormatter) {
        this.config.valueFormatter = valueFormatter;
        return this;
    }

    /**
     * 时间字段分隔符
     *
     * @param separator 分隔符，为null时使用<code>":"</code>
     */
    public TimePickerBuilder setSeparator(String separator) {
        if (separator == null) {
            this.separator = ":";
        } else {
            this.separator = separator;
        }
        return this;
    }
    public TimePickerBuilder(Context context) {
        this.config = new DatePickerConfig();
        this.config.context = context;
    }

    /**
     * Mode picks how many time fields show; any other value, including null, gives hour and
     * minute.
     */
    public TimePickerBuilder setMode(String mode) {
        if ("hour".equals(mode)) {
            config.timeVisibility = new boolean[]{true, false, false};
        } else if ("minute".equals(mode)) {
            config.timeVisibility = new boolean[]{true, true, false};
        } else if ("second".equals(mode)) {
            config.timeVisibility = new boolean[]{true, true, true};
        } else {
            config.timeVisibility = new boolean[]{true, true, false};
        }
        return this;
    }

    /**
     * Stored as raw strings; parsing waits for build(), which uses whatever separator is set by
     * then.
     */
    public TimePickerBuilder setRange(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        return this;
    }
}
