package com.bytedance.ies.xelement.picker.formatter;

/**
 * Formats the label of one field (year, month, day...) of a date or time picker.
 */
public interface FieldFormatter {
}
