/*
 * Exposes one boolean gate whose value ExperimentOneProvider computes once, on first access,
 * through a Kotlin Lazy; isExperimentOne returns a PatchProxy replacement when supported, and
 * otherwise the cached Boolean.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ExperimentOneGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final ExperimentOneGate instance = new ExperimentOneGate();
    public static final Lazy experimentOne;

    public ExperimentOneGate() {
    }

    public final boolean isExperimentOne() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10452);
        // The Lazy is shared static state, so every instance and every caller sees the same
        // answer.
        return (Boolean) (result.isSupported ? result.result : experimentOne.getValue());
    }

    static {
        experimentOne = LazyKt.lazy(ExperimentOneProvider.INSTANCE);
    }
}
