/*
 * Describes one cache change: an integer type code, a position, the new and old items, a count, a
 * target position and a link to a next change, so changes can be chained into a singly linked
 * sequence. Every field is public and mutable. toString turns the type code into a label and
 * prints item hash codes rather than the items themselves.
 */
package com.bytedance.ies.fluent.cache;

import java.util.ArrayList;
import java.util.List;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CacheChange<V> {
    public int count;
    public List<? extends V> items;
    public List<? extends V> oldItems;
    /**
     * Used together with count and toPosition; its exact meaning depends on the type code.
     */
    public int position;
    /**
     * Null ends the chain.
     */
    public CacheChange<V> next;
    public int toPosition;
    public int type;

    public final void setItems(List<? extends V> list) {
        this.items = list;
    }

    public final void setOldItems(List<? extends V> list) {
        this.oldItems = list;
    }

    public CacheChange(int i, int i2, List<? extends V> list, List<? extends V> list2, int i3, int i4, CacheChange<V> cacheChange) {
        this.type = i;
        this.position = i2;
        this.items = list;
        this.oldItems = list2;
        this.count = i3;
        this.toPosition = i4;
        this.next = cacheChange;
    }

    public /* synthetic */ CacheChange(int i, int i2, List list, List list2, int i3, int i4, CacheChange cacheChange, int i5, DefaultConstructorMarker marker) {
        // Mask bits fill omitted arguments: 4 gives an empty item list, 8 an empty old-item list,
        // 16 a count of 1, 32 a toPosition of -1 and 64 no next change. With mask 124, all five
        // defaults apply and only the type and position come from the caller.
        this(i, i2, (i5 & 4) != 0 ? (List<? extends V>) EmptyList.getEmpty() : list, (i5 & 8) != 0 ? (List<? extends V>) EmptyList.getEmpty() : list2, (i5 & 16) != 0 ? 1 : i3, (i5 & 32) != 0 ? -1 : i4, (i5 & 64) != 0 ? null : cacheChange);
    }

    @Override
    public String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("op: ");
        int i = this.type;
        // Codes 1 to 4 map to add, delete, refresh and update; any other code is printed as its
        // number.
        if (i != 1) {
            if (i != 2) {
                str = i != 3 ? i != 4 ? String.valueOf(i) : "update" : "refresh";
            } else {
                str = "delete";
            }
        } else {
            str = "add";
        }
        sb.append(str);
        sb.append(", pos: ");
        sb.append(this.position);
        sb.append(", toPos: ");
        sb.append(this.toPosition);
        sb.append(", items: ");
        Iterable<? extends V> iterable = this.items;
        // The list is presized to the collection's size, or to 10 when the iterable is not a
        // Collection; null items are printed as 0.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            arrayList.add(Integer.valueOf(obj != null ? obj.hashCode() : 0));
        }
        sb.append(arrayList);
        sb.append(", olds: ");
        Iterable<? extends V> iterable2 = this.oldItems;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (Object obj2 : iterable2) {
            arrayList2.add(Integer.valueOf(obj2 != null ? obj2.hashCode() : 0));
        }
        sb.append(arrayList2);
        sb.append(", count: ");
        sb.append(this.count);
        return sb.toString();
    }
}
