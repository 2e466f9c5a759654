/*
 * Collects the monitor fields of one IM request into a JSON object and hands them, along with
 * other faults and metrics, to the host's logger. create fills the outcome and packet fields at
 * once. Callers then chain put or addParam for extra fields and finish with report, which sends
 * the object as it stands at that moment. A field put after report goes out only if report is
 * called again. The static helpers keep no state; each forwards straight to the logger dependency
 * or to StatisticsLog.
 */
package com.bytedance.im.core.monitor;

import android.util.Log;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.internal.request.ImPacket;
import com.bytedance.im.core.report.StatisticsLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor record of one IM request: its command, sequence id, outcome and duration, with the
 * params a handler adds, sent as the "im_sdk_request" event on report.
 */
public final class ConversationSyncTask {
    /**
     * Owned by one record. A later put under the same key replaces the earlier value.
     */
    private final JSONObject params = new JSONObject();

    /**
     * success is stored as 1 or 0. With a null packet, that is the only field set.
     */
    private ConversationSyncTask(ImPacket packet, boolean success) {
        put("success", success ? 1 : 0);
        if (packet != null) {
            put("cmd", packet.getCmd());
            put("seq_id", packet.sequenceId);
            put("error_code", packet.errorCode);
            // A startTime of 0 or less means the send time was never set, so no duration is
            // written instead of one measured from the epoch. For example, a startTime of 1000
            // read at 1250 gives a duration of 250.
            if (packet.startTime > 0) {
                put("duration", System.currentTimeMillis() - packet.startTime);
            }
        }
    }

    public static ConversationSyncTask create(ImPacket packet, boolean success) {
        return new ConversationSyncTask(packet, success);
    }

    /**
     * A value JSONObject refuses, such as a NaN or infinite number, is dropped without notice, and
     * a null value removes the key. Returns this so calls can be chained.
     */
    public ConversationSyncTask put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /**
     * Behaves exactly like put; it is a second name for the same chained call.
     */
    public ConversationSyncTask addParam(String key, Object value) {
        return put(key, value);
    }

    public void report() {
        ImDependencies.INSTANCE.getLoggerDepend().sendEvent("im_sdk_request", params);
    }

    public static void reportError(Throwable throwable) {
        ImDependencies.INSTANCE.getLoggerDepend().reportError(throwable);
    }

    public static void reportException(Throwable throwable) {
        ImDependencies.INSTANCE.getLoggerDepend().reportException(throwable);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * Reports value under key for the rate named name.
     */
    public static void reportRate(String name, String key, float value) {
        StatisticsLog.reportCounter(name, key, value);
    }

    public static void reportEvent(String event, JSONObject metric, JSONObject extra) {
        ImDependencies.INSTANCE.getLoggerDepend().monitor(event, metric, extra);
    }

    /**
     * An HTTP request to the IM server that failed, reported as "im_http_failure".
     */
    public static void reportHttpFailure(long duration, long sendTime, String url, String logId,
            String grpcStatusCode, int httpCode, JSONObject extra) {
        reportEvent("im_http_failure", httpMetric(duration, sendTime, url, logId, grpcStatusCode, httpCode), extra);
    }

    /**
     * An HTTP request to the IM server that was answered, reported as "im_http_success".
     */
    public static void reportHttpSuccess(long duration, long sendTime, String url, String logId,
            String grpcStatusCode, int httpCode, JSONObject extra) {
        reportEvent("im_http_success", httpMetric(duration, sendTime, url, logId, grpcStatusCode, httpCode), extra);
    }

    /**
     * Builds the same metric for both success and failure, so the two events differ only by name.
     * A null url or logId leaves its key out, because JSONObject.put with a null value removes the
     * key.
     */
    private static JSONObject httpMetric(long duration, long sendTime, String url, String logId,
            String grpcStatusCode, int httpCode) {
        JSONObject metric = new JSONObject();
        try {
            metric.put("duration", duration);
            metric.put("send_time", sendTime);
            metric.put("url", url);
            metric.put("log_id", logId);
            metric.put("grpc_status", grpcStatusCode);
            metric.put("http_code", httpCode);
        } catch (JSONException ignored) {
        }
        return metric;
    }
}
