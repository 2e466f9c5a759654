/*
 * Decides once per process whether an experiment is on. isEnabled returns the cached result of
 * lazyEnabled, whose initializer ImExperimentCounterInit compares the experiment's int value with
 * count. When the PatchProxy result reports isSupported, its value is returned instead of the
 * cached one.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImExperimentCounter {
    public static final ImExperimentCounter instance;
    @ExperimentValue
    public static int count;
    public static final Lazy lazyEnabled;
    public static ChangeQuickRedirect patchRedirect;

    public final int getCount() {
        return count;
    }

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10936);
        return ((Boolean) (result.isSupported ? result.result : lazyEnabled.getValue())).booleanValue();
    }

    static {
        count = 1;
        ImExperimentCounter imExperimentCounter = new ImExperimentCounter();
        instance = imExperimentCounter;
        count = 1;
        // The initializer runs only on the first isEnabled call, so changing count after that call
        // does not change a result already computed.
        lazyEnabled = LazyKt.lazy(ImExperimentCounterInit.INSTANCE);
    }

}
