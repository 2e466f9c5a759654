/*
 * Supplies a new, empty LinkedHashSet each time it is invoked. RelationMemberListViewModel hands
 * the shared INSTANCE to LazyKt.lazy, so its blocked-uid set is created on the first
 * getBlockedUids() call.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockedUidSetFactory extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BlockedUidSetFactory INSTANCE = new BlockedUidSetFactory();

    @Override
    public final Set<String> invoke() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body; otherwise a fresh set that keeps insertion order is built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27292);
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        return new LinkedHashSet<>();
    }

    public BlockedUidSetFactory() {
        super(0);
    }
}
