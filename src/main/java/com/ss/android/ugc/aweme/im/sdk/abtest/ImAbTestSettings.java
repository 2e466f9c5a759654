/*
 * Holds the emoji panel A/B config and three boolean flags derived from it. Each sits behind a
 * synchronized Kotlin lazy, so the settings read happens on first access and is then cached.
 * getConfig resolves through ConfigSupplier, which falls back to defaultConfig. isFlagA, isFlagB
 * and isFlagC each run a supplier that calls getConfig and picks one field. Every getter except
 * getDefaultConfig first asks the patch proxy and returns its result when it is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImAbTestSettings {
    public static ChangeQuickRedirect quickRedirect;
    public static final Lazy lazyConfig;
    public static final Lazy lazyFlagA;
    public static final Lazy lazyFlagB;
    public static final Lazy lazyFlagC;
    public static final ImAbTestSettings instance = new ImAbTestSettings();
    /**
     * Marked as the default group; all three of its fields are false, and it is the config
     * returned when no object is stored.
     */
    @Group(isDefault = true)
    public static final EmojiPanelConfig defaultConfig;

    static {
        EmojiPanelConfig config = new EmojiPanelConfig();
        config.showLastEmoji = false;
        config.adjustPanelHeight = false;
        config.emojiVerticalScroll = false;
        defaultConfig = config;
        // The suppliers are wrapped here but not invoked, so class initialization does not touch
        // the settings store.
        lazyConfig = LazyKt.lazy(ConfigSupplier.INSTANCE);
        lazyFlagA = LazyKt.lazy(FlagASupplier.INSTANCE);
        lazyFlagB = LazyKt.lazy(FlagBSupplier.INSTANCE);
        lazyFlagC = LazyKt.lazy(FlagCSupplier.INSTANCE);
    }

    public final EmojiPanelConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Returns the same cached object on every unpatched call.
     */
    public final EmojiPanelConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10343);
        return proxy.isSupported ? (EmojiPanelConfig) proxy.result : (EmojiPanelConfig) lazyConfig.getValue();
    }

    /**
     * Each flag has its own lazy, separate from the config's, so it reflects getConfig as of the
     * flag's first evaluation.
     */
    public final boolean isFlagA() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10340);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyFlagA.getValue()).booleanValue();
    }

    public final boolean isFlagB() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10342);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyFlagB.getValue()).booleanValue();
    }

    public final boolean isFlagC() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10341);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) lazyFlagC.getValue()).booleanValue();
    }
}
