/*
 * Null-safe emptiness checks: both methods give true for a null or empty collection, false
 * otherwise, and are interchangeable.
 */
package com.bytedance.im.core.internal.utils;

import java.util.Collection;

/**
 * Null-safe collection checks of the IM SDK.
 */
public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
