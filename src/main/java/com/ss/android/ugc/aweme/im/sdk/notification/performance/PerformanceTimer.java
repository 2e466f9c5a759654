/*
 * Times named steps and reports them as one analytics event. beginTiming stores a start time per
 * name in startTimes, and endTiming turns it into a duration in durations. report copies the
 * caller's extra fields and every duration into a new JSON object, which is sent under name. Both
 * maps are concurrent and no entry is ever removed, so each name is timed at most once per timer,
 * and later reports resend the same values.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.performance;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records named durations and reports them together with extra info as one event.
 */
@Metadata
public final class PerformanceTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag made of "metric_" plus the event name, e.g. "metric_im_in_app_push_performance".
     */
    public final String metricTag;
    public final String name;
    /**
     * Start time per step name; ConcurrentHashMap throws NullPointerException on a null name.
     */
    public final Map<String, Long> startTimes;

    /**
     * Duration per step name, in the unit of the passed times (milliseconds with the Now methods),
     * or 0 when the step ended without a start.
     */
    public final Map<String, Long> durations;

    public PerformanceTimer(String str) {
        this.name = str;
        this.metricTag = "metric_" + this.name;
        this.startTimes = new ConcurrentHashMap();
        this.durations = new ConcurrentHashMap();
    }

    // Bit 2 of the mask means no time was passed, so the current uptime is used.
    public static void beginTiming$default(PerformanceTimer performanceTimer, String str, long j, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{performanceTimer, str, new Long(j), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 25016).isSupported) {
            return;
        }
        if ((i & 2) != 0) {
            j = SystemClock.uptimeMillis();
        }
        performanceTimer.beginTiming(str, j);
    }

    public final void beginTiming(String str, long j) {
        if (PatchProxy.proxy(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, 25015).isSupported) {
            return;
        }
        // A second begin is logged and ignored, keeping the first start time.
        if (this.startTimes.get(str) != null) {
            ImLog.logError(this.metricTag, "begin twice for name:" + str);
            return;
        }
        this.startTimes.put(str, Long.valueOf(j));
    }

    // Bit 2 of the mask means no time was passed, so the current uptime is used.
    public static void endTiming$default(PerformanceTimer performanceTimer, String str, long j, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{performanceTimer, str, new Long(j), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 25014).isSupported) {
            return;
        }
        if ((i & 2) != 0) {
            j = SystemClock.uptimeMillis();
        }
        performanceTimer.endTiming(str, j);
    }

    public final void endTiming(String str, long j) {
        if (PatchProxy.proxy(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, 25018).isSupported) {
            return;
        }
        Long l = this.startTimes.get(str);
        // An end without a begin records 0, so the step still appears in the report.
        if (l == null) {
            ImLog.logError(this.metricTag, "end with not begin for name:" + str);
            this.durations.put(str, 0L);
            return;
        }
        // A second end is logged and ignored, so the first duration stands, even when that first
        // value is the 0 from a missing begin.
        if (this.durations.get(str) != null) {
            ImLog.logError(this.metricTag, "end twice for name:" + str);
            return;
        }
        // Example: a begin at 1_000 and an end at 1_250 store 250.
        this.durations.put(str, Long.valueOf(j - l.longValue()));
    }

    public final void report(JSONObject jSONObject) throws JSONException {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 25012).isSupported) {
            return;
        }
        JSONObject jSONObject2 = new JSONObject();
        // Extra fields go in first, so a duration with the same key replaces the caller's value.
        mergeInto(jSONObject2, jSONObject);
        for (Map.Entry<String, Long> entry : this.durations.entrySet()) {
            jSONObject2.put(entry.getKey(), entry.getValue().longValue());
        }
        EventReporter.reportEvent(this.name, jSONObject2);
        if (DebugConfig.isDebug()) {
            ImLog.logInfo(this.metricTag, this.name + " report data:" + jSONObject2 + " ");
        }
    }

    private final void mergeInto(JSONObject jSONObject, JSONObject jSONObject2) throws JSONException {
        Iterator<String> iteratorKeys;
        // A null extra object adds nothing.
        if (PatchProxy.proxy(new Object[]{jSONObject, jSONObject2}, this, changeQuickRedirect, false, 25019).isSupported || jSONObject2 == null || (iteratorKeys = jSONObject2.keys()) == null) {
            return;
        }
        while (iteratorKeys.hasNext()) {
            String next = iteratorKeys.next();
            jSONObject.putOpt(next, jSONObject2.opt(next));
        }
    }

    public final void beginTimingNow(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25013).isSupported) {
            return;
        }
        // Passes mask 2, so the time used is SystemClock.uptimeMillis(). That clock does not
        // advance in deep sleep, so a step that spans sleep measures shorter than on the wall
        // clock.
        beginTiming$default(this, str, 0L, 2, null);
    }

    public final void endTimingNow(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25017).isSupported) {
            return;
        }
        // Same mask as beginTimingNow, so the start and end come from the same uptime clock.
        endTiming$default(this, str, 0L, 2, null);
    }
}
