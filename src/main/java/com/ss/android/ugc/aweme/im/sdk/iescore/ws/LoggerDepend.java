/*
 * Singleton logger that the IM core calls. It sends text logs to ImLog, analytics events to AppLog
 * through onEventV3, and metrics to ApmAgent.monitorEvent. It also sends all reported throwables
 * to ImLog.logException, whatever their severity. monitor merges the metric and extra objects into
 * one object before sending, and sampled events are handed to ImLoggerKt.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore.ws;

import com.bytedance.apm.ApmAgent;
import com.bytedance.ies.im.core.api.bridge.ImLogger;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM core's logger: logs go to ImLog, events to AppLog, metrics to the APM monitor.
 */
public final class LoggerDepend implements ImLogger {
    public static final LoggerDepend instance = new LoggerDepend();

    @Override
    public void logDebug(String tag, String message) {
        ImLog.logDebug(tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        ImLog.logInfo(tag, message);
    }

    @Override
    public void logJson(String tag, JSONObject logMap) {
        // String.valueOf writes "null" for a null object instead of failing.
        ImLog.logInfo(tag, String.valueOf(logMap));
    }

    @Override
    public void logThrowable(String tag, Throwable throwable) {
        ImLog.logErrorWithTrace(tag, throwable);
    }

    @Override
    public void logException(String tag, String message, Throwable throwable) {
        ImLog.logErrorWithTrace(tag, message, throwable);
    }

    @Override
    public void logWarn(String tag, String message) {
        // Warnings are written at info level.
        ImLog.logInfo(tag, message);
    }

    @Override
    public void logError(String tag, String message) {
        ImLog.logError(tag, message);
    }

    @Override
    public void sendEvent(String event, JSONObject jsonObject) {
        AppLogNewUtils.onEventV3(event, jsonObject);
    }

    @Override
    public void sendMapEvent(String event, Map<String, String> jsonMap) {
        // A null map is sent as an empty event rather than dropped.
        AppLogNewUtils.onEventV3(event, jsonMap != null ? new JSONObject(jsonMap) : new JSONObject());
    }

    @Override
    public void monitor(String serviceName, JSONObject metric, JSONObject extra) {
        JSONObject log = new JSONObject();
        // Extra is copied after metric, so on a shared key extra wins: metric {a:1} with extra
        // {a:2} sends a:2.
        copy(metric, log);
        copy(extra, log);
        ApmAgent.monitorEvent(serviceName, log);
    }

    @Override
    public void reportException(Throwable throwable) {
        // Exceptions, errors and fatals are all written the same way.
        ImLog.logException(throwable);
    }

    @Override
    public void reportError(Throwable throwable) {
        ImLog.logException(throwable);
    }

    @Override
    public void reportFatal(Throwable throwable) {
        ImLog.logException(throwable);
    }

    @Override
    public void reportEvent(String serviceName, String event, Map<String, ? extends Object> map) {
        JSONObject log = new JSONObject(map);
        try {
            // Set after the map is copied, so it replaces any "event" entry the map held.
            log.put("event", event);
        } catch (JSONException ignored) {
        }
        ApmAgent.monitorEvent(serviceName, log);
    }

    @Override
    public void sendSampledMapEvent(String serviceName, Map<String, String> metricMap, float sampleRate) {
        // The sampling decision is left to ImLoggerKt.
        ImLoggerKt.sendSampledMapEvent(this, serviceName, metricMap, sampleRate);
    }

    @Override
    public void sendSampledEvent(String serviceName, JSONObject json, float sampleRate) {
        ImLoggerKt.sendSampledEvent(this, serviceName, json, sampleRate);
    }

    @Override
    public void reportJson(JSONObject jsonObject) {
        ImLog.logInfo("LoggerDepend", String.valueOf(jsonObject));
    }

    /**
     * Copies every key of from into to; a null source adds nothing.
     */
    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Caught per key, so a value JSONObject rejects, such as a non-finite number, skips
            // only that key.
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
