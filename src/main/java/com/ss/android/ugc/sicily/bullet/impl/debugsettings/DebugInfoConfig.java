/*
 * Holds one flag read from SettingsManager once, at class initialization, so later setting changes
 * are not seen.
 */
package com.ss.android.ugc.sicily.bullet.impl.debugsettings;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;

@Metadata
public final class DebugInfoConfig {
    public static final DebugInfoConfig instance = new DebugInfoConfig();
    public static final boolean enableBulletDebugInfo = SettingsManager.getInstance().getBoolean("enable_show_bullet_debug_info", true);
}
