/*
 * Lazy supplier for ImAbSettings that reads an ImDialogStyleConfig from SettingsReader under the
 * ImAbSettings class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.core.SettingsReader;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImAbSettingsProvider extends Lambda<ImDialogStyleConfig> implements Function0<ImDialogStyleConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbSettingsProvider INSTANCE = new ImAbSettingsProvider();

    /**
     * Runs during ImAbSettings class initialization, when getSharedConfig already returns the
     * assigned default.
     */
    @Override
    public final ImDialogStyleConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10090);
        if (proxy.isSupported) {
            return (ImDialogStyleConfig) proxy.result;
        }
        // The default config is captured first so it can be returned if the read throws.
        ImDialogStyleConfig sharedConfig = ImAbSettings.getSharedConfig(ImAbSettings.instance);
        try {
            // Any Throwable, errors included, falls back to the default; a null read is returned
            // as null, not replaced.
            return (ImDialogStyleConfig) SettingsReader.get().getValue(ImAbSettings.class);
        } catch (Throwable unused) {
            return sharedConfig;
        }
    }

    public ImAbSettingsProvider() {
        super(0);
    }
}
