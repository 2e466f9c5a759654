package com.bytedance.ies.xelement.picker.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bytedance.ies.xelement.picker.adapter.WheelAdapter;
import com.bytedance.ies.xelement.picker.config.PickerConfig;

/**
 * One wheel of a picker: shows the items of its adapter, as the config's formatter writes them,
 * and scrolls them round when the config is cyclic.
 */
public class WheelView extends NumberPicker {
    /** How wide a wheel is: filling its share of the picker, or as wide as its text. */
    public enum WidthMode {
        FILL,
        WRAP
    }

    private final PickerConfig config;
    private WheelAdapter adapter;

    public WheelView(Context context, PickerConfig config) {
        super(context);
        this.config = config;
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = config.formatter != null ? config.formatter.format(item) : String.valueOf(item);
        }
        if (count == 0) {
            texts[0] = "";
        }
        // The displayed values must never be shorter than the range, so they change around it.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(config.isCyclic);
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public final int getCurrentItem() {
        return getValue();
    }

    public final Object getCurrentValue() {
        return adapter != null && adapter.getItemsCount() > 0 ? adapter.getItem(getValue()) : null;
    }
}
