/*
 * Wraps one on/off experiment whose flag ImPullAbTest$EnabledLazy computes on the first isEnabled
 * call. The static block creates INSTANCE before the lazy, and the result is cached afterwards.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImPullAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy enabledLazy;
    public static final ImPullAbTest INSTANCE;

    static {
        ImPullAbTest imPullAbTest = new ImPullAbTest();
        INSTANCE = imPullAbTest;
        enabledLazy = LazyKt.lazy(ImPullAbTest$EnabledLazy.INSTANCE);
    }

    /**
     * Returns the patch result if one is supported; otherwise it returns the cached flag, which is
     * true for any non-zero client value.
     */
    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10387);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
