/*
 * Declares the logging and event-reporting sink the IM core writes to, from debug logs through
 * monitoring and crash reports. The nested helpers put a sampling gate in front of the plain event
 * calls. Each asks EventSampleRate.shouldSample first and forwards to sendEvent or sendMapEvent
 * only when it returns true, so nothing is sent while the sampling config is disabled.
 */
package com.bytedance.ies.im.core.api.bridge;

import com.bytedance.ies.im.core.api.samplerate.EventSampleRate;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface ImLogger {


    void logDebug(String tag, String message);

    void logInfo(String tag, String message);

    void logJson(String tag, JSONObject logMap);

    void logThrowable(String tag, Throwable throwable);

    void logException(String tag, String message, Throwable throwable);

    void logWarn(String tag, String message);

    void logError(String tag, String message);


    void sendEvent(String event, JSONObject jsonObject);

    void sendMapEvent(String event, Map<String, String> jsonMap);

    void monitor(String serviceName, JSONObject metric, JSONObject extra);

    void reportException(@NotNull Throwable throwable);

    void reportError(@NotNull Throwable throwable);

    void reportFatal(@NotNull Throwable throwable);

    void reportEvent(@NotNull String serviceName, @NotNull String event, @NotNull Map<String, ? extends Object> map);

    /**
     * Here the implementation receives the rate as an argument, while the nested helper of the
     * same name does the sampling itself and then calls sendMapEvent.
     */
    void sendSampledMapEvent(@NotNull String serviceName, @NotNull Map<String, String> metricMap, float sampleRate);

    void sendSampledEvent(@NotNull String serviceName, @NotNull JSONObject json, float sampleRate);

    void reportJson(JSONObject jsonObject);

    final class ImLoggerKt {

        /**
         * Sends the event when the configured rate for it allows
         */
        public static void sendConfiguredEvent(@NotNull ImLogger logger, @NotNull String event, @NotNull JSONObject jsonObject) {
            // The default rate is 0, so an event with no entry in the configured rate map is never
            // sent and only a configured rate lets it through; for example, 0.3 sends about three
            // in ten calls.
            if (EventSampleRate.INSTANCE.shouldSample(event, 0.0f)) {
                logger.sendEvent(event, jsonObject);
            }
        }

        /**
         * Sends the event when sampling allows
         *
         * @param serviceName event name
         * @param jsonMap     event value
         */
        public static void sendSampledMapEvent(@NotNull ImLogger logger, @NotNull String serviceName, @NotNull Map<String, String> jsonMap, float sampleRate) {
            if (EventSampleRate.INSTANCE.shouldSample(serviceName, sampleRate)) {
                logger.sendMapEvent(serviceName, jsonMap);
            }
        }

        /**
         * Sends the event when sampling allows
         *
         * @param serviceName event name
         * @param jsonObject  event value
         */
        public static void sendSampledEvent(@NotNull ImLogger logger, @NotNull String serviceName, @NotNull JSONObject jsonObject, float sampleRate) {
            if (EventSampleRate.INSTANCE.shouldSample(serviceName, sampleRate)) {
                logger.sendEvent(serviceName, jsonObject);
            }
        }
    }
}
