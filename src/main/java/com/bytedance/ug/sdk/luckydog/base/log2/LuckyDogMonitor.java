/*
 * Builds monitor events and forwards them to the SDK config, holding them back while no device id
 * is available. recordEvent fills a MonitorEvent. If the device id is empty, it appends the event
 * to cachedEvents and raises hasCachedEvents; once an id exists, it reports the new event and then
 * drains the cache. reportEvent also logs every field of an event in debug mode.
 */
package com.bytedance.ug.sdk.luckydog.base.log2;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.api.monitor.MonitorEvent;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * monitor 事件上报封装
 */
public class LuckyDogMonitor {

    public static String TAG = "LuckyDogMonitor";
    public static CopyOnWriteArrayList<MonitorEvent> cachedEvents = new CopyOnWriteArrayList<>();
    /**
     * Volatile flag checked before taking the lock, so a flush with nothing queued returns without
     * synchronizing.
     */
    public static volatile boolean hasCachedEvents = false;

    public static void flushCachedEvents() {
        if (!hasCachedEvents) {
            return;
        }
        LuckyDogLogger.info(TAG, "flushCacheMonitorEvent");
        synchronized (cachedEvents) {
            // Cleared before draining: an event cached during this drain sets the flag again and
            // goes out in a later flush, because the iterator below works on a snapshot that won't
            // include it.
            hasCachedEvents = false;
            if (cachedEvents.size() <= 0) {
                return;
            }
            // A CopyOnWriteArrayList iterator walks a snapshot, so removing each event inside the
            // loop doesn't disturb the iteration.
            Iterator<MonitorEvent> iterator = cachedEvents.iterator();
            if (iterator == null) {
                return;
            }
            while (iterator.hasNext()) {
                MonitorEvent event = iterator.next();
                reportEvent(event);
                cachedEvents.remove(event);
            }
            LuckyDogLogger.info(TAG, "flush cache monitor end");
        }
    }

    public static void reportEvent(MonitorEvent event) {
        if (event == null) {
            return;
        }

        // debug 模式下打印日志
        if (SdkConfigManager.getInstance().debugMode) {
            logEvent(event);
        }
        SdkConfigManager.getInstance().monitorEvent(event);
    }

    public static void logEvent(MonitorEvent event) {
        if (event == null) {
            return;
        }

        try {
            String name = event.eventName;
            int status = event.status;
            JSONObject category = event.category;
            JSONObject duration = event.duration;
            JSONObject extra = event.logExtra;
            JSONObject metric = event.metric;

            // Missing JSON parts print as 'empty', so every field always appears in the log line.
            String categoryStr = category == null ? "empty" : category.toString();
            String metricStr = metric == null ? "empty" : metric.toString();
            String durationStr = duration == null ? "empty" : duration.toString();
            String extraStr = extra == null ? "empty" : extra.toString();
            String did = SdkConfigManager.getInstance().getDeviceId();
            LuckyDogLogger.info(TAG + "_" + name, "status: " + status + ", category: " + categoryStr + ", metric: " + metricStr + ", duration: " + durationStr + ", logExtra: " + extraStr + ", did : " + did);
        } catch (Throwable e) {
            LuckyDogLogger.info(TAG, e.getMessage());
        }
    }

    public static void recordEvent(String eventName, int status, JSONObject duration, JSONObject category, JSONObject metric, JSONObject extra) {
        MonitorEvent event = new MonitorEvent();
        event.eventName = eventName;
        event.status = status;
        event.category = category;
        event.duration = duration;
        event.logExtra = extra;
        event.metric = metric;
        String did = SdkConfigManager.getInstance().getDeviceId();
        if (TextUtils.isEmpty(did)) {
            LuckyDogLogger.info(TAG, "add cache monitor event");
            cachedEvents.add(event);
            hasCachedEvents = true;
        } else {
            // The new event is reported before the cached backlog, so with a backlog the events
            // reach monitorEvent out of recording order.
            reportEvent(event);
            flushCachedEvents();
        }
    }
}
