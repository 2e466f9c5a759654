/*
 * Exposes the inclusive integer range minValue to maxValue as wheel items, where item i is
 * minValue plus i.
 */
package com.bytedance.ies.xelement.picker.adapter;

public class NumericWheelAdapter implements WheelAdapter {
    public int minValue;
    public int maxValue;

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        return getItemValue(index);
    }

    public Integer getItemValue(int index) {
        // Out-of-range indexes return 0. For min 5 and max 7 the count is 3, so index 3 gives 0.
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
