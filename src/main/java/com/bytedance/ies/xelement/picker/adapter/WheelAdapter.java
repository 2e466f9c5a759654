package com.bytedance.ies.xelement.picker.adapter;

/**
 * The items of one wheel of a picker.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
