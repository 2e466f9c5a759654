/*
 * Reports sampled privacy events as payloads of type d_2, which are handed to j.a. upload builds
 * the payload from a synthetic frame, the event's stack text, a
 * "privacy_api_call_monitor-<privacyType>:<method>" message and the thread name. It then adds the
 * upload params, the stored sample rate and the event type map. shouldUpload mirrors AppLogHandler
 * but reads the custom exception settings and stores its rate in event.npthSampleRate, which
 * upload reads. isEnabled follows enableCollectStack and isConfigEnabled returns true.
 */
package com.bytedance.timonlibrary.monitor.api.call.upload;

import com.bytedance.crash.entity.d_2;
import com.bytedance.crash.l.j;
import com.bytedance.crash.runtime.a.a_2;
import com.bytedance.timonlibrary.common.TimonLog;
import com.bytedance.timonlibrary.monitor.api.call.PrivacyEvent;
import com.bytedance.timonlibrary.monitor.settings.MonitorSettings;
import com.bytedance.timonlibrary.monitor.settings.NpthSettings;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NpthHandler implements UploadHandler {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public boolean isEnabled() {
        return MonitorSettings.Companion.getCustomExceptionSettings().enableCollectStack;
    }

    @Override
    public void upload(PrivacyEvent event) {
        StackTraceElement traceElement = new StackTraceElement(this.getClass().getName(),"",  "", 0);
        String stackTrace = event.stackTrace;
        if (stackTrace == null) {
            // Fallback text, used when the event carries no stack.
            stackTrace = "ApiCalledMonitorException";
        }
        
        d_2 payload = d_2.a(traceElement, stackTrace, "privacy_api_call_monitor-" + event.privacyType + ":" + event.method, event.threadName, false, "EnsureNotReachHere", "privacy_api_call_monitor");
        for (Map.Entry<String, String> entry : event.toUploadParams().entrySet()) {
            payload.c(entry.getKey(), entry.getValue());
        }
        // Holds the rate that shouldUpload stored; without that call it is whatever npthSampleRate
        // already held.
        payload.c("rule_engine_param_sampleRate", String.valueOf(event.npthSampleRate));
        for (Map.Entry<String, String> entry : event.toEventTypeMap().entrySet()) {
            payload.a(entry.getKey(), entry.getValue());
        }

        payload.a(a_2.d());
        j.a(payload);

        TimonLog.INSTANCE.debug("ApiMonitorCall-npth", "handleEvent upload logEvent = " + payload.f());
    }

    @Override
    public boolean shouldUpload(PrivacyEvent event) {
        NpthSettings npthSettings = MonitorSettings.Companion.getCustomExceptionSettings();
        if (!npthSettings.enable) {
            TimonLog.INSTANCE.debug("ApiMonitorCall-npth", "MonitorConfig has closed");
            return false;
        }

        String clazzMethod = event.clazzName + "#" + event.method;
        TimonLog.INSTANCE.debug("ApiMonitorCall-npth", "isSatisfyUpload privacyType:" + event.privacyType);
        JsonObject sampleRates = npthSettings.getSampleRateOrDefault();

        int sampleRate;
        try {
            // Same lookup order as AppLogHandler: "Class#method", then privacyType, then
            // "default". For example, rates {"location":50,"default":1000} give 50 for an event
            // with privacyType "location" and no exact key.
            if (sampleRates.keySet().contains(clazzMethod)) {
                TimonLog.INSTANCE.debug("ApiMonitorCall-npth", "isSatisfyUpload use " + clazzMethod + " rate");
                sampleRate = sampleRates.get(clazzMethod).getAsInt();
            } else if (sampleRates.keySet().contains(event.privacyType)) {
                TimonLog.INSTANCE.debug("ApiMonitorCall-npth", "isSatisfyUpload use " + event.privacyType + " rate");
                sampleRate = sampleRates.get(event.privacyType).getAsInt();
            } else {
                TimonLog.INSTANCE.debug("ApiMonitorCall-npth", "isSatisfyUpload use default rate");
                sampleRate = sampleRates.get("default").getAsInt();
            }
        } catch (Exception e) {
            // Missing keys or non-integer values fall back to 0, which RateChecker rejects.
            sampleRate = 0;
        }
        event.npthSampleRate = sampleRate;
        boolean result = UploadHandler.rateChecker.isSatisfied(event.npthSampleRate);
        TimonLog.INSTANCE.debug("ApiMonitorCall-npth", "isSatisfy: " + result);
        return result;
    }

    @Override
    public boolean isConfigEnabled() {
        return true;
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
