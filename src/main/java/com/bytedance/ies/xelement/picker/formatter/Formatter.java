package com.bytedance.ies.xelement.picker.formatter;

/**
 * Turns an item of a wheel into the text the wheel shows.
 */
public interface Formatter {
    String format(Object item);
}
