/*
 * A process-wide provider: storage, settings and counters are created empty on first request and
 * then reused, while events come back as a new empty list and the report as null.
 */
package com.bytedance.android.monitorV2.provider;

import android.content.Context;

import com.bytedance.android.monitorV2.provider.model.EventInfo;
import com.bytedance.android.monitorV2.provider.model.Report;
import com.bytedance.android.monitorV2.provider.model.Settings;
import com.bytedance.android.monitorV2.provider.model.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultMonitorProvider implements MonitorProvider {

    public static volatile DefaultMonitorProvider instance;

    public Storage config;

    public Settings settings;

    public Map<String, Integer> counters;

    /**
     * Does nothing, so calling it is optional.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Storage getStorage() {
        if (config == null) {
            config = new Storage();
        }
        return config;
    }

    @Override
    public Settings getSettings() {
        if (settings == null) {
            settings = new Settings();
        }
        return settings;
    }

    @Override
    public List<EventInfo> getEvents() {
        // A fresh list is returned on each call, so additions made by callers are not kept.
        return new ArrayList<>();
    }

    @Override
    public Map<String, Integer> getCounters() {
        if (counters == null) {
            counters = new HashMap<>();
        }
        return counters;
    }

    @Override
    public Report getReport() {
        // Callers must handle a null report.
        return null;
    }

    /**
     * The volatile field lets readers skip the lock once the instance is set; the second check
     * inside the lock keeps two threads from each creating an instance.
     */
    public static DefaultMonitorProvider getInstance() {
        if (instance == null) {
            synchronized (DefaultMonitorProvider.class) {
                if (instance == null) {
                    instance = new DefaultMonitorProvider();
                }
            }
        }
        return instance;
    }
}
