/*
 * Wraps a single on/off experiment. The static block creates INSTANCE and a lazy over
 * ImFeatureGateAbTest$EnabledLazy, and isEnabled reads that lazy, so the settings lookup happens
 * only on the first call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImFeatureGateAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy enabledLazy;
    public static final ImFeatureGateAbTest INSTANCE;

    static {
        ImFeatureGateAbTest imFeatureGateAbTest = new ImFeatureGateAbTest();
        INSTANCE = imFeatureGateAbTest;
        enabledLazy = LazyKt.lazy(ImFeatureGateAbTest$EnabledLazy.INSTANCE);
    }

    /**
     * Returns the patch result when supported. Otherwise it returns the cached boolean, which is
     * true only when the stored value was 1.
     */
    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10382);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
