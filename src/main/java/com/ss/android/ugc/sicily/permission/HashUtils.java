/*
 * Combines the hash codes of a varargs array into one int, in the style of Arrays.hashCode but
 * mixing with XOR instead of addition. PermissionFragment uses it to derive request codes from a
 * permission list.
 */
package com.ss.android.ugc.sicily.permission;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class HashUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> int hashOf(T... values) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{values}, null, changeQuickRedirect, true, 54444);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A null array hashes to 0, while an empty array returns the starting value 1.
        if (values == null) {
            return 0;
        }
        int result = 1;
        for (T value : values) {
            int elementHash = value == null ? 0 : value.hashCode();
            // (result << 5) - result is result * 31; for the single value "a", whose hash is 97,
            // this gives 31 ^ 97 = 126, and overflow simply wraps.
            result = ((result << 5) - result) ^ elementHash;
        }
        return result;
    }
}
