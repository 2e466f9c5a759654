/*
 * Null-safe emptiness checks for collections and arrays. isEmpty and isNotEmpty first pass their
 * argument to PatchProxy.proxy and return its result when isSupported is set; otherwise they test
 * the collection themselves. isArrayEmpty has no such step.
 */
package com.ss.android.ugc.aweme.base.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Collection;

public final class CollectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> boolean isEmpty(Collection<T> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, null, changeQuickRedirect, true, 3522);
        // Null counts as empty here, so isEmpty(null) is true.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : collection == null || collection.isEmpty();
    }

    public static <T> boolean isNotEmpty(Collection<T> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, null, changeQuickRedirect, true, 3523);
        // Uses size() > 0 rather than isEmpty(), yet on this path it is still the exact inverse of
        // isEmpty: isNotEmpty(null) is false and a one-element list gives true.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : collection != null && collection.size() > 0;
    }

    /**
     * A null array counts as empty.
     */
    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
