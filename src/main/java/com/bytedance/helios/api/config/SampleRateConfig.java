package com.bytedance.helios.api.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The sample rates of the monitor events: one per event kind, the low-priority defaults, and the
 * rates set per resource and per api id. Without settings, the monitor is on with the rates set
 * here.
 */
public class SampleRateConfig implements Serializable {
    public final boolean enableMonitor;
    public final double appOpsConfig;
    public final double autoStartConfig;
    public final double exceptionConfig;
    public final double exceptionAlogConfig;
    public final double localAPMConfig;
    public final DefaultSampleRateConfig defaultLowPriorityConfig;
    public final List<ResourceSampleRateConfig> resourceMediumPriorityConfigs;
    public final List<ApiSampleRateConfig> apiHighPriorityConfigs;

    public SampleRateConfig() {
        this(true, 1.0E-5, 1.0E-4, 0.1, 0.1, 1.0E-3, new DefaultSampleRateConfig(), new ArrayList<>(), new ArrayList<>());
    }

    public SampleRateConfig(boolean enableMonitor, double appOpsConfig, double autoStartConfig, double exceptionConfig,
            double exceptionAlogConfig, double localAPMConfig, DefaultSampleRateConfig defaultLowPriorityConfig,
            List<ResourceSampleRateConfig> resourceMediumPriorityConfigs, List<ApiSampleRateConfig> apiHighPriorityConfigs) {
        this.enableMonitor = enableMonitor;
        this.appOpsConfig = appOpsConfig;
        this.autoStartConfig = autoStartConfig;
        this.exceptionConfig = exceptionConfig;
        this.exceptionAlogConfig = exceptionAlogConfig;
        this.localAPMConfig = localAPMConfig;
        this.defaultLowPriorityConfig = defaultLowPriorityConfig;
        this.resourceMediumPriorityConfigs = resourceMediumPriorityConfigs;
        this.apiHighPriorityConfigs = apiHighPriorityConfigs;
    }
}
