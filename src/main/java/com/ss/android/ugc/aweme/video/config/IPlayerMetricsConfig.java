/*
 * Hooks that build parameter maps for events, metrics, stats and logs, and flags that say which
 * kinds of reporting are on. Every method has a default: builders return null and flags return
 * false. A plain implementation therefore reports nothing, and callers must null-check every map
 * it returns.
 */
package com.ss.android.ugc.aweme.video.config;

import java.util.HashMap;

import org.json.JSONObject;

public interface IPlayerMetricsConfig {
    /**
     * The key is ignored by the default, and null comes back rather than an empty map.
     */
    default HashMap<String, Object> buildEventParams(String key) {
        return null;
    }

    default HashMap<String, Object> buildEventParamsWithInt(String key, int value) {
        return null;
    }

    default HashMap<String, Object> buildEventParamsWithJson(String key, JSONObject json) {
        return null;
    }

    default HashMap<String, Object> buildEventParamsWithFlag(String key, boolean flag) {
        return null;
    }

    default boolean isDebugEnabled() {
        return false;
    }

    default HashMap<String, Object> buildMetricMap(String key) {
        return null;
    }

    default HashMap<String, Object> buildMetricMapWithFlag(String key, boolean flag) {
        return null;
    }

    default boolean isMetricsEnabled() {
        return false;
    }

    default HashMap<String, Object> buildStatMap(String key) {
        return null;
    }

    default boolean isStatEnabled() {
        return false;
    }

    default HashMap<String, Object> buildLogMap(String key) {
        return null;
    }

    /**
     * A class that implements both this interface and IPlayerExperiment must override isLogEnabled
     * itself, because IPlayerExperiment declares it with no default.
     */
    default boolean isLogEnabled() {
        return false;
    }

    default boolean isTraceEnabled() {
        return false;
    }

    /**
     * Returns false by default for any key, including null or empty ones.
     */
    default boolean isTracked(String key) {
        return false;
    }

    default boolean isDropFrameEnabled() {
        return false;
    }

    default boolean isNetworkLogEnabled() {
        return false;
    }

    default boolean isPlayLogEnabled() {
        return false;
    }

    default boolean isErrorLogEnabled() {
        return false;
    }

    default boolean isCrashReportEnabled() {
        return false;
    }

    default boolean isAnalyticsEnabled() {
        return false;
    }
}
