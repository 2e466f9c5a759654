/*
 * Treats a null collection as empty, so callers skip a separate null check.
 */
package com.bytedance.apm.util;

import java.util.Collection;

public final class ListUtils2 {
    private ListUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
