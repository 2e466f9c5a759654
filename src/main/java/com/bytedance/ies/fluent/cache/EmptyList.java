/*
 * Holds one shared Kotlin empty list, used by CacheChange as the default for both of its item
 * lists.
 */
package com.bytedance.ies.fluent.cache;

import java.util.List;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class EmptyList {
    public static final List<Object> EMPTY = CollectionsKt.emptyList();

    public static final List<Object> getEmpty() {
        return EMPTY;
    }
}
