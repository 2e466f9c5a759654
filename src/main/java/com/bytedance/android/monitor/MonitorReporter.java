/*
 * Builds monitor events and hands them to MonitorDispatcher. A call made on the main looper is
 * dispatched on a background executor, and a call from any other thread is dispatched inline. The
 * eight-argument report fills in the shared webViewLogger. The nine-argument report assembles a
 * MonitorEvent through its builder, and both end in report(MonitorEvent).
 */
package com.bytedance.android.monitor;

import android.os.Looper;

import com.bytedance.android.monitor.event.MonitorEvent;
import com.bytedance.android.monitor.executor.MonitorExecutor;
import com.bytedance.android.monitor.webview.DefaultWebViewLogger;
import com.bytedance.android.monitor.webview.WebViewLogger;

import org.json.JSONObject;

public class MonitorReporter {
    /**
     * The logger used by the overload that takes none; it is public and reassignable, so a new
     * value applies to later calls.
     */
    public WebViewLogger webViewLogger;

    public MonitorReporter() {
        this.webViewLogger = new DefaultWebViewLogger();
    }

    /**
     * From the main thread this returns before the event is dispatched; from any other thread it
     * returns after dispatch finishes.
     */
    public void report(final MonitorEvent event) {
        // Dispatching is moved off the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            MonitorExecutor.INSTANCE.getExecutor().submit(new Runnable() {
                @Override
                public final void run() {
                    MonitorDispatcher.dispatch(event);
                }
            });
        } else {
            MonitorDispatcher.dispatch(event);
        }
    }

    public void report(String sdkName, String monitorType, String traceId, JSONObject extra, JSONObject customInfo, JSONObject metric, JSONObject category, boolean isJAVA) {
        report(sdkName, monitorType, traceId, extra, customInfo, metric, category, isJAVA, this.webViewLogger);
    }

    public void report(String sdkName, String monitorType, String traceId, JSONObject extra, JSONObject customInfo, JSONObject metric, JSONObject category, boolean isJAVA, WebViewLogger webViewLogger) {
        // traceId goes to the builder constructor and every other argument goes through a setter.
        MonitorEvent monitorEvent = new MonitorEvent.Builder(traceId).setSdkName(sdkName).setMonitorType(monitorType).setExtra(extra).setCustomInfo(customInfo).setMetric(metric).setCategory(category).setIsJava(isJAVA).setWebViewLogger(webViewLogger).build();
        report(monitorEvent);
    }
}
