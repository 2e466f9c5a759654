/*
 * Loads the ChatAnimConfig for ImConfigHolder's lazy value from AbSettingsManager, keyed by the
 * ImConfigHolder class. When the setting returns null, it falls back to ImConfigHolder's default
 * instance. PatchProxy is consulted first.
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
public final class ImConfigProvider extends Lambda<ChatAnimConfig> implements Function0<ChatAnimConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImConfigProvider INSTANCE = new ImConfigProvider();

    public ImConfigProvider() {
        super(0);
    }

    @Override
    public final ChatAnimConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10691);
        if (proxy.isSupported) {
            return (ChatAnimConfig) proxy.result;
        }
        // The cast requires the stored object to be a ChatAnimConfig, and any other type throws
        // ClassCastException.
        ChatAnimConfig config = (ChatAnimConfig) AbSettingsManager.getInstance().getObjectValue(ImConfigHolder.class);
        // A null from settings maps to the shared default object rather than to a new instance.
        return config == null ? ImConfigHolder.INSTANCE.getDefaultConfig() : config;
    }
}
