/*
 * Forwards a named event with its JSON parameters to EventReporter, but only when both are
 * non-null and ImCommonMonitorSampleRate.shouldReport accepts the event at the given rate.
 * Otherwise it logs the bad input or drops the event. INSTANCE exists alongside the static report
 * method, which needs no instance.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCommonMonitorSampleRate;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

import org.json.JSONObject;

/**
 * 通用监控工具类
 */
@Metadata
public final class ImCommonMonitor {
    public static final ImCommonMonitor INSTANCE;
    public static ChangeQuickRedirect patchRedirect;

    static {
        INSTANCE = new ImCommonMonitor();
    }

    public static final void report(String event, JSONObject params, float sampleRate) {
        if (PatchProxy.proxy(new Object[]{event, params, Float.valueOf(sampleRate)}, null, patchRedirect, true, 23479).isSupported) {
            return;
        }
        // A null event or null params is logged with both values and is never reported.
        if (event != null && params != null) {
            if (ImCommonMonitorSampleRate.shouldReport(event, sampleRate)) {
                EventReporter.report(event, params);
            }
        } else {
            ImLog.logInfo("ImCommonMonitor", "invalid params, event:" + event + ", params:" + params);
        }
    }
}
