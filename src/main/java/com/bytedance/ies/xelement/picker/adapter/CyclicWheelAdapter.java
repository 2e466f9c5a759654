/*
 * Maps wheel positions to integers that wrap around a period, for ranges that may cross the period
 * boundary, such as hours past midnight.
 */
package com.bytedance.ies.xelement.picker.adapter;

public class CyclicWheelAdapter implements WheelAdapter {
    public int period;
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
        if (index >= 0 && index < getItemsCount()) {
            return (minValue + index) % period;
        }
        return 0;
    }

    public CyclicWheelAdapter(int minValue, int maxValue, int period) {
        if (period == 0) {
            throw new IllegalArgumentException("period can not be zero");
        }
        this.period = period;
        this.minValue = minValue;
        // A max not above min is taken as wrapped. For example, min 22, max 2 and period 24 give
        // max 26, five items, and values 22, 23, 0, 1, 2.
        if (maxValue > minValue) {
            this.maxValue = maxValue;
        } else {
            this.maxValue = maxValue + period;
        }
    }
}
