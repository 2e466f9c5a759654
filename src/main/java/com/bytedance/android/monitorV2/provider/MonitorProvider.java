/*
 * Contract for supplying monitoring data: an init step taking an application Context, then getters
 * for storage, settings, events, counters and a report. DefaultMonitorProvider is one
 * implementation.
 */
package com.bytedance.android.monitorV2.provider;

import android.content.Context;

import com.bytedance.android.monitorV2.provider.model.EventInfo;
import com.bytedance.android.monitorV2.provider.model.Report;
import com.bytedance.android.monitorV2.provider.model.Settings;
import com.bytedance.android.monitorV2.provider.model.Storage;

import java.util.List;
import java.util.Map;

public interface MonitorProvider {

    void init(Context applicationContext);

    Storage getStorage();

    Settings getSettings();

    List<EventInfo> getEvents();

    Map<String, Integer> getCounters();

    Report getReport();

}
