/*
 * Gives a read-only view of a MutableCache in which the keys of hiddenCounts can occur more than
 * once in the origin. size subtracts one entry per key, and getAll and filterAll keep only a key's
 * first occurrence. get and indexOf shift positions by half the hidden occurrences they pass. With
 * an empty map every call goes straight to the origin.
 */
package com.bytedance.ies.fluent.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExcludingCache<Item> implements Cache2<Item> {
  public final MutableCache<Item> origin;
  public final Map<Item, Integer> hiddenCounts;

  public ExcludingCache(MutableCache<Item> origin, Map<Item, Integer> hiddenCounts) {
    this.origin = origin;
    this.hiddenCounts = hiddenCounts;
  }

  @Override
  public int size() {
    // Subtracts one per key whatever its Integer value, e.g. 6 origin entries and two keys give 4.
    return origin.size() - hiddenCounts.size();
  }

  @Override
  public List<Item> getAll() {
    if (hiddenCounts.isEmpty()) {
      return origin.getAll();
    }
    Set<Item> seenHidden = new LinkedHashSet<>();
    List<Item> all = new ArrayList<>();
    for (Item item : origin.getAll()) {
      if (hiddenCounts.containsKey(item)) {
        if (!seenHidden.contains(item)) {
          seenHidden.add(item);
          all.add(item);
        }
      } else {
        all.add(item);
      }
    }
    return all;
  }

  @Override
  public Item findFirst(Function1<? super Item, Boolean> predicate) {
    return origin.findFirst(predicate);
  }

  @Override
  public Item get(int position) {
    if (hiddenCounts.isEmpty()) {
      return origin.get(position);
    }
    List<Item> originAll = origin.getAll();
    int originPosition = position;
    // Every second hidden entry met at or before the current origin position pushes that position
    // one further. Example: origin [a,a,b] with a hidden and position 1: i=0 counts 1, i=1 counts
    // 2 and moves to 2, returning b.
    for (int i = 0, hiddenSeen = 0; i <= originPosition; i++) {
      if (hiddenCounts.containsKey(originAll.get(i))) {
        if ((++hiddenSeen % 2) == 0) {
          originPosition++;
        }
      }
    }
    return origin.get(originPosition);
  }

  @Override
  public int indexOf(Item item) {
    if (hiddenCounts.isEmpty()) {
      return origin.indexOf(item);
    }
    int hiddenSeen = 0;
    int originIndex = 0;
    for (Item elem: origin.getAll()) {
      // originIndex is post-incremented, so originIndex - 1 below is the current element's index.
      if (originIndex++ < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      if (Intrinsics.areEqual(item, elem)) {
        // Subtracts half the hidden entries seen before the match: in origin [a,a,b] with a
        // hidden, b at 2 maps to 2 - 1 = 1.
        return (originIndex - 1) - (hiddenSeen >> 1);
      }
      if (hiddenCounts.containsKey(elem)) {
        hiddenSeen++;
      }
    }
    return -1;
  }

  @Override
  public List<Item> filterAll(Function1<? super Item, Boolean> predicate) {
    if (hiddenCounts.isEmpty()) {
      return origin.filterAll(predicate);
    }
    Set<Item> seenHidden = new LinkedHashSet<>();
    Iterable<Item> all = origin.getAll();
    Collection filtered = new ArrayList();


    boolean flag;
    for (Object element : all) {
      if (hiddenCounts.containsKey(element)) {
        if (!seenHidden.contains(element)) {
          seenHidden.add((Item) element);
          // Later occurrences of a hidden key are dropped without calling the predicate.
          flag = predicate.invoke((Item) element);
        } else {
          flag = false;
        }
      } else {
        flag = predicate.invoke((Item) element);
      }
      if (flag) {
        filtered.add(element);
      }
    }

    return (List<Item>) filtered;

  }
}
