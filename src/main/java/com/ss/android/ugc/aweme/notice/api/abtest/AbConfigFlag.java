/*
 * Reads one string setting when the class is first initialized and caches it with an on/off flag.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import android.text.TextUtils;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;

@Metadata
public final class AbConfigFlag {

    public static final AbConfigFlag instance = new AbConfigFlag();
    public static String configValue;
    public static boolean enabled;

    static {
        String value = AbSettingsManager.getInstance().getString(AbConfigFlag.class);
        configValue = value;
        // TextUtils.isEmpty is true for null or zero length, so a missing or empty string leaves
        // the flag off.
        enabled = !TextUtils.isEmpty(value);
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
