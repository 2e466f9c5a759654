package com.bytedance.ies.xelement.pickview.adapter;

/**
 * The items a picker wheel shows.
 */
public interface WheelDataSource {
    int getItemsCount();

    Object getItem(int index);
}
