/*
 * Sends sampled privacy events to AppLogBridge as "timon_call_event". shouldUpload picks a sample
 * rate from the AppLog settings, stores it in event.applogSampleRate and asks the shared
 * RateChecker. upload then adds that stored rate as "rule_engine_param_sampleRate", so
 * shouldUpload must run first for the field to hold the chosen rate. isEnabled returns false,
 * while isConfigEnabled follows the enableRuleEngineParams setting.
 */
package com.bytedance.timonlibrary.monitor.api.call.upload;

import com.bytedance.timonlibrary.common.AppLogBridge;
import com.bytedance.timonlibrary.common.TimonLog;
import com.bytedance.timonlibrary.monitor.api.call.PrivacyEvent;
import com.bytedance.timonlibrary.monitor.settings.AppLogSettings;
import com.bytedance.timonlibrary.monitor.settings.MonitorSettings;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class AppLogHandler implements UploadHandler {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isConfigEnabled() {
        return MonitorSettings.Companion.getAppLogSettings().enableRuleEngineParams;
    }

    /**
     * Builds log text only: each pair becomes "k=v, ", so {a=1} gives "{a=1, }". A null or empty
     * map gives "", and entry order follows the HashMap.
     */
    private final String toParamString(HashMap<String, String> map) {
        if (map != null && !map.isEmpty()) {
            StringBuilder params = new StringBuilder("{");

            for (Map.Entry<String, String> entry : map.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                params.append(k).append("=").append(v).append(", ");
            }

            params.append("}");
            return params.toString();
        } else {
            return "";
        }
    }

    @Override
    public void upload(PrivacyEvent event) {
        try {
            Map param = event.toUploadParams();
            // Adds to the map that toUploadParams returned; the logged text below comes from a
            // second toUploadParams call.
            param.put("rule_engine_param_sampleRate", String.valueOf(event.applogSampleRate));
            JSONObject json = new JSONObject();

            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) param.entrySet()) {
                // Null values become empty strings so every key still reaches the JSON object.
                if (entry.getValue() == null) {
                    json.put(entry.getKey(), "");
                } else {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            AppLogBridge.INSTANCE.sendAppLogEvent("timon_call_event", json);
            TimonLog.INSTANCE.debug("ApiMonitorCall-applog", "handleEvent upload logEvent = \"event_name\":\"timon_call_event\", \"params\"=\"" + this.toParamString(event.toUploadParams()) + '"');
        } catch (JSONException e) {
            // sneakyThrow never returns. The throw here only tells the compiler that this path
            // ends, and the JSONException reaches the caller unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean shouldUpload(PrivacyEvent event) {
        int sampleRate = 0;
        AppLogSettings appLogSettings = MonitorSettings.Companion.getAppLogSettings();
        if (!appLogSettings.enable) {
            TimonLog.INSTANCE.debug("ApiMonitorCall-applog", "MonitorConfig has closed");
            return false;
        }

        String clazzMethod = event.clazzName + "#" + event.method;
        TimonLog.INSTANCE.debug("ApiMonitorCall-applog", "isSatisfyUpload privacyType:" + event.privacyType);
        JsonObject sampleRates = appLogSettings.getSampleRateOrDefault();
        try {
            // Lookup order is the exact "Class#method" key, then privacyType, then "default". With
            // rates {"Foo#bar":10,"default":1000}, Foo.bar gets 10 and any other call gets 1000.
            if (sampleRates.keySet().contains(clazzMethod)) {
                TimonLog.INSTANCE.debug("ApiMonitorCall-applog", "isSatisfyUpload use " + clazzMethod + " rate");
                sampleRate = sampleRates.get(clazzMethod).getAsInt();

            } else if (sampleRates.keySet().contains(event.privacyType)) {

                TimonLog.INSTANCE.debug("ApiMonitorCall-applog", "isSatisfyUpload use " + event.privacyType + " rate");
                sampleRate = sampleRates.get(event.privacyType).getAsInt();

            } else {
                TimonLog.INSTANCE.debug("ApiMonitorCall-applog", "isSatisfyUpload use default rate");
                sampleRate = sampleRates.get("default").getAsInt();
            }
        } catch (Exception e) {
            // A missing "default" key or a non-integer value throws above and falls back to 0,
            // which RateChecker always rejects.
            sampleRate = 0;
        }

        event.applogSampleRate = sampleRate;
        boolean result = UploadHandler.rateChecker.isSatisfied(event.applogSampleRate);
        TimonLog.INSTANCE.debug("ApiMonitorCall-applog", "isSatisfy: " + result);
        return result;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is.
        throw (T) thrown;
    }

    /**
     * Holds no members; the marker constructor only delegates to the plain one.
     */
    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
