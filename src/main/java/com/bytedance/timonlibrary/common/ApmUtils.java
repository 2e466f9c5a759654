/*
 * Sets up SDKMonitor with device id, host aid and channel, and sends monitor events through it.
 * init puts these three values into a JSON config and also into a MonitorCommonParams.
 * reportMonitor later looks up the monitor by the same id string that init passes. Failures are
 * handled differently: init rethrows whatever SDKMonitor throws, while reportMonitor catches it
 * and only logs the message.
 */
package com.bytedance.timonlibrary.common;

import android.app.Application;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

/**
 * APM工具类，负责 SDKMonitor 初始化与监控上报
 */
@Metadata
public final class ApmUtils {
    public static final ApmUtils INSTANCE = new ApmUtils();

    /**
     * 初始化 SDKMonitor：写入 device_id/host_aid/channel，配置 settings 与上报地址，
     * 并注册携带这些字段的公共参数。
     *
     * @param application 当前 Application 实例
     * @param channel 渠道号
     * @param deviceId 设备 id
     * @param hostAid 宿主 aid
     */
    public final void init(Application application, String channel, String deviceId, int hostAid) {
        // host_aid goes into this JSON as a number, while MonitorCommonParams turns it into a
        // string; for example, 1234 becomes "1234".
        JSONObject config = new JSONObject();
        try {
            config.put("device_id", deviceId);
            config.put("host_aid", hostAid);
            config.put("channel", channel);
            SDKMonitorUtils.a("YOUR_MONITOR_AID", CollectionsKt.listOf("https://telemetry.example/monitor/appmonitor/v2/settings"));
            SDKMonitorUtils.b("YOUR_MONITOR_AID", CollectionsKt.listOf("https://telemetry.example/monitor/collect/"));
            SDKMonitorUtils.a(application, "YOUR_MONITOR_AID", config, new MonitorCommonParams(deviceId, hostAid, channel));
        } catch (Throwable th) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler's
            // flow check, and the original throwable, checked or not, reaches the caller
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    public final void reportMonitor(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtra) {
        Throwable error = null;
        try {
            // Any throwable is caught, including one from the lookup, so a report never propagates
            // an error to the caller.
            SDKMonitorUtils.a("YOUR_MONITOR_AID").a(serviceName, category, metric, logExtra);
        } catch (Throwable th) {
            error = th;
        }
        if (error != null) {
            // Only the message is logged, at info level, without the stack trace.
            TimonLog.INSTANCE.info("ApmUtils", "monitor error:" + error.getMessage());
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given object itself is thrown; T is inferred
        // as RuntimeException at the call site.
        throw (T) thrown;
    }
}
