package com.bytedance.helios.api.config;

import java.io.Serializable;
import java.util.List;

/**
 * The sample rates of a group of api ids: of their normal monitor events, their monitor errors and
 * their intercept errors.
 */
public class ApiSampleRateConfig implements Serializable {
    public final List<Integer> apiIds;
    public final double monitorNormalSampleRate;
    public final double monitorErrorSampleRate;
    public final double interceptErrorSampleRate;

    public ApiSampleRateConfig(List<Integer> apiIds, double monitorNormalSampleRate, double monitorErrorSampleRate,
            double interceptErrorSampleRate) {
        this.apiIds = apiIds;
        this.monitorNormalSampleRate = monitorNormalSampleRate;
        this.monitorErrorSampleRate = monitorErrorSampleRate;
        this.interceptErrorSampleRate = interceptErrorSampleRate;
    }
}
