/*
 * Lazy initializer for the set of uids whose request is in flight. fetchUserBatch adds to it and
 * FetchCompletionContinuation removes from it, each while holding the set's own lock.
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
public final class PendingUidsFactory extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PendingUidsFactory INSTANCE = new PendingUidsFactory();

    @Override
    public final Set<String> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16678);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // A set keeps one entry per uid, so a repeated add changes nothing and a single remove
        // clears the id.
        return new LinkedHashSet<>();
    }

    public PendingUidsFactory() {
        super(0);
    }
}
