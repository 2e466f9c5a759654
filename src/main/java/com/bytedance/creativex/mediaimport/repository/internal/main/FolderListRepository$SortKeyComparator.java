/*
 * Compares elements by the Comparable that keySelector returns.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

// Orders items by descending key.
public final class FolderListRepository$SortKeyComparator<T> implements Comparator<T> {
    public final Function1 keySelector;

    @Override
    public final int compare(T t, T t2) {
        // The arguments are swapped to get descending order. Keys 5 and 9 give compareValues(9, 5)
        // > 0, so the item with 9 sorts first; a null key sorts after non-null keys.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) this.keySelector.invoke(t2), (Comparable) this.keySelector.invoke(t));
    }

    public FolderListRepository$SortKeyComparator(Function1 keySelector) {
        this.keySelector = keySelector;
    }
}
