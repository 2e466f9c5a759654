/*
 * Loads the chat preload configuration for ChatConfigHolder's Lazy by asking the settings manager
 * for the value keyed by the ChatConfigHolder class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatConfigLoader extends Lambda<ChatPreloadConfig> implements Function0<ChatPreloadConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ChatConfigLoader INSTANCE = new ChatConfigLoader();

    public ChatConfigLoader() {
        super(0);
    }

    @Override
    public final ChatPreloadConfig invoke() {
        // When PatchProxy reports isSupported, its result replaces the normal lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10556);
        if (proxy.isSupported) {
            return (ChatPreloadConfig) proxy.result;
        }
        try {
            // A null result, or any Throwable including a failed cast, yields the holder's shared
            // defaultConfig instead.
            ChatPreloadConfig chatPreloadConfig = (ChatPreloadConfig) AbSettingsManager.getInstance().getConfigValue(ChatConfigHolder.class);
            return chatPreloadConfig != null ? chatPreloadConfig : ChatConfigHolder.INSTANCE.getDefaultConfig();
        } catch (Throwable unused) {
            return ChatConfigHolder.INSTANCE.getDefaultConfig();
        }
    }
}
