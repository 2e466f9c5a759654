package com.ss.android.ugc.aweme.simreporter.api;

/**
 * Config of the play reporter.
 */
public interface ISimReporterConfig {
}
