/*
 * Collects named long values in two maps, durations and timings, and serializes them to JSON with
 * the timings nested under a "timing" key; recording an existing key overwrites its earlier value.
 */
package com.bytedance.ies.bullet.core

import org.json.JSONObject

class BulletPerfMetric {
    @JvmField
    val metricMap = mutableMapOf<String, Long>()
    @JvmField
    val metricTimingMap = mutableMapOf<String, Long>()

    fun toJSONObject(): JSONObject {
        // Duration entries become top-level fields; a duration also keyed "timing" is replaced by
        // the nested timing object.
        return JSONObject(metricMap).apply {
            put("timing", JSONObject(metricTimingMap))
        }
    }

    override fun toString(): String {
        return toJSONObject().toString()
    }

    fun recordDuration(key: String, duration: Long) {
        metricMap[key] = duration
    }

    fun recordTiming(key: String, timing: Long) {
        metricTimingMap[key] = timing
    }
}
