/*
 * Exposes two boolean gates. Each gate is backed by a Kotlin Lazy that calls its provider once, on
 * first read, and returns the cached value afterwards. Each getter first asks PatchProxy, and if
 * the result is marked supported, it returns that replacement value instead of the Lazy's.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ExperimentGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ExperimentGate instance = new ExperimentGate();
    public static final Lazy alwaysEnabled;
    public static final Lazy experimentTwo = LazyKt.lazy(ExperimentTwoProvider.INSTANCE);

    public ExperimentGate() {
    }

    public final boolean isAlwaysEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10449);
        // Unboxes the cached Boolean; because AlwaysTrueProvider returns true, this yields true
        // unless PatchProxy supplies a result.
        return (Boolean) (result.isSupported ? result.result : alwaysEnabled.getValue());
    }

    public final boolean isExperimentTwo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10450);
        return (Boolean) (result.isSupported ? result.result : experimentTwo.getValue());
    }

    static {
        alwaysEnabled = LazyKt.lazy(AlwaysTrueProvider.instance);
    }
}
