package com.bytedance.helios.api.config;

import java.io.Serializable;

/**
 * The sample rates of the low-priority monitor events, read from the settings JSON; no rate of it
 * is read yet.
 */
public class DefaultSampleRateConfig implements Serializable {
}
