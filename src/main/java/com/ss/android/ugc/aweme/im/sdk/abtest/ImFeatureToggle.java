/*
 * Exposes a boolean experiment switch through instance.isEnabled. The method returns lazyToggle's
 * value, which ImFeatureToggleInit computes once from ExperimentManager and which later calls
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
public final class ImFeatureToggle {
    public static final ImFeatureToggle instance;
    public static ChangeQuickRedirect patchRedirect;
    public static final Lazy lazyToggle;

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10932);
        // A supported PatchProxy result skips the cached toggle and is returned instead.
        return ((Boolean) (result.isSupported ? result.result : lazyToggle.getValue())).booleanValue();
    }

    static {
        ImFeatureToggle imFeatureToggle = new ImFeatureToggle();
        instance = imFeatureToggle;
        lazyToggle = LazyKt.lazy(ImFeatureToggleInit.INSTANCE);
    }

}
