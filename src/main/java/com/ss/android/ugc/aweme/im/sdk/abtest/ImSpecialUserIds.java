/*
 * Exposes a set of Long ids that ImSpecialUserIdsLoader builds on first access and lazyIds caches
 * for the life of the process. A patched result from PatchProxy replaces the cached set.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ImSpecialUserIds {
    public static final ImSpecialUserIds INSTANCE = new ImSpecialUserIds();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default synchronized Lazy: the set is built at most once and the same instance is returned
     * afterwards.
     */
    public static final Lazy lazyIds = LazyKt.lazy(ImSpecialUserIdsLoader.INSTANCE);

    public final Set<Long> getIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10606);
        // Callers get the cached set itself rather than a copy.
        return (Set) (result.isSupported ? result.result : lazyIds.getValue());
    }
}
