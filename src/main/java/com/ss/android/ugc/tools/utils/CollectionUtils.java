/*
 * Treats a null collection the same as an empty one, so callers can test both with one call after
 * the patch proxy check.
 */
package com.ss.android.ugc.tools.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Collection;

public class CollectionUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection}, null, patchRedirect, true, 71451);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return collection == null || collection.isEmpty();
    }
}
