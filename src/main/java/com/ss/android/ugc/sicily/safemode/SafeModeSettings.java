/*
 * Holds remotely configurable safe-mode settings, read by Gson through the SerializedName keys.
 * The defaults are enabled, a 600000 ms (ten-minute) freeze and one freeze API path.
 */
package com.ss.android.ugc.sicily.safemode;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class SafeModeSettings {

    @SerializedName("enable")
    public boolean enabled = true;

    @SerializedName("freeze_duration")
    public long freezeDurationMillis = 600000L;

    @SerializedName("freeze_api")
    public String[] freezeApis = new String[]{"tfe/api/request_combine/v1/"};

    public SafeModeSettings() {
        if (SafeModeStore.INSTANCE.shouldForceEnable()) {
            enabled = true;
        }
    }
}
