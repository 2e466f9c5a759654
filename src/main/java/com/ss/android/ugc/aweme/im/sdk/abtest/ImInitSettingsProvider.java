/*
 * Serves as the initializer for the Lazy in ImInitSettings. It returns a PatchProxy replacement
 * when one is supported; otherwise it returns the remote settings object from resolveSettings, or
 * the static default from getSettings when the remote value is null. Because the Lazy runs it only
 * once, the chosen object is reused by every later settings read, including isImInitEnabled and
 * getDuration3.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImInitSettingsProvider extends Lambda<ImInitSettingConfig> implements Function0<ImInitSettingConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImInitSettingsProvider INSTANCE = new ImInitSettingsProvider();

    public ImInitSettingsProvider() {
        super(0);
    }

    @Override
    public final ImInitSettingConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10453);
        if (result.isSupported) {
            return (ImInitSettingConfig) result.result;
        }
        // Falls back to the built-in default when no remote config is present
        ImInitSettingConfig resolved = ImInitSettings.resolveSettings(ImInitSettings.instance);
        return resolved == null ? ImInitSettings.instance.getSettings() : resolved;
    }
}
