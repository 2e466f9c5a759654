/*
 * Returns each input string as it is, while both constructors ignore the pattern and only store
 * the creation time in date.
 */
package com.ss.android.agilelogger.formatter;

import com.ss.android.agilelogger.error.Formatter;

import java.util.Date;

/**
 * 默认时间格式参数是 MM-dd HH:mm:ss，但未被使用，数据原样返回
 */
public class DateFormatter implements Formatter<String> {

    public Date date;

    public DateFormatter() {
        this("MM-dd HH:mm:ss");
    }

    public DateFormatter(String pattern) {
        date = new Date();
    }

    @Override
    public String format(String data) {
        return data;
    }
}
