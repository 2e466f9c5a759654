/*
 * Answers whether the host matches the check made by HostSicilyInitializer, and picks a default
 * access-token string from that answer. The check runs once, on first use, through a Kotlin Lazy,
 * and later calls reuse the cached Boolean. Each method can be taken over by PatchProxy.
 */
package com.ss.android.ugc.aweme.im.saas;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class CommonUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CommonUtil INSTANCE = new CommonUtil();
    /**
     * LazyKt.lazy with no mode is synchronized, so concurrent first calls run the initializer
     * once.
     */
    public static final Lazy isHostSicily$delegate = LazyKt.lazy(HostSicilyInitializer.INSTANCE);

    private final boolean isHostSicily() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9481);
        return ((Boolean) (proxy.isSupported ? proxy.result : isHostSicily$delegate.getValue())).booleanValue();
    }

    public static final boolean isSicily() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9483);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return INSTANCE.isHostSicily();
    }

    public static final String getDefaultAccessToken() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9482);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // When the check is false this returns the four-letter text "null", not a null reference.
        return INSTANCE.isHostSicily() ? "Bearer-X-Tt-Token" : "null";
    }
}
