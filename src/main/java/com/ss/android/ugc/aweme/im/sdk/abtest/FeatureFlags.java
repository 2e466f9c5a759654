/*
 * Exposes two independent boolean flags decoded from one shared experiment integer. Each flag is
 * cached in its own Kotlin Lazy and is computed by FlagOneProvider or FlagTwoProvider on first
 * read. The getters return a PatchProxy replacement when supported; otherwise they unbox the
 * cached Boolean, so later changes to the experiment value are not seen within the same process.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class FeatureFlags {
    public static ChangeQuickRedirect quickRedirect;
    public static final FeatureFlags instance = new FeatureFlags();
    public static final Lazy flagOne = LazyKt.lazy(FlagOneProvider.INSTANCE);
    public static final Lazy flagTwo = LazyKt.lazy(FlagTwoProvider.INSTANCE);

    public FeatureFlags() {
    }

    public final boolean isFlagOneEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10445);
        return (Boolean) (result.isSupported ? result.result : flagOne.getValue());
    }

    public final boolean isFlagTwoEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10444);
        return (Boolean) (result.isSupported ? result.result : flagTwo.getValue());
    }
}
