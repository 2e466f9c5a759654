/*
 * Holds the data and settings of a cascade picker on top of the shared display fields.
 * CascadePickerBuilder writes data, selectedIndexes, the two formatters and the listener.
 */
package com.bytedance.ies.xelement.picker.config;

import com.bytedance.ies.xelement.network.HeaderProvider;
import com.bytedance.ies.xelement.picker.formatter.ItemFormatter;
import com.bytedance.ies.xelement.picker.formatter.ValueFormatter;

import java.util.List;

public class CascadePickerConfig extends PickerConfig {
    public HeaderProvider listener; // 事件监听器

    public List<List<String>> data; // 多级数据源

    public List<Integer> selectedIndexes; // 选中的索引

    public List<Integer> defaultIndexes; // 默认选中的索引

    public List<String> flatItems; // 多级数据源扁平化后的数据源

    public ValueFormatter valueFormatter; // 值格式化器

    public ItemFormatter itemFormatter; // 项格式化器

    public List<Boolean> enabledItems; // 项是否启用

    /**
     * A Boolean rather than a boolean, so it starts as null, separate from the inherited isCyclic
     * flag.
     */
    public Boolean isLoop; // 是否循环

    public CascadePickerConfig() {
        super();
        // layout resource id
        this.layoutId = 2131493773;
    }
}
