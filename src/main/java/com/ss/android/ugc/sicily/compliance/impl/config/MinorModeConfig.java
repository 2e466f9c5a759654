/*
 * Exposes one setting, the minor-mode fetch interval in minutes, read from SettingsManager under
 * sicily_minor_mode_fetch_duration_in_min with 10 as the default when the setting is absent,
 * unless PatchProxy supplies a result.
 */
package com.ss.android.ugc.sicily.compliance.impl.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;

@Metadata
public final class MinorModeConfig {
    public static final MinorModeConfig INSTANCE = new MinorModeConfig();
    public static ChangeQuickRedirect patchRedirect;

    public final int getFetchDuration() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49863);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : SettingsManager.getInstance().getInt("sicily_minor_mode_fetch_duration_in_min", 10);
    }
}
