/*
 * Read-only queries over a cached sequence: positional get, size, index lookup, the whole list,
 * and predicate-based search for the first match or all matches.
 */
package com.bytedance.ies.fluent.cache;

import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public interface Cache2<V> {
    V findFirst(Function1<? super V, Boolean> predicate);

    List<V> filterAll(Function1<? super V, Boolean> predicate);

    V get(int i);

    List<V> getAll();

    int indexOf(V v);

    int size();
}
