/*
 * A paged adapter that shows items converted by an ItemMapper from the differ's paged list.
 * getItems maps the whole current list into a ReadOnlyList and keeps it in cachedList. A data
 * observer registered in the constructor sets dirty on every adapter notification, which makes
 * getItems rebuild the list. getItemCount reads the raw paged list, so counting never triggers
 * mapping.
 */
package com.bytedance.ies.fluent.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.ItemMapper;
import com.bytedance.ies.fluent.item.AdapterConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Metadata;

@Metadata
public class MappedPagedAdapter<NewItem, Item> extends PagedAdapter<NewItem, Item> {
    /**
     * The last mapped list, reused only while dirty is false.
     */
    public ReadOnlyList<NewItem> cachedList;
    // Set on any adapter change so that the mapped list is rebuilt.
    public boolean dirty;
    public final ItemMapper<Item, NewItem> mapper;

    @Override
    public int getItemCount() {
        List list = this.differ.getCurrentList();
        if (list == null) {
            list = Collections.emptyList();
        }
        // The count uses the raw paged list, so it tracks the differ directly even when the mapped
        // cache is out of date.
        return this.positionMapper.getSpanCount(list);
    }

    @Override
    public List<NewItem> getItems() {
        ReadOnlyList<NewItem> readOnlyList = this.cachedList;
        if (readOnlyList != null && !this.dirty) {
            return readOnlyList;
        }
        // A null current list yields an empty list and leaves the cache untouched.
        androidx.paging.PagedList<Item> hVar = this.differ.getCurrentList();
        if (hVar == null) {
            List<NewItem> emptyList = Collections.emptyList();
            return emptyList;
        }
        ItemMapper<Item, NewItem> itemMapper = this.mapper;
        // Uses the list's size as the starting capacity when the list is a collection, which a
        // PagedList is, and 10 otherwise.
        Collection<NewItem> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(hVar, 10));
        // Elements are mapped in order, so mapped index i corresponds to paged-list index i.
        for (Item item : hVar) {
            arrayList.add(itemMapper.map(item));
        }
        // The mapped items are wrapped together with the source paged list, then cached for later
        // calls.
        readOnlyList = new ReadOnlyList<>((List<NewItem>) arrayList, hVar);
        this.cachedList = readOnlyList;
        return readOnlyList;
    }

    public MappedPagedAdapter(AdapterConfig<NewItem> adapterConfig, DiffCallback<Item> diffCallback, FluentList<NewItem, ?, ?> fluentList, ItemMapper<Item, NewItem> itemMapper) {
        super(adapterConfig, diffCallback, fluentList);
        this.mapper = itemMapper;
        // Every kind of notification marks the cache dirty, including single-range changes,
        // because the cached list covers the whole data set.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                MappedPagedAdapter.this.dirty = true;
            }

            @Override
            public final void onItemRangeInserted(int i, int i2) {
                MappedPagedAdapter.this.dirty = true;
            }

            @Override
            public final void onItemRangeRemoved(int i, int i2) {
                MappedPagedAdapter.this.dirty = true;
            }

            @Override
            public final void onItemRangeChanged(int i, int i2) {
                MappedPagedAdapter.this.dirty = true;
            }

            @Override
            public final void onItemRangeMoved(int i, int i2, int i3) {
                MappedPagedAdapter.this.dirty = true;
            }

            @Override
            public final void onItemRangeChanged(int i, int i2, Object obj) {
                MappedPagedAdapter.this.dirty = true;
            }
        });
    }
}
