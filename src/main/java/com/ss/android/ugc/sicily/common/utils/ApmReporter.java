/*
 * Forwards monitoring events and timing records to the APM library through one shared instance, so
 * callers never touch that library directly. Every method first passes its arguments to PatchProxy
 * with its own id. When the returned result is marked supported, that result replaces the normal
 * body, or nothing runs for the void methods. The event overloads that take a status or category
 * and metric also notify DebugUtils.onMonitorEvent after forwarding. The two-argument event and
 * both timing methods do not.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class ApmReporter {

    public static final ApmReporter instance = new ApmReporter();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Has an empty body, so calling it changes nothing and needs no order relative to the other
     * methods.
     */
    public final void prepare() {
    }

    public final boolean isMonitorEnabled(String event) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 49636);
        // Returns whatever ApmDelegate.a().a(event) gives, unless the proxy supplied a boolean of
        // its own.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ApmDelegate.a().a(event);
    }

    public final void reportEvent(String event, JSONObject log) {
        if (!PatchProxy.proxy(new Object[]{event, log}, this, patchRedirect, false, 49640).isSupported) {
            com.bytedance.apm.b_2.a(event, log);
        }
    }

    /**
     * Unlike the two-argument overload, this one calls DebugUtils.onMonitorEvent after forwarding,
     * as do the two category and metric overloads below.
     */
    public final void reportEvent(String event, int status, JSONObject log) {
        if (!PatchProxy.proxy(new Object[]{event, Integer.valueOf(status), log}, this, patchRedirect, false, 49638).isSupported) {
            com.bytedance.apm.b_2.a(event, status, log);
            DebugUtils.onMonitorEvent();
        }
    }

    public final void reportEvent(String event, JSONObject log, JSONObject category, JSONObject metric) {
        if (!PatchProxy.proxy(new Object[]{event, log, category, metric}, this, patchRedirect, false, 49637).isSupported) {
            com.bytedance.apm.b_2.a(event, log, category, metric);
            DebugUtils.onMonitorEvent();
        }
    }

    public final void reportEvent(String event, int status, JSONObject log, JSONObject category, JSONObject metric) {
        if (!PatchProxy.proxy(new Object[]{event, Integer.valueOf(status), log, category, metric}, this, patchRedirect, false, 49639).isSupported) {
            com.bytedance.apm.b_2.a(event, status, log, category, metric);
            DebugUtils.onMonitorEvent();
        }
    }

    public final void reportDuration(long startTime, long endTime, String event, String serviceName, String logType, int status, JSONObject log) {
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(startTime), Long.valueOf(endTime), event, serviceName, logType, Integer.valueOf(status), log}, this, patchRedirect, false, 49635).isSupported) {
            com.bytedance.apm.b_2.a(startTime, endTime, event, serviceName, logType, status, log);
        }
    }

    /**
     * Takes the same arguments as reportDuration but forwards them to b instead of a on the same
     * class, and it also skips DebugUtils.
     */
    public final void reportSample(long startTime, long endTime, String event, String serviceName, String logType, int status, JSONObject log) {
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(startTime), Long.valueOf(endTime), event, serviceName, logType, Integer.valueOf(status), log}, this, patchRedirect, false, 49641).isSupported) {
            com.bytedance.apm.b_2.b(startTime, endTime, event, serviceName, logType, status, log);
        }
    }
}
