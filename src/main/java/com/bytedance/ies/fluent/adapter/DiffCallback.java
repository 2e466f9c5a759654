/*
 * Two item comparisons: whether two items are the same entry, and whether their contents match.
 */
package com.bytedance.ies.fluent.adapter;

import kotlin.Metadata;

@Metadata
public interface DiffCallback<Item> {
    boolean areContentsTheSame(Item Item, Item Item2);

    boolean areItemsTheSame(Item Item, Item Item2);
}
