/*
 * Exposes a boolean experiment switch through instance.isEnabled. The method returns lazyFlag's
 * value, which ImExperimentFlagInit computes once from ExperimentManager and which later calls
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
public final class ImExperimentFlag {
    public static final ImExperimentFlag instance;
    public static ChangeQuickRedirect patchRedirect;
    public static final Lazy lazyFlag;

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10930);
        // A supported PatchProxy result skips the cached flag and is returned instead.
        return ((Boolean) (result.isSupported ? result.result : lazyFlag.getValue())).booleanValue();
    }

    static {
        ImExperimentFlag imExperimentFlag = new ImExperimentFlag();
        instance = imExperimentFlag;
        lazyFlag = LazyKt.lazy(ImExperimentFlagInit.INSTANCE);
    }

}
