/*
 * Produces the ImHalfChatLiteConfig cached by ImHalfChatLiteSettings.configLazy. It asks
 * AbSettingsManager for the object stored under the ImHalfChatLiteSettings class key and casts it,
 * and any exception during that read or cast yields the shared defaultConfig instead. A supported
 * PatchProxy result bypasses the lookup.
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
public final class ImHalfChatLiteSettingsLoader extends Lambda<ImHalfChatLiteSettings.ImHalfChatLiteConfig> implements Function0<ImHalfChatLiteSettings.ImHalfChatLiteConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImHalfChatLiteSettingsLoader INSTANCE = new ImHalfChatLiteSettingsLoader();
    
    public ImHalfChatLiteSettingsLoader() {
        super(0);
    }
    
    @Override
    public final ImHalfChatLiteSettings.ImHalfChatLiteConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10417);
        if (result.isSupported) {
            return (ImHalfChatLiteSettings.ImHalfChatLiteConfig) result.result;
        } else {
            ImHalfChatLiteSettings.ImHalfChatLiteConfig config;
            try {
                Object value = AbSettingsManager.getInstance().getObjectValue(ImHalfChatLiteSettings.class);
                // A null value is turned into an exception so that it reaches the same catch block
                // as a failed read and ends up as defaultConfig; the lazy therefore never caches
                // null.
                if (value == null) {
                    throw new kotlin.TypeCastException("null cannot be cast to non-null type");
                }
                // If the stored object is of another type, this cast throws ClassCastException,
                // which the catch below also absorbs.
                config = (ImHalfChatLiteSettings.ImHalfChatLiteConfig) value;
            } catch (Throwable e) {
                // Any failure while reading the experiment falls back to the default config.
                config = ImHalfChatLiteSettings.getFallbackConfig(ImHalfChatLiteSettings.instance);
            }
            return config;
        }
    }
}
