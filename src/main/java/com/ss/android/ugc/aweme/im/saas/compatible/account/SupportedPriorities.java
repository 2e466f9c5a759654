/*
 * Lazy initializer for AccountLog's supported-priorities set, evaluated once when AccountLog first
 * checks a priority.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SupportedPriorities extends Lambda<Set<? extends Integer>> implements Function0<Set<? extends Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SupportedPriorities INSTANCE = new SupportedPriorities();

    @Override
    public final Set<Integer> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9720);
        // The set holds 2, 3, 4, 5 and 6; AccountLog only calls contains on it, so the listing
        // order has no effect.
        return proxy.isSupported ? (Set) proxy.result : SetsKt.setOf(new Integer[]{3, 6, 4, 2, 5});
    }

    public SupportedPriorities() {
        super(0);
    }
}
