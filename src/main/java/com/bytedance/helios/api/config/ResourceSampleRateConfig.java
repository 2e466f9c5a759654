package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * The sample rates of the events of one resource (e.g. "location"): of its normal monitor events,
 * its monitor errors and its intercept errors.
 */
public class ResourceSampleRateConfig implements Serializable {
    public final String resourceName;
    public final double monitorNormalSampleRate;
    public final double monitorErrorSampleRate;
    public final double interceptErrorSampleRate;

    public ResourceSampleRateConfig(String resourceName, double monitorNormalSampleRate, double monitorErrorSampleRate,
            double interceptErrorSampleRate) {
        this.resourceName = resourceName;
        this.monitorNormalSampleRate = monitorNormalSampleRate;
        this.monitorErrorSampleRate = monitorErrorSampleRate;
        this.interceptErrorSampleRate = interceptErrorSampleRate;
    }
}
