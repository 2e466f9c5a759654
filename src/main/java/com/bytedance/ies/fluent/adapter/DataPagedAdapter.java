/*
 * Shows the differ's current paged list as is, with no mapping. The item count comes from the
 * position mapper, so it can include extra slots around the data as well as the data rows.
 */
package com.bytedance.ies.fluent.adapter;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.AdapterConfig;

import java.util.Collections;
import java.util.List;

import kotlin.Metadata;

@Metadata
public class DataPagedAdapter<Item> extends PagedAdapter<Item, Item> {
    @Override
    public List<Item> getItems() {
        List list = this.differ.getCurrentList();
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public int getItemCount() {
        // A missing list is read as empty, so the count is then only the mapper's extra slots for
        // an empty list.
        return this.positionMapper.getSpanCount(getItems());
    }

    public DataPagedAdapter(AdapterConfig<Item> adapterConfig, DiffCallback<Item> diffCallback, FluentList<Item, ?, ?> fluentList) {
        super(adapterConfig, diffCallback, fluentList);
    }
}
