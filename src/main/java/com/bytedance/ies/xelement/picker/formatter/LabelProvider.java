package com.bytedance.ies.xelement.picker.formatter;

/**
 * Gives the label shown beside a wheel.
 */
public interface LabelProvider {
}
