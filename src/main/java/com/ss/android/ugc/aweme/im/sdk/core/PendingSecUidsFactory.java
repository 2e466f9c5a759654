/*
 * Lazy initializer for the set of secUids whose request is in flight. Both fetchUserList and
 * fetchUserBatch add to it, and each locks on the set because LinkedHashSet is not thread-safe.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PendingSecUidsFactory extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PendingSecUidsFactory INSTANCE = new PendingSecUidsFactory();

    @Override
    public final Set<String> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16677);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // A set keeps one entry per secUid. A single remove therefore clears an id even when two
        // overlapping requests both added it.
        return new LinkedHashSet<>();
    }

    public PendingSecUidsFactory() {
        super(0);
    }
}
