package com.bytedance.creativex.mediaimport.repository.api;

import androidx.b.b_2;

import java.util.List;

public final class ArrayListsKt {
    public static final <T> b_2<T> arrayListOf(T... elements) {
        List list = kotlin.collections.h.i(elements);
        return new b_2<>(list);
    }

    /**
     * Adds in place and returns the same object that was passed in, so calls can be chained.
     */
    public static final <T> b_2<T> append(b_2<T> set, T t) {
        set.add(t);
        return set;
    }
}
