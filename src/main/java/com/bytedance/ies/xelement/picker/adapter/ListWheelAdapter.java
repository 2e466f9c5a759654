/*
 * Exposes a list of strings as wheel items, with each position equal to its list index.
 */
package com.bytedance.ies.xelement.picker.adapter;

import java.util.List;

public class ListWheelAdapter implements WheelAdapter {
    public List<String> items;
    public ListWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return getItemText(index);
    }

    public String getItemText(int index) {
        // An index outside the list yields an empty string rather than an exception.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }
}
