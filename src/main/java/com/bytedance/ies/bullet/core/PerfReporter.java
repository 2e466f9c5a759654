/*
 * Declares one hook that reports a BulletPerfMetric together with a JSON payload.
 */
package com.bytedance.ies.bullet.core;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public interface PerfReporter {
    void reportPerf(JSONObject json, BulletPerfMetric bulletPerfMetric);
}
