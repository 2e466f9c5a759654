/*
 * Loads the PushEnterChatConfig for ReadStateConfigHolder from AbSettingsManager, keyed by the
 * holder's class, and substitutes the holder's default whenever the lookup fails or yields null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ReadStateConfigLoader extends Lambda<PushEnterChatConfig> implements Function0<PushEnterChatConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReadStateConfigLoader INSTANCE = new ReadStateConfigLoader();

    public ReadStateConfigLoader() {
        super(0);
    }

    @Override
    public final PushEnterChatConfig invoke() {
        PushEnterChatConfig pushEnterChatConfig;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10794);
        if (proxy.isSupported) {
            return (PushEnterChatConfig) proxy.result;
        }
        // Catching Throwable also covers a ClassCastException from the cast, so a stored value of
        // another type also leads to the default.
        try {
            pushEnterChatConfig = (PushEnterChatConfig) AbSettingsManager.getInstance().getObjectValue(ReadStateConfigHolder.class);
        } catch (Throwable ignored) {
            // The failure is swallowed, the value becomes the default, and the null check that
            // follows leaves it unchanged.
            pushEnterChatConfig = ReadStateConfigHolder.instance.getConfig();
        }
        // Fall back to the default config when nothing is configured
        return pushEnterChatConfig == null ? ReadStateConfigHolder.instance.getConfig() : pushEnterChatConfig;
    }
}
