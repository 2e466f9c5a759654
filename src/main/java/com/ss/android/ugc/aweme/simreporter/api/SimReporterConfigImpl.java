package com.ss.android.ugc.aweme.simreporter.api;

/**
 * The play reporter config with every default.
 */
public class SimReporterConfigImpl implements ISimReporterConfig {
}
