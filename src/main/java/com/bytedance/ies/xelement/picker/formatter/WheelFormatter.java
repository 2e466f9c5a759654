package com.bytedance.ies.xelement.picker.formatter;

/**
 * Formats the value a date or time picker gives back.
 */
public interface WheelFormatter {
}
