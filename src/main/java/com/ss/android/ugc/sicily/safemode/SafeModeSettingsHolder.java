/*
 * Holds the default SafeModeSettings that SafeModeSettingsSync passes to SettingsManager, and that
 * default is null.
 */
package com.ss.android.ugc.sicily.safemode;

import com.bytedance.ies.abmock.annotation.DefaultValue;

import kotlin.Metadata;

@Metadata
public final class SafeModeSettingsHolder {

    public static final SafeModeSettingsHolder instance;

    @DefaultValue
    public static final SafeModeSettings settings;

    static {
        instance = new SafeModeSettingsHolder();
        settings = null;
    }
}
