/*
 * Interceptor that flattens a page into outer items, each followed by its run of child items, and
 * records that grouping in two maps supplied by the caller. Items right after an outer item that
 * the grouper's isRemovable accepts count as its children; the first item is always outer. parents
 * maps each child to its outer item and positions maps an outer item to its child count. Cached
 * loads pass through unchanged.
 */
package com.bytedance.ies.fluent.b;

import com.bytedance.ies.fluent.ItemFilter;
import com.bytedance.ies.fluent.c.LoadType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Metadata;

@Metadata
public final class ChainProcessor<Item, Response> implements Interceptor<Item, Response> {
    public final ItemFilter<Item> grouper;
    public final Map<Item, Item> parents;
    public final Map<Item, Integer> positions;

    public ChainProcessor(ItemFilter<Item> itemFilter, Map<Item, Integer> map, Map<Item, Item> map2) {
        this.grouper = itemFilter;
        this.positions = map;
        this.parents = map2;
    }

    @Override // com.bytedance.ies.fluent.b.Interceptor
    public List<Item> intercept(Interceptor.Chain<Item, Response> chain) {
        List<Item> items = chain.getItems();
        if (items == null) {
            // Returning without proceed means later interceptors do not run for a null page.
            return null;
        }
        if (chain.isFromCache()) {
            return chain.proceed(items);
        }
        // Only a refresh clears the maps; other load types keep the entries from earlier pages and
        // overwrite any repeated keys.
        if (chain.getLoadType() == LoadType.REFRESH) {
            this.positions.clear();
            this.parents.clear();
        }
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int size = items.size();
        while (i < size) {
            Item item = items.get(i);
            int i2 = i + 1;
            arrayList.add(item);
            int i3 = i2;
            // Collect the run of following children that belong to this item.
            while (i3 < size) {
                Item item2 = items.get(i3);
                if (this.grouper.isRemovable(item2)) {
                    arrayList.add(item2);
                    this.parents.put(item2, item);
                    i3++;
                } else {
                    break;
                }
            }
            // Example: for [A, b1, b2, C] with only b1 and b2 removable, A's run ends at index 3,
            // so positions gets A with a count of 2. C has a count of 0 and gets an entry only if
            // isSelectable accepts it.
            int i4 = i3 - i2;
            if (!this.grouper.isSelectable(item)) {
                if (i4 > 0) {
                    this.positions.put(item, Integer.valueOf(i4));
                }
            } else {
                arrayList.add(item);
                this.positions.put(item, Integer.valueOf(i4));
            }
            i = i3;
        }
        return chain.proceed(arrayList);
    }
}
