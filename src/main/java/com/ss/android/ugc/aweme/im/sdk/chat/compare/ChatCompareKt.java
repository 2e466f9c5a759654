/*
 * Compares an optional integer with a threshold using strict less-than, so isBelowThreshold(5, 10)
 * is true, isBelowThreshold(10, 10) is false and isBelowThreshold(null, 10) is true.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.compare;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ChatCompareKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    // A missing value counts as below the threshold.
    public static final boolean isBelowThreshold(Integer num, int i) {
        // When the patch proxy reports a supported handler, its result is returned in place of the
        // local check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num, new Integer(i)}, null, changeQuickRedirect, true, 12398);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return num == null || num.intValue() < i;
    }
}
