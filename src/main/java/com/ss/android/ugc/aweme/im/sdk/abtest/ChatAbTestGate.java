/*
 * Turns one cached int group into two checks: isAllowed accepts groups 1 and 2, and isPrimary
 * accepts only group 2. The group comes from GroupLoader through groupLoader, so it is read once
 * and reused by every later call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ChatAbTestGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ChatAbTestGate instance = new ChatAbTestGate();
    public static final Lazy groupLoader = LazyKt.lazy(GroupLoader.INSTANCE);

    public final boolean isAllowed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10316);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Both getGroup calls hit the cached value and see the same number. Group 1 gives true
        // here but false from isPrimary, and group 0 gives false from both.
        return getGroup() == 2 || getGroup() == 1;
    }

    public final boolean isPrimary() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10315);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getGroup() == 2;
    }

    private final int getGroup() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10314);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) groupLoader.getValue()).intValue();
    }
}
