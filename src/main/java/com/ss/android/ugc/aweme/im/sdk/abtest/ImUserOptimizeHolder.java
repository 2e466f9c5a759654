/*
 * Chooses timing settings for one of two cases: with a previous callback and without one. Each
 * public method picks the matching field from a UserOptimizeConfig that getConfig takes from
 * configLazy. ImUserOptimizeHolderLoader loads the config once from the settings manager, falling
 * back to defaultConfig. Each method first offers a patch result that can replace its answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImUserOptimizeHolder {
    public static final ImUserOptimizeHolder INSTANCE = new ImUserOptimizeHolder();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy configLazy = LazyKt.lazy(ImUserOptimizeHolderLoader.INSTANCE);
    @AbGroup(isDefault = true)
    public static final UserOptimizeConfig defaultConfig = new UserOptimizeConfig();
    @AbGroup
    public static final UserOptimizeConfig optimizedConfig = new UserOptimizeConfig(true, true, 40, 200, 8, 48);

    public static final UserOptimizeConfig getDefaultConfig(ImUserOptimizeHolder holder) {
        return defaultConfig;
    }

    public final boolean isCallbackEnabled(boolean hadCallback) {
        // The boolean is passed to the patch proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(hadCallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10877);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return hadCallback ? getConfig().isEnableHadCallback() : getConfig().isEnableNoCallback();
    }

    public final int getDebounceTime(boolean hadCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(hadCallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10876);
        // With hadCallback true the debounce comes from the had-callback field, otherwise from the
        // no-callback field; getMaxWaitTime splits the same way.
        return (int) (proxyResult.isSupported ? proxyResult.result : Integer.valueOf(hadCallback ? getConfig().getDebounceTimeHadCallback() : getConfig().getDebounceTimeNoCallback()));
    }

    public final int getMaxWaitTime(boolean hadCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(hadCallback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10878);
        return (int) (proxyResult.isSupported ? proxyResult.result : Integer.valueOf(hadCallback ? getConfig().getMaxWaitTimeHadCallback() : getConfig().getMaxWaitTimeNoCallback()));
    }

    private final UserOptimizeConfig getConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10875);
        // Every public method goes through here, so all of them see the same config once it is
        // loaded.
        return (UserOptimizeConfig) (proxyResult.isSupported ? proxyResult.result : configLazy.getValue());
    }
}
