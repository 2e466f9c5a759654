/*
 * Decides which upload handlers receive a privacy event and prepares that event before handing it
 * over. consume keeps the handlers whose shouldUpload accepts the event. It attaches a formatted
 * stack trace only if one of them is enabled, and rule-engine parameters only if one is
 * config-enabled. It then calls upload on each of them in list order, and all of them share the
 * same event object.
 */
package com.bytedance.timonlibrary.monitor.api.call;

import com.bytedance.ruleengine.param.RuleRegistry;
import com.bytedance.ruleengine.param.RuleValue;
import com.bytedance.timonlibrary.common.TimonLog;
import com.bytedance.timonlibrary.monitor.api.call.annotation.MonitorEntry;
import com.bytedance.timonlibrary.monitor.api.call.stack.StackTraceFormatter;
import com.bytedance.timonlibrary.monitor.api.call.upload.AppLogHandler;
import com.bytedance.timonlibrary.monitor.api.call.upload.NpthHandler;
import com.bytedance.timonlibrary.monitor.api.call.upload.UploadHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ApiCallMonitorImpl extends ApiCallMonitor {
    public static final Companion Companion = new Companion(null);
    /**
     * These texts count as no value in buildRuleParams and are left out; the match is exact, so
     * "NULL" is kept.
     */
    public static final List<String> INVALID_VALUES = CollectionsKt.listOf("[]", "{}", "-1", "null");

    /**
     * Handlers are checked and uploaded to in this order: NpthHandler, then AppLogHandler.
     */
    public final List<UploadHandler> rules = CollectionsKt.listOf(new NpthHandler(), new AppLogHandler());

    /**
     * A null exception is replaced by a new Throwable, so the trace then shows where this method
     * was called; the formatter's IllegalAccessException is left to consume.
     */
    private final String stackTraceOf(Throwable exception) throws IllegalAccessException {
        Throwable throwable;
        StackTraceFormatter instance = StackTraceFormatter.instance;
        if (exception == null) {
            throwable = new Throwable();
        } else {
            throwable = exception;
        }
        return instance.formatStack(throwable, "ApiCalledMonitorException");
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final boolean isValidValue(String str) {
        return str != null && str.length() > 0 && !INVALID_VALUES.contains(str);
    }

    /**
     * Turns each registered rule into a "rule_engine_param_" entry. For example, a rule net
     * holding true becomes rule_engine_param_net=1, while a rule holding -1 or an empty string is
     * skipped. Null values are skipped before conversion.
     */
    private final Map<String, String> buildRuleParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (Map.Entry<String, RuleValue> entry : RuleRegistry.INSTANCE.getRules().entrySet()) {
            Object value = entry.getValue().getValue();
            if (value != null) {
                String text;
                // Booleans are reported as "1" / "0"
                if (value instanceof Boolean) {
                    text = (Boolean) value ? "1" : "0";
                } else {
                    Object value2 = entry.getValue().getValue();
                    text = value2 == null ? null : value2.toString();
                }
                if (isValidValue(text)) {
                    hashMap.put("rule_engine_param_" + entry.getKey(), text);
                }
            }
        }
        return hashMap;
    }

    @MonitorEntry
    @Override
    public void consume(PrivacyEvent event) {
        List<UploadHandler> list = this.rules;
        ArrayList<UploadHandler> arrayList = new ArrayList<>();
        for (UploadHandler next : list) {
            if (next.shouldUpload(event)) {
                arrayList.add(next);
            }
        }
        List<UploadHandler> allowedUpload = arrayList;
        // With no accepting handler, the event is neither enriched nor uploaded.
        if (allowedUpload.isEmpty()) {
            TimonLog.INSTANCE.warn("ApiMonitorCall", "isSatisfyUpload false, no report");
            return;
        }
        Iterator<UploadHandler> iterator = allowedUpload.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // No handler needs the real stack trace, so only the marker text is kept
                event.stackTrace = "ApiCalledMonitorException";
                break;
            }
            UploadHandler next = iterator.next();
            // The trace is built once, for the first enabled handler, and then shared; the
            // throwable is stored back so the event keeps the one the trace came from.
            if (next.isEnabled()) {
                Throwable err = event.throwable;
                if (err == null) {
                    err = new Throwable();
                }
                event.throwable = err;
                try {
                    event.stackTrace = this.stackTraceOf(event.throwable);
                } catch (IllegalAccessException e) {
                    // A formatting failure drops the whole event, and no handler uploads it.
                    TimonLog.INSTANCE.error("ApiMonitorCall", "consume: 出现重复堆栈，跳过", e);
                    return;
                }
                break;
            }
        }
        Iterator<UploadHandler> iterator2 = allowedUpload.iterator();
        while (iterator2.hasNext()) {
            UploadHandler next2 = iterator2.next();
            // Parameters are built once, for the first config-enabled handler. Any failure reading
            // the registry drops the event, and an empty result leaves the existing envParams in
            // place.
            if (next2.isConfigEnabled()) {
                Map<String, String> environment;
                try {
                    environment = this.buildRuleParams();
                } catch (Exception e2) {
                    TimonLog.INSTANCE.error("ApiMonitorCall", "consume: Ruler has no prepare", e2);
                    return;
                }
                if (!environment.isEmpty()) {
                    event.setEnvParams(environment);
                }
                break;
            }
        }
        for (UploadHandler it : allowedUpload) {
            it.upload(event);
        }
    }
}
