package com.bytedance.ies.xelement.picker.builder;

import com.bytedance.ies.xelement.picker.config.PickerConfig;
import com.bytedance.ies.xelement.picker.formatter.Formatter;

/**
 * Self-typed base class, so the shared setters chain and return the concrete builder. Each setter
 * writes straight into the subclass's config.
 */
public abstract class PickerBuilder<T extends PickerBuilder> {
    /**
     * Must return a non-null config before any setter runs. Subclasses create it in their
     * constructors.
     */
    public abstract  PickerConfig getConfig();

    public T setCenterTextColor(int centerTextColor) {
        getConfig().centerTextColor = centerTextColor;
        // Unchecked cast; it holds only when T is the subclass itself.
        return (T) this;
    }

    public T setSelectedTextColor(int selectedTextColor) {
        getConfig().selectedTextColor = selectedTextColor;
        return (T) this;
    }

    public T setDividerColor(int dividerColor) {
        getConfig().dividerColor = dividerColor;
        return (T) this;
    }

    public T setTextSize(int textSize) {
        getConfig().textSize = textSize;
        return (T) this;
    }

    public T setFormatter(Formatter formatter) {
        getConfig().formatter = formatter;
        return (T) this;
    }

    public T setTitle(String title) {
        getConfig().title = title;
        return (T) this;
    }
}
