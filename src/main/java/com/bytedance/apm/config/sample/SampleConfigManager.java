package com.bytedance.apm.config.sample;

/**
 * The network trace sampling of the APM settings: whether requests get a trace-log header, and
 * whether all requests or only the sampled ones get it. Until settings are applied, none do.
 */
public final class SampleConfigManager {
    private static final SampleConfigManager INSTANCE = new SampleConfigManager();

    public volatile boolean traceLogEnabled;
    public volatile boolean sampleEnabled;
    /**
     * 1: only the sampled requests carry the trace header.
     */
    public volatile int sampleMode;
    public volatile boolean fullSample;

    private SampleConfigManager() {
    }

    public static SampleConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isFullSample() {
        return fullSample;
    }
}
