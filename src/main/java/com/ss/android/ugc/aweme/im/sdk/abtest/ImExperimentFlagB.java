/*
 * Exposes a boolean experiment switch through instance.isEnabled. The method returns lazyToggle's
 * value, which ImExperimentFlagBInit computes once from ExperimentManager and which later calls
 * reuse.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImExperimentFlagB {
    public static final ImExperimentFlagB instance;
    public static ChangeQuickRedirect patchRedirect;
    public static final Lazy lazyToggle;

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10934);
        // A supported PatchProxy result skips the cached toggle and is returned instead.
        return ((Boolean) (result.isSupported ? result.result : lazyToggle.getValue())).booleanValue();
    }

    static {
        ImExperimentFlagB imExperimentFlagB = new ImExperimentFlagB();
        instance = imExperimentFlagB;
        lazyToggle = LazyKt.lazy(ImExperimentFlagBInit.INSTANCE);
    }

}
