/*
 * Null-tolerant hashing and equality helpers; each one first lets PatchProxy.proxy supply a
 * result.
 */
package com.ss.android.ugc.aweme.base.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;

public class ObjectUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int hashOf(Object... values) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{values}, null, changeQuickRedirect, true, 3532);
        // Combines element hashes the way Arrays.hashCode does, so argument order matters and a
        // null array hashes to 0.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Arrays.hashCode(values);
    }

    public static boolean isEqual(Object first, Object second) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, 3531);
        // The identity test comes first, so isEqual(null, null) is true, while isEqual(null, "a")
        // is false without calling equals.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : first == second || (first != null && first.equals(second));
    }
}
