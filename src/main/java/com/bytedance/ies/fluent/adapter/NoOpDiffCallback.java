/*
 * A diff callback that reports every pair of items as different in both identity and contents, so
 * a comparison never finds a match.
 */
package com.bytedance.ies.fluent.adapter;

import kotlin.Metadata;

@Metadata
public final class NoOpDiffCallback<Item> implements DiffCallback<Item> {
    @Override
    public final boolean areItemsTheSame(Item item, Item item2) {
        return false;
    }

    @Override
    public final boolean areContentsTheSame(Item item, Item item2) {
        return false;
    }
}
