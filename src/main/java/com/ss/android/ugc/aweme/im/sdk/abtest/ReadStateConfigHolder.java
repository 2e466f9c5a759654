/*
 * Gives the fields of one PushEnterChatConfig experiment object, which ReadStateConfigLoader
 * supplies through a Kotlin lazy, so the settings are looked up once and then cached. The methods
 * isEnabled, getMode and getDuration all read that loaded object, while getConfig returns the
 * fixed default the loader falls back on. Static field order matters here, because instance and
 * defaultConfig must exist before the lazy runs.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class ReadStateConfigHolder {
    public static ChangeQuickRedirect patchRedirect;
    public static final ReadStateConfigHolder instance = new ReadStateConfigHolder();
    @ExperimentGroup(isDefault = true)
    public static final PushEnterChatConfig defaultConfig = new PushEnterChatConfig(false, 0, 0L, 7, null);
    public static final Lazy configLazy = LazyKt.lazy(ReadStateConfigLoader.INSTANCE);

    public final PushEnterChatConfig getConfig() {
        // Returns the default object, not the loaded one; the loader calls this for its fallback.
        return defaultConfig;
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10797);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : loadConfig().enabled;
    }

    public static final int getMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10795);
        // Gives the preloadCount of the loaded object; getDuration likewise gives its
        // preloadTimeout.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : instance.loadConfig().preloadCount;
    }

    public static final long getDuration() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10796);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : instance.loadConfig().preloadTimeout;
    }

    private final PushEnterChatConfig loadConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10798);
        return proxy.isSupported ? (PushEnterChatConfig) proxy.result : (PushEnterChatConfig) configLazy.getValue();
    }
}
