/*
 * Exposes a boolean experiment flag computed once by ImAbTestZeroFlagLoader and cached in
 * lazyFlag, with a PatchProxy check ahead of the cached read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@kotlin.Metadata
public final class ImAbTestZeroFlag {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final ImAbTestZeroFlag INSTANCE = new ImAbTestZeroFlag();

    /**
     * LazyThreadSafetyMode.NONE does no locking, so concurrent first reads can each run the
     * loader; only single-threaded access guarantees a single load.
     */
    public static final Lazy lazyFlag = LazyKt.lazy(LazyThreadSafetyMode.NONE, ImAbTestZeroFlagLoader.INSTANCE);

    public final boolean isEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10612);
        // A patched result is cast to Boolean too, so a patch must return a Boolean here.
        return ((Boolean) (result.isSupported ? result.result : lazyFlag.getValue())).booleanValue();
    }
}
