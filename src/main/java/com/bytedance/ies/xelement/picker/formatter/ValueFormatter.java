package com.bytedance.ies.xelement.picker.formatter;

/**
 * Formats the value a cascade picker gives back.
 */
public interface ValueFormatter {
}
