/*
 * Converts between Date and epoch-millisecond Long values for database columns, passing null
 * through unchanged; the convert overloads only delegate to toLong and toDate.
 */
package com.bytedance.location.sdk.data.db.converter;

import java.util.Date;

public class DateConverter {
    public static Long toLong(Date value){
        return value == null ? null : value.getTime();
    }

    public static Date toDate(Long value){
        return value == null ? null : new Date(value);
    }

    public static Long convert(Date value){
        return toLong(value);
    }

    public static Date convert(Long value){
        return toDate(value);
    }
}
