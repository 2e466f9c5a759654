/*
 * Records start timestamps per key in a shared static map and measures the elapsed milliseconds
 * when markEnd is called with the same key. startTime and endTime hold the latest marks across all
 * keys, and markEnd sets startTime to its end time. markStart must run for a key before markEnd,
 * since markEnd unboxes the stored value. A repeated markStart for the same key overwrites the
 * earlier timestamp.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class TimeTracer {
    public static ChangeQuickRedirect redirect;
    public static long endTime;
    public static long startTime;
    public static Map<String, Long> timestamps = new HashMap<>(10);

    public static void markStart(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, null, redirect, true, 29800).isSupported) {
            startTime = System.currentTimeMillis();
            timestamps.put(key, Long.valueOf(startTime));
            String message = "start: " + startTime;
        }
    }

    public static Long getStartTime(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, null, redirect, true, 29803);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // Returns null for a key that was never started.
        return timestamps.get(key);
    }

    public static void markEnd(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, null, redirect, true, 29802).isSupported) {
            endTime = System.currentTimeMillis();
            long interval = endTime - timestamps.get(key).longValue();
            String message = "end:  time interval" + String.valueOf(interval);
            startTime = endTime;
        }
    }
}
