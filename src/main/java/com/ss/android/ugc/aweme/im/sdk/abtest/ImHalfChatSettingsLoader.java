/*
 * Supplies the ImHalfChatConfig that ImHalfChatSettings caches in configLazy. It reads the object
 * stored in AbSettingsManager under the ImHalfChatSettings class key and casts it. A null value, a
 * failed read or a wrong type all end in the catch block, which returns defaultConfig. Because the
 * lazy caches whatever this returns, a fallback chosen on first use is kept for every later call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImHalfChatSettingsLoader extends Lambda<ImHalfChatSettings.ImHalfChatConfig> implements Function0<ImHalfChatSettings.ImHalfChatConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImHalfChatSettingsLoader INSTANCE = new ImHalfChatSettingsLoader();
    
    public ImHalfChatSettingsLoader() {
        super(0);
    }
    
    @Override
    public final ImHalfChatSettings.ImHalfChatConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10404);
        if (result.isSupported) {
            return (ImHalfChatSettings.ImHalfChatConfig) result.result;
        } else {
            ImHalfChatSettings.ImHalfChatConfig config;
            try {
                Object value = AbSettingsManager.getInstance().getObjectValue(ImHalfChatSettings.class);
                // Null is converted into an exception so that the single catch handles it, which
                // keeps the lazy from ever caching null.
                if (value == null) {
                    throw new kotlin.TypeCastException("null cannot be cast to non-null type");
                }
                // A stored object of another type makes this cast throw ClassCastException, which
                // is also caught below.
                config = (ImHalfChatSettings.ImHalfChatConfig) value;
            } catch (Throwable e) {
                // Any failure while reading the experiment falls back to the default config.
                config = ImHalfChatSettings.getFallbackConfig(ImHalfChatSettings.instance);
            }
            return config;
        }
    }
}
