/*
 * Turns string dates and a display mode into a DatePickerConfig and builds a DatePickerView from
 * it. Setters store raw strings and flags. build() then derives a SimpleDateFormat pattern from
 * the visible fields and the separator, parses the start, end and default strings into the
 * config's Calendar fields, and creates the view. The config comes from the constructor and must
 * exist before setListener, setMode or the inherited setters run, since they write straight into
 * it.
 */
package com.bytedance.ies.xelement.picker.builder;

import android.content.Context;

import com.bytedance.ies.xelement.network.HeaderProvider;
import com.bytedance.ies.xelement.picker.config.DatePickerConfig;
import com.bytedance.ies.xelement.picker.config.PickerConfig;
import com.bytedance.ies.xelement.picker.formatter.WheelFormatter;
import com.bytedance.ies.xelement.picker.view.DatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerBuilder extends PickerBuilder<DatePickerBuilder> {
    /**
     * 日期字段的分隔符
     * 用于编译和解析日期
     * 默认为<code>"-"</code>
     */
    public String separator = "-";

    /**
     * 开始日期的字符串表示
     * 会在config中最终转换为Calendar实例
     */
    public String startDate;

    /**
     * 结束日期的字符串表示
     * 会在config中最终转换为Calendar实例
     */
    public String endDate;

    /**
     * 默认日期的字符串表示
     * 会在config中最终转换为Calendar实例
     */
    public String defaultDate;
    /**
     * Created in the constructor; the setters that touch view settings, and build(), write into
     * this one object.
     */
    public DatePickerConfig config;

    @Override
    public PickerConfig getConfig() {
        return config;
    }

    /**
     * Form the pattern based on date visibility and separator.
     * The default pattern is "yyyy", "MM" and "dd" joined by the separator.
     *
     * @return the SimpleDateFormat pattern string.
     */
    private String buildPattern() {
        // Year, month and day flags sit at indexes 0, 1 and 2. A null array, or one of any other
        // length, falls back to the full pattern.
        boolean[] dateVisibility = config.dateVisibility;
        if (dateVisibility == null || dateVisibility.length != 3) {
            return "yyyy" + separator + "MM" + separator + "dd";
        }

        boolean hasYear = dateVisibility[0];
        boolean hasMonth = dateVisibility[1];
        boolean hasDay = dateVisibility[2];

        StringBuilder patternBuilder = new StringBuilder();

        // A separator is appended only when a later field follows, so visibility {true, false,
        // true} with separator '/' gives 'yyyy/dd', and {true, true, false} gives 'yyyy/MM'.
        if (hasYear) {
            patternBuilder.append("yyyy");
            if (hasMonth || hasDay) {
                patternBuilder.append(separator);
            }
        }

        if (hasMonth) {
            patternBuilder.append("MM");
            if (hasDay) {
                patternBuilder.append(separator);
            }
        }

        if (hasDay) {
            patternBuilder.append("dd");
        }

        return patternBuilder.toString();
    }

    public DatePickerView build() {
        config.separator = separator;
        // 构建SimpleDateFormat对象用于解析日期
        String pattern = buildPattern();
        SimpleDateFormat simpleDateFormat;
        try {
            // The constructor throws IllegalArgumentException when the pattern holds an unquoted
            // letter that is not a pattern letter, which can only come from the separator here.
            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        } catch (Exception e) {
            // On failure, each stored date string has every occurrence of the separator replaced
            // by '-', and the pattern is rebuilt with '-', which holds only valid pattern
            // characters.
            if (startDate != null) {
                startDate = startDate.replace(separator, "-");
            }
            if (endDate != null) {
                endDate = endDate.replace(separator, "-");
            }
            if (defaultDate != null) {
                defaultDate = defaultDate.replace(separator, "-");
            }
            separator = "-";
            pattern = buildPattern();
            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        }

        // 解析日期范围
        if (startDate != null) {
            try {
                // parse reads from the start of the string, and SimpleDateFormat is lenient by
                // default, so '2020-13-01' rolls into January of the next year instead of failing.
                Date date = simpleDateFormat.parse(startDate);
                // Only a successful parse replaces minDate; on ParseException the field keeps its
                // previous value.
                config.minDate = Calendar.getInstance();
                config.minDate.setTime(date);
            } catch (ParseException e) {
                // 解析失败时忽略
            }
        }
        if (endDate != null) {
            try {
                Date date = simpleDateFormat.parse(endDate);
                config.maxDate = Calendar.getInstance();
                config.maxDate.setTime(date);
            } catch (ParseException e) {
                // 解析失败时忽略
            }
        }

        // 解析默认日期
        if (defaultDate != null) {
            try {
                Date date = simpleDateFormat.parse(defaultDate);
                config.selectedDate = Calendar.getInstance();
                config.selectedDate.setTime(date);
            } catch (ParseException e) {
                // 解析失败时忽略
            }
        }

        return new DatePickerView(config);
    }

    /**
     * 设置默认日期
     *
     * @param defaultDate 默认日期
     */
    public DatePickerBuilder setDefaultDate(String defaultDate) {
        this.defaultDate = defaultDate;
        return this;
    }

    public DatePickerBuilder setListener(HeaderProvider listener) {
        this.config.listener = listener;
        return this;
    }

    public DatePickerBuilder setDateFormatter(WheelFormatter valueFormatter) {
        this.config.valueFormatter = valueFormatter;
        return this;
    }

    /**
     * 日期字段分隔符
     *
     * @param separator 分隔符，为null时使用<code>"-"</code>
     */
    public DatePickerBuilder setSeparator(String separator) {
        if (separator == null) {
            this.separator = "-";
        } else {
            this.separator = separator;
        }
        return this;
    }

    public DatePickerBuilder(Context context) {
        this.config = new DatePickerConfig();
        this.config.context = context;
    }

    /**
     * Mode picks which date fields show. Any other value, including null, leaves dateVisibility
     * unchanged and instead sets all three time flags.
     */
    public DatePickerBuilder setMode(String mode) {
        if ("year".equals(mode)) {
            config.dateVisibility = new boolean[]{true, false, false}; // year
        } else if ("month".equals(mode)) {
            config.dateVisibility = new boolean[]{true, true, false}; // year-month
        } else if ("day".equals(mode)) {
            config.dateVisibility = new boolean[]{true, true, true};// year-month-day
        } else {
            config.timeVisibility = new boolean[]{true, true, true}; // hour-minute-second
        }
        return this;
    }

    /**
     * The strings are only stored here and are parsed in build() with the separator in effect
     * then, so setSeparator may come before or after this call.
     */
    public DatePickerBuilder setRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }
}
