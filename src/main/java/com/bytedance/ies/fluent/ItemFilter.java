package com.bytedance.ies.fluent;

@kotlin.o
public interface ItemFilter<Item> {
    boolean isRemovable(Item item);

    boolean isSelectable(Item item);
}
