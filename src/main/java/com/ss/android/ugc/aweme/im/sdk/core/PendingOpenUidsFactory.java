/*
 * Lazy initializer for the set of openUids whose request is in flight. LinkedHashSet is not
 * thread-safe by itself, so IMUserCache locks on the set around each add, remove and lookup.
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
public final class PendingOpenUidsFactory extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PendingOpenUidsFactory INSTANCE = new PendingOpenUidsFactory();

    @Override
    public final Set<String> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16676);
        if (result.isSupported) {
            return (Set) result.result;
        }
        // Insertion order is kept, though IMUserCache uses only membership checks, adds and
        // removes.
        return new LinkedHashSet<>();
    }

    public PendingOpenUidsFactory() {
        super(0);
    }
}
