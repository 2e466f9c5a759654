/*
 * Forwards monitor reports from the configuration service to ApmUtils, which sends them through
 * SDKMonitor and logs any failure instead of throwing it.
 */
package com.bytedance.timonlibrary.bridge;

import com.bytedance.config2.service.MonitorSink;
import com.bytedance.timonlibrary.common.ApmUtils;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * 监控上报对接接口
 */
@Metadata
public final class MonitorAdapter2 implements MonitorSink {
    public static final MonitorAdapter2 INSTANCE = new MonitorAdapter2();
    
    @Override
    public void reportMonitor(String metricName, JSONObject dimensions, JSONObject metrics, JSONObject services) {
        // Argument order is kept: metric name, dimensions, metrics and services map onto ApmUtils'
        // service name, category, metric and log extra.
        ApmUtils.INSTANCE.reportMonitor(metricName, dimensions, metrics, services);
    }
}
