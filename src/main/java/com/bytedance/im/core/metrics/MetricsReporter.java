package com.bytedance.im.core.metrics;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.model.Metric;
import com.bytedance.im.core.proto.ClientMetricType;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the SDK's client metrics (counters and timers) through the host's logger, one monitor
 * entry per metric: the value under "value", the kind under "type", the tags as the extra.
 */
public final class MetricsReporter {
    private static final MetricsReporter INSTANCE = new MetricsReporter();

    public static MetricsReporter getInstance() {
        return INSTANCE;
    }

    public static MetricsReporter inst() {
        return INSTANCE;
    }

    public void reportMetrics(List<Metric> metrics) {
        if (metrics == null) {
            return;
        }
        for (Metric metric : metrics) {
            reportMetric(metric.type, metric.name, metric.value, metric.tags);
        }
    }

    public void report(ClientMetricType type, String name, long value, Map<String, String> tags) {
        reportMetric(type, name, value, tags);
    }

    public void reportMetric(ClientMetricType type, String name, long value, Map<String, String> tags) {
        JSONObject metric = new JSONObject();
        try {
            metric.put("type", type != null ? type.getValue() : ClientMetricType.COUNTER.getValue());
            metric.put("value", value);
        } catch (JSONException e) {
            return;
        }
        JSONObject extra = tags != null ? new JSONObject(tags) : null;
        ImDependencies.INSTANCE.getLoggerDepend().monitor(name, metric, extra);
    }

    /**
     * Reports as a timer the milliseconds since startTime (a System.currentTimeMillis() value).
     */
    public void reportDuration(String name, long startTime) {
        reportMetric(ClientMetricType.TIMER, name, System.currentTimeMillis() - startTime, null);
    }
}
