package com.ss.android.ugc.aweme.simreporter.api;

/**
 * Holds the play reporter's config, given when the player kit starts.
 */
public class SimReporterService {
    public static volatile ISimReporterConfig config;

    public static void init(ISimReporterConfig reporterConfig) {
        config = reporterConfig;
    }
}
