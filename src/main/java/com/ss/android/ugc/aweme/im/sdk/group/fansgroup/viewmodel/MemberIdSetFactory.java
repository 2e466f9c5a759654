/*
 * Lazy initializer that returns a new, empty LinkedHashSet of group ids, which keeps insertion
 * order. The view model uses it for seenIds, the ids of all fetched groups, and mergeMoreData
 * checks that set to drop duplicates from later pages.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemberIdSetFactory extends Lambda<Set<Long>> implements Function0<Set<Long>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Set<Long> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20027);
        if (proxy.isSupported) {
            return (Set<Long>) proxy.result;
        }
        return new LinkedHashSet<>();
    }

    /**
     * Shared instance; each lazy that wraps it calls invoke at most once.
     */
    public static final MemberIdSetFactory INSTANCE = new MemberIdSetFactory();

    public MemberIdSetFactory() {
        super(0);
    }
}
