/*
 * Caches one boolean setting, loaded by FanFollowingLoader on the first isFanFollowingEnabled
 * call. AbTypeFlags.isAnyFlagEnabled consults it when the style value is 0.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class FanFollowingFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FanFollowingFlags instance;
    public static final Lazy lazyValue;

    static {
        FanFollowingFlags fanFollowingFlags = new FanFollowingFlags();
        instance = fanFollowingFlags;
        // NONE mode has no locking, so first reads from several threads can load the value more
        // than once.
        lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, FanFollowingLoader.INSTANCE);
    }

    public final boolean isFanFollowingEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33470);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The lazy holds a Boolean, so this cast must match what FanFollowingLoader.invoke
        // returns.
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }
}
