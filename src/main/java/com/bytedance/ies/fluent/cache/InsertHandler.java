/*
 * Default insert handler for CacheConfig: a two-argument Kotlin function that ignores the position
 * and returns the given item list as is. invoke unboxes the position through Number before
 * delegating.
 */
package com.bytedance.ies.fluent.cache;

import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InsertHandler extends Lambda implements Function2 {
    public static final InsertHandler INSTANCE = new InsertHandler();

    public InsertHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object position, Object items) {
        return insert(((Number) position).intValue(), (List) items);
    }

    public final List insert(int i, List list) {
        return list;
    }
}
