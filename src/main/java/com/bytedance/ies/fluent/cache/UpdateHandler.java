/*
 * Default update handler for CacheConfig: a three-argument function that takes old items, a
 * position and new items, and returns the new items while ignoring the other two. invoke unboxes
 * the position through Number before delegating.
 */
package com.bytedance.ies.fluent.cache;

import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UpdateHandler extends Lambda implements Function3 {
    public static final UpdateHandler INSTANCE = new UpdateHandler();

    public UpdateHandler() {
        super(3);
    }

    @Override
    public Object invoke(Object oldItems, Object position, Object newItems) {
        return update((List) oldItems, ((Number) position).intValue(), (List) newItems);
    }

    public final List update(List list, int i, List list2) {
        return list2;
    }
}
