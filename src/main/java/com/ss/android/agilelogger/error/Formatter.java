/*
 * Declares a single method that renders a value of type T as a String.
 */
package com.ss.android.agilelogger.error;

/**
 * 数据格式化
 */
public interface Formatter<T> {
    String format(T data);
}
