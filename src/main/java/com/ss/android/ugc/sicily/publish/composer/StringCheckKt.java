/*
 * Reports whether a string is non-null and has at least one character; whitespace counts, so " "
 * gives true, while null and "" both give false.
 */
package com.ss.android.ugc.sicily.publish.composer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class StringCheckKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean isNonEmpty(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 55055);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !(str == null || str.length() <= 0);
    }
}
