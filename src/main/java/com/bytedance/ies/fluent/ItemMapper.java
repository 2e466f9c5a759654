package com.bytedance.ies.fluent;

@kotlin.o
public interface ItemMapper<Item, NewItem> {
    NewItem map(Item item);

    Item unmap(NewItem newitem);
}
