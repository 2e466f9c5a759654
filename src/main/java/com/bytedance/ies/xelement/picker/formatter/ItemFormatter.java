package com.bytedance.ies.xelement.picker.formatter;

/**
 * Formats the items of a cascade picker.
 */
public interface ItemFormatter {
}
