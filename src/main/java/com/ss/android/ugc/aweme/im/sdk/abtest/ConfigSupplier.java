/*
 * Supplies the emoji panel config to the lazy holder in ImAbTestSettings. It reads the object
 * stored in AbSettingsManager under the ImAbTestSettings key, and when that lookup yields null it
 * returns the all-false default config instead.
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
public final class ConfigSupplier extends Lambda<EmojiPanelConfig> implements Function0<EmojiPanelConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance handed to LazyKt.lazy in ImAbTestSettings, so this supplier runs at most
     * once.
     */
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    public ConfigSupplier() {
        super(0);
    }

    @Override
    public final EmojiPanelConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10339);
        if (proxy.isSupported) {
            return (EmojiPanelConfig) proxy.result;
        }
        final EmojiPanelConfig emojiPanelConfig = (EmojiPanelConfig) AbSettingsManager.getInstance().getObjectValue(ImAbTestSettings.class);
        // The null check means getConfig hands a config object to the FlagA, FlagB and FlagC
        // suppliers, which read its fields directly.
        return emojiPanelConfig == null ? ImAbTestSettings.instance.getDefaultConfig() : emojiPanelConfig;
    }
}
