/*
 * Set helpers built on ArraySet. The result of arrayListOf is a set, so duplicate arguments appear
 * only once. append changes the given set and returns that same set, so calls can be chained.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import androidx.collection.ArraySet;

import java.util.List;

public final class ArrayListsKt {
    public static final <T> ArraySet<T> arrayListOf(T... elements) {
        List list = kotlin.collections.ArraysKt.toList(elements);
        return new ArraySet<>(list);
    }

    public static final <T> ArraySet<T> append(ArraySet<T> set, T t) {
        set.add(t);
        return set;
    }
}
