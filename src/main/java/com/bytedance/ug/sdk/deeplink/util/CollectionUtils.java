/*
 * Collection checks that treat a null collection the same as one with no elements.
 */
package com.bytedance.ug.sdk.deeplink.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
