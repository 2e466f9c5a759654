/*
 * Supplies the chat preload configuration, fetched once from the settings manager through
 * ChatConfigLoader and cached in lazyConfig. defaultConfig is built in the static block, and the
 * loader returns it when no value is found or reading fails. isOpen and getConfig both read the
 * same lazily loaded object, so whichever is called first triggers the load.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatConfigHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ChatConfigHolder INSTANCE = new ChatConfigHolder();
    @ExperimentGroup(isDefault = true)
    public static final ChatPreloadConfig defaultConfig;
    public static final Lazy lazyConfig;

    static {
        ChatPreloadConfig config = new ChatPreloadConfig();
        config.isOpen = true;
        config.preloadItemNum = 2;
        // This differs from the 50 that ChatPreloadConfig starts with; cacheTextViewHolderNum
        // keeps its initial 5.
        config.msgListNum = 20;
        defaultConfig = config;
        // This is created after defaultConfig is assigned, and the loader runs only on the first
        // getValue.
        lazyConfig = LazyKt.lazy(ChatConfigLoader.INSTANCE);
    }

    public final ChatPreloadConfig getDefaultConfig() {
        return defaultConfig;
    }

    public final boolean isOpen() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10558);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getLazyConfig().isOpen;
    }

    public final ChatPreloadConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10559);
        return proxy.isSupported ? (ChatPreloadConfig) proxy.result : getLazyConfig();
    }

    private final ChatPreloadConfig getLazyConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10557);
        return (ChatPreloadConfig) (proxy.isSupported ? proxy.result : lazyConfig.getValue());
    }
}
