/*
 * Two-way conversion between Item and NewItem; unmap reverses map.
 */
package com.bytedance.ies.fluent;

@kotlin.Metadata
public interface ItemMapper<Item, NewItem> {
    NewItem map(Item item);

    Item unmap(NewItem newitem);
}
