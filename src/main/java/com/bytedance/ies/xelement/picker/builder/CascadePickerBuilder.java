/*
 * Collects the settings of a cascade picker into one CascadePickerConfig and passes it to
 * CascadePickerView on build. The constructor creates the config and stores the context. Each
 * setter writes one field and returns the builder so calls chain, and the shared setters from
 * PickerBuilder reach the same object through getConfig. List arguments are copied before they are
 * stored.
 */
package com.bytedance.ies.xelement.picker.builder;

import android.content.Context;

import com.bytedance.ies.xelement.network.HeaderProvider;
import com.bytedance.ies.xelement.picker.config.CascadePickerConfig;
import com.bytedance.ies.xelement.picker.config.PickerConfig;
import com.bytedance.ies.xelement.picker.formatter.ItemFormatter;
import com.bytedance.ies.xelement.picker.formatter.ValueFormatter;
import com.bytedance.ies.xelement.picker.view.CascadePickerView;

import java.util.ArrayList;
import java.util.List;

public class CascadePickerBuilder extends PickerBuilder<CascadePickerBuilder> {
    public CascadePickerConfig config;
    public CascadePickerBuilder(Context context) {
        this.config = new CascadePickerConfig();
        this.config.context = context;
    }

    public CascadePickerBuilder setListener(HeaderProvider listener) {
        this.config.listener = listener;
        return this;
    }

    @Override
    public PickerConfig getConfig() {
        return this.config;
    }

    public CascadePickerView build() {
        return new CascadePickerView(config);
    }

    /**
     * 设置值格式化器
     *
     * @param valueFormatter 值格式化器，可以为 null
     * @return Builder 实例，用于链式调用
     */
    public CascadePickerBuilder setValueFormatter(ValueFormatter valueFormatter) {
        this.config.valueFormatter = valueFormatter;
        return this;
    }

    /**
     * 设置项格式化器
     *
     * @param itemFormatter 项格式化器，可以为 null
     * @return Builder 实例，用于链式调用
     */
    public CascadePickerBuilder setItemFormatter(ItemFormatter itemFormatter) {
        this.config.itemFormatter = itemFormatter;
        return this;
    }

    /**
     * Null clears the selection; otherwise the list is copied, so later changes to the caller's
     * list do not reach the config.
     */
    public CascadePickerBuilder setSelectedIndexes(List<Integer> indexes) {
        if (indexes == null) {
            this.config.selectedIndexes = null;
        } else {
            this.config.selectedIndexes = new ArrayList<>(indexes);
        }
        return this;
    }

    /**
     * The copy is shallow: the outer list is new, but each inner row list is still the caller's
     * object.
     */
    public CascadePickerBuilder setData(List<List<String>> list) {
        if (list == null) {
            this.config.data = null;
        } else {
            this.config.data = new ArrayList<>(list);
        }
        return this;
    }
}
