/*
 * Produces the ImSFLoginBanConfig that ImSFLoginBanHelper caches in configLazy. invoke returns a
 * PatchProxy result when one is supported. Otherwise it asks SettingsManager for the typed value
 * under ImSFLoginBanHelper.class and falls back to the helper's defaultConfig both when the lookup
 * throws and when it yields null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSFLoginBanSettingsLoader extends Lambda<ImSFLoginBanConfig> implements Function0<ImSFLoginBanConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSFLoginBanSettingsLoader INSTANCE = new ImSFLoginBanSettingsLoader();

    public ImSFLoginBanSettingsLoader() {
        super(0);
    }

    @Override
    public final ImSFLoginBanConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10634);
        if (result.isSupported) {
            return (ImSFLoginBanConfig) result.result;
        }
        ImSFLoginBanConfig config;
        try {
            config = (ImSFLoginBanConfig) SettingsManager.getInstance().getTypedValue(ImSFLoginBanHelper.class);
        } catch (Throwable unused) {
            config = ImSFLoginBanHelper.instance.getDefaultConfig();
        }
        String logMessage = "ImSFLoginBanSettings#value:" + config;
        return config == null ? ImSFLoginBanHelper.instance.getDefaultConfig() : config;
    }
}
