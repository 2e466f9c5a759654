/*
 * Holds the Helios settings switch for the AbstractSettingsModel getter; when the key is absent,
 * Gson leaves enabled false.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.google.gson.annotations.SerializedName;

/**
 * The "helios_settings" settings value, read with Gson.
 */
public final class HeliosSettingsModel extends AbstractSettingsModel {
    @SerializedName("enabled")
    public boolean enabled;

    @Override
    public boolean getEnabled() {
        return enabled;
    }
}
