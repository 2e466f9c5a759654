/*
 * Per-item checks deciding whether an item may be removed or selected.
 */
package com.bytedance.ies.fluent;

@kotlin.Metadata
public interface ItemFilter<Item> {
    boolean isRemovable(Item item);

    boolean isSelectable(Item item);
}
