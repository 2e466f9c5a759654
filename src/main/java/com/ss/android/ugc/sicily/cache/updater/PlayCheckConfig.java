/*
 * Reads the play-check interval from SettingsManager through one shared instance.
 */
package com.ss.android.ugc.sicily.cache.updater;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;

@Metadata
public final class PlayCheckConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PlayCheckConfig INSTANCE = new PlayCheckConfig();

    public final long getPlayCheckInterval() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46817);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Returns 180000 when the settings store has no value for sicily_play_check_config; a
        // configured value is returned as is, with no bounds applied.
        return SettingsManager.getInstance().getLong("sicily_play_check_config", 180000L);
    }
}
