package com.bytedance.helios.sdk;

import com.bytedance.helios.api.Helios;
import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.bytedance.helios.api.config.ApiStatistics;
import com.bytedance.helios.api.config.FrequencyConfig;

import java.util.List;

/**
 * The SDK's view of the settings: those Helios took from the host, or, before the host gave any,
 * the defaults of a model that is not enabled.
 */
public final class HeliosEnvImpl {
    public static final HeliosEnvImpl INSTANCE = new HeliosEnvImpl();

    private static final AbstractSettingsModel DEFAULT_SETTINGS = new AbstractSettingsModel() {
        @Override
        public boolean getEnabled() {
            return false;
        }
    };

    private HeliosEnvImpl() {
    }

    public AbstractSettingsModel getSettings() {
        AbstractSettingsModel settings = Helios.getInstance().settings;
        return settings != null ? settings : DEFAULT_SETTINGS;
    }

    public List<FrequencyConfig> getFrequencyConfigs() {
        return getSettings().getFrequencyConfigs();
    }

    public ApiStatistics getApiStatistics() {
        return getSettings().getApiStatistics();
    }
}
