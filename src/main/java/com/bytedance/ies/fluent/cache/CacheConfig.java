/*
 * Holds settings for one cache: an optional name, an optional filter taking a list of changes plus
 * one extra argument, and insert and update handlers that by default return the new items
 * unchanged.
 */
package com.bytedance.ies.fluent.cache;

import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@Metadata
public final class CacheConfig<V> {
    public Function2<? super List<? extends CacheChange<V>>, Object, Boolean> filter;
    public Function2<? super Integer, ? super List<? extends V>, ? extends List<? extends V>> insertHandler = InsertHandler.INSTANCE;
    public String name;
    public Function3<? super List<? extends V>, ? super Integer, ? super List<? extends V>, ? extends List<? extends V>> updateHandler = UpdateHandler.INSTANCE;
}
