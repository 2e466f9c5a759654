/*
 * Holds two boolean gates derived from one AbTestManager integer stored under this class's key:
 * isNotExperimentOne is true when the value is not 1, and isExperimentZero is true when it is 0.
 * Each gate is cached in its own Lazy, so the two providers each read the client once. Each getter
 * returns a PatchProxy replacement when one is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PanelGate {
    public static ChangeQuickRedirect quickRedirect;
    public static final PanelGate instance = new PanelGate();
    public static final Lazy notExperimentOne = LazyKt.lazy(NotExperimentOneProvider.INSTANCE);
    public static final Lazy experimentZero;

    public PanelGate() {
    }

    public final boolean isNotExperimentOne() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10469);
        return (Boolean) (result.isSupported ? result.result : notExperimentOne.getValue());
    }

    public final boolean isExperimentZero() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10468);
        return (Boolean) (result.isSupported ? result.result : experimentZero.getValue());
    }

    static {
        experimentZero = LazyKt.lazy(ExperimentZeroProvider.INSTANCE);
    }
}
