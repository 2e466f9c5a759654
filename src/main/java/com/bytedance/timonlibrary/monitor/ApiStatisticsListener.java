/*
 * Forwards each statistics result map that Helios delivers, unchanged and unfiltered, to
 * reportApiEvent on the shared ApiCallMonitor instance.
 */
package com.bytedance.timonlibrary.monitor;

import com.bytedance.helios.api.callback.StatisticsListener;
import com.bytedance.timonlibrary.monitor.api.call.ApiCallMonitor;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class ApiStatisticsListener implements StatisticsListener {
    @Override
    public void onStatistics(Map<String, Object> result) {
        ApiCallMonitor.Companion.getInstance().reportApiEvent(result);
    }
}
