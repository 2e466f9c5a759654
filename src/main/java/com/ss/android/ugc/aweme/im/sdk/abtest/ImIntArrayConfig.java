/*
 * Provides an int array from the A/B test client, loaded once under a synchronized Lazy by
 * ImIntArrayConfigLoader. getIntArray delegates to getCachedIntArray, and a supported patch result
 * can replace either of the two.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImIntArrayConfig {
    public static final ImIntArrayConfig INSTANCE = new ImIntArrayConfig();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy intArrayLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImIntArrayConfigLoader.INSTANCE);

    public final int[] getIntArray() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10864);
        // The result may be null, because the loader yields null for a missing or non-array value
        // and the Lazy keeps that null.
        return proxyResult.isSupported ? (int[]) proxyResult.result : getCachedIntArray();
    }

    public final int[] getCachedIntArray() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10863);
        return (int[]) (proxyResult.isSupported ? proxyResult.result : intArrayLazy.getValue());
    }
}
