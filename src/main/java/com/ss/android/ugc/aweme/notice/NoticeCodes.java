/*
 * Exposes three integer codes through static getters, each delegating to a private resolver on
 * INSTANCE that reads a Lazy built from one of the supplier singletons. Every getter and resolver
 * first consults PatchProxy.proxy and returns its result when isSupported is true. LazyKt.lazy
 * runs its function only on the first getValue, so the flag checks in the primary and secondary
 * suppliers run once. After that, later flag changes do not alter the cached codes.
 */
package com.ss.android.ugc.aweme.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class NoticeCodes {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeCodes INSTANCE = new NoticeCodes();
    /**
     * Computed on first access only: if isAnyFlagEnabled() is true at that moment, 434 is kept
     * even if the flag later turns false.
     */
    public static final Lazy primaryCode = LazyKt.lazy(AbPrimaryCodeSupplier.INSTANCE);
    public static final Lazy secondaryCode = LazyKt.lazy(AbSecondaryCodeSupplier.INSTANCE);
    public static final Lazy fallbackCode = LazyKt.lazy(FallbackCodeSupplier.INSTANCE);

    public static final int getFallbackCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33257);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return INSTANCE.resolveFallbackCode();
    }

    public static final int getPrimaryCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33261);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return INSTANCE.resolvePrimaryCode();
    }

    public static final int getSecondaryCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33258);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return INSTANCE.resolveSecondaryCode();
    }

    private final int resolvePrimaryCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33256);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The Lazy holds a boxed Integer, which is unboxed through Number.
        return ((Number) primaryCode.getValue()).intValue();
    }

    private final int resolveSecondaryCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33260);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) secondaryCode.getValue()).intValue();
    }

    private final int resolveFallbackCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33259);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) fallbackCode.getValue()).intValue();
    }
}
