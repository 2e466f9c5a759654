/*
 * Gives a default for every setting except getEnabled, which each subclass must supply. A subclass
 * changes a value by overriding its getter. Helios.isEnabled reads getEnabled from the model the
 * host last handed over, and it is false while no model is set.
 */
package com.bytedance.helios.api.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The host's Helios settings; Helios watches sensitive API use only while enabled. A model that
 * does not set a value keeps the default given here.
 */
public abstract class AbstractSettingsModel {
    /**
     * Abstract, so no model can be built without choosing whether monitoring is on.
     */
    public abstract boolean getEnabled();

    public String getVersion() {
        return "default";
    }

    public boolean getAlogEnabled() {
        return true;
    }

    public long getAlogDuration() {
        // Two hours in milliseconds: 2 × 3,600,000 = 7,200,000.
        return TimeUnit.HOURS.toMillis(2);
    }

    public long getApiTimeOutDuration() {
        // Six seconds in milliseconds: 6000.
        return TimeUnit.SECONDS.toMillis(6);
    }

    /**
     * Each list getter here builds a new empty list on every call, so a caller that adds to the
     * result does not change what later calls return.
     */
    public List<AnchorInfoModel> getAnchorConfigs() {
        return new ArrayList<>();
    }

    public List<String> getTestEnvChannels() {
        return new ArrayList<>();
    }

    public List<RuleInfo> getRuleInfoList() {
        return new ArrayList<>();
    }

    public boolean getPermissionCheck() {
        return false;
    }

    public List<FrequencyConfig> getFrequencyConfigs() {
        return new ArrayList<>();
    }

    public List<String> getInterestedAppOps() {
        return new ArrayList<>();
    }

    public boolean getAppOpsIgnoreKnownApi() {
        return false;
    }

    public SampleRateConfig getSampleRateConfig() {
        return new SampleRateConfig();
    }

    public long getBackgroundFreezeDuration() {
        return 1000;
    }

    public ApiConfig getApiConfig() {
        return new ApiConfig();
    }

    public CrpConfig getCrpConfig() {
        return new CrpConfig();
    }

    public BinderConfig getBinderConfig() {
        return new BinderConfig();
    }

    public ApiStatistics getApiStatistics() {
        return new ApiStatistics();
    }

    public boolean getUseBizUserRegionSwitch() {
        return true;
    }

    public CustomAnchorConfig getCustomAnchor() {
        return new CustomAnchorConfig();
    }

    public String getEngineType() {
        return "rule_engine";
    }

    public Set<String> getErrorWarningTypes() {
        // A new LinkedHashSet on each call keeps the four types in the listed order and can be
        // changed by the caller.
        return new LinkedHashSet<>(Arrays.asList("pair_not_close", "pair_delay_close", "CustomAnchor", "no_permission"));
    }
}
