package com.bytedance.ies.fluent.adapter;

import com.bytedance.ies.fluent.item.ExtendedFluentAdapter;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DuplicateItemLocator<Item> extends ExtraItemHelper {
    public final Map<Item, Item> pairedItems;

    public DuplicateItemLocator(Map<Item, Item> pairedItems) {
        this.pairedItems = pairedItems;
    }

    /**
     * Returns -6 for items that are keys of pairedItems. Returns -5 for an item equal to the
     * previous one or to the previous one's paired value, but only past the first item and with a
     * loadMoreProvider set. The adapter position is mapped to a list index by getSpanGroup.
     * Everything else, including out-of-range positions, goes to the superclass.
     */
    @Override
    public Integer getSpanAt(List<?> list, int position) {
        int index = getSpanGroup(position);
        Object item = index >= 0 && index < list.size() ? list.get(index) : null;
        if (item != null && pairedItems.containsKey(item)) {
            return -6;
        }
        // Assumes the provider is an ExtendedFluentAdapter; any other provider makes this cast throw
        // for non-null, unpaired items.
        if (item != null && ((ExtendedFluentAdapter<?>) getProvider()).loadMoreProvider != null && index > 0) {
            int previousPosition = index - 1;
            Object previous = previousPosition < list.size() ? list.get(previousPosition) : null;
            // the item repeats the previous one, or is the item paired with it
            if (Objects.equals(previous, item) || previous != null && Objects.equals(pairedItems.get(previous), item)) {
                return -5;
            }
        }
        return super.getSpanAt(list, position);
    }
}
