/*
 * Sends SDK monitoring events and holds back those that arrive before monitoring is set up.
 * initMonitorAsync runs startMonitor on a background thread. startMonitor resolves the host's
 * config and report URL lists in place, builds the common JSON fields, passes them to
 * SDKMonitorUtils, then sets sMonitorInitialized and flushes the buffer. reportEvent adds a
 * duration and common params before calling reportStatus. reportStatus either sends the event
 * through SDKMonitorUtils or the host dependency, or queues it as a PendingMonitorEvent. Setting
 * the flag and enqueueing both happen under a lock on sPendingEvents, so no event is queued once
 * the flag is true.
 */
package com.bytedance.ug.sdk.deeplink.monitor;

import android.app.Application;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.framwork.core.sdkmonitor.h;
import com.bytedance.ug.sdk.deeplink.ZlinkApi;
import com.bytedance.ug.sdk.deeplink.IZlinkDepend;
import com.bytedance.ug.sdk.deeplink.ZlinkUtils;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.TaskExecutor;
import com.bytedance.ug.sdk.deeplink.util.UrlHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Desc: 深度链接 SDK 的监控上报，监控初始化前的事件会先缓存
 */
public class MonitorReporter {
    /**
     * Set to true only while holding the sPendingEvents lock, but read without the lock on the
     * fast path of reportStatus.
     */
    public static AtomicBoolean sMonitorInitialized = new AtomicBoolean(false);
    /**
     * Holds events reported before setup; flushPendingEvents reports them and then clears the
     * list.
     */
    public static CopyOnWriteArrayList<PendingMonitorEvent> sPendingEvents = new CopyOnWriteArrayList<>();
    /**
     * Lets the setup in startMonitor run at most once, even when it is called concurrently. It is
     * never reset to false.
     */
    private static final AtomicBoolean sMonitorStarting = new AtomicBoolean(false);

    public static void initMonitorAsync(final Application application) {
        TaskExecutor.executeInBackground(new Runnable() {
            @Override
            public void run() {
                startMonitor(application);
            }
        });
    }

    /**
     * A null or empty list returns without scheduling anything. Otherwise, on a background thread,
     * each event still marked pending is reported, then unmarked so it is not sent twice, and
     * finally the whole list is cleared.
     */
    public static void flushPendingEvents(final CopyOnWriteArrayList<PendingMonitorEvent> events) {
        if (CollectionUtils.isEmpty(events)) {
            return;
        }
        TaskExecutor.executeInBackground(new Runnable() {
            @Override
            public void run() {
                for(PendingMonitorEvent event : events) {
                    if (event != null && event.pending) {
                        reportStatus(event.eventName, event.status, event.metrics, event.params);
                        event.pending = false;
                    }
                }
                events.clear();
            }
        });
    }

    public static void startMonitor(Application application) {
        IZlinkDepend zlinkDepend = ZlinkApi.INSTANCE.getZlinkDepend();
        // Returning before the compareAndSet leaves sMonitorStarting false, so a later call made
        // after the dependency is set can still start monitoring.
        if (zlinkDepend == null) {
            return;
        }

        // Only the first caller that flips the flag from false to true performs the setup.
        if (sMonitorStarting.compareAndSet(false, true)) {
            String did = zlinkDepend.getDeviceId();
            String appId = zlinkDepend.getAppId();
            String appVersion = zlinkDepend.getAppVersion();
            long updateVersionCode = zlinkDepend.getUpdateVersionCode();

            // 设置监控后端配置地址
            List<String> configUrlList = zlinkDepend.getMonitorConfigUrl();
            if (!CollectionUtils.isEmpty(configUrlList)) {
                // Each entry is replaced in place with the URL resolved by UrlHelper, so the list
                // object the host returned is changed.
                for (int i = 0; i < configUrlList.size(); i++) {
                    String url = configUrlList.get(i);
                    url = UrlHelper.getInstance().resolveUrl(url);
                    configUrlList.set(i, url);
                }
            }
            // 监控后端上报地址
            List<String> reportUrlList = zlinkDepend.getMonitorReportUrl();
            if (!CollectionUtils.isEmpty(reportUrlList)) {
                for (int i = 0; i < reportUrlList.size(); i++) {
                    String url = reportUrlList.get(i);
                    url = UrlHelper.getInstance().resolveUrl(url);
                    reportUrlList.set(i, url);
                }
            }

            JSONObject common = new JSONObject();
            JsonUtils.put(common, "device_id", did);
            JsonUtils.put(common, "host_aid", appId);
            // This is the same sdk_version literal that addCommonParams writes into each event.
            JsonUtils.put(common, "sdk_version", "1.0.2");
            JsonUtils.put(common, "app_version", appVersion);
            JsonUtils.put(common, "update_version_code", updateVersionCode);

            // The b override returns a new empty map and the a override returns null.
            h.a_2 callback = new h.a_2() {
                @Override
                public Map<String, String> b() {
                    return new HashMap<>();
                }

                @Override
                public String a() {
                    return null;
                }
            };

            SDKMonitorUtils.a("YOUR_MONITOR_AID", configUrlList);
            SDKMonitorUtils.b("YOUR_MONITOR_AID", reportUrlList);
            SDKMonitorUtils.a(application, "YOUR_MONITOR_AID", common, callback);
            // An event is either added to sPendingEvents before this point, or it sees the flag
            // true and is reported directly.
            synchronized (sPendingEvents) {
                sMonitorInitialized.set(true);
            }

            // The flush runs after the flag is set, so the reportStatus calls it makes go straight
            // out instead of being queued again.
            flushPendingEvents(sPendingEvents);
        }
    }

    /**
     * Writes into the caller's params object. app_id is added only when a host dependency exists.
     */
    public static void addCommonParams(JSONObject params) {
        JsonUtils.put(params, "sdk_version", "1.0.2");
        if (ZlinkApi.INSTANCE.getZlinkDepend() != null) {
            JsonUtils.put(params, "app_id", ZlinkApi.INSTANCE.getZlinkDepend().getAppId());
        }
    }

    public static void reportRegister(int status, JSONObject params, long timeStamp) {
        reportEvent("ug_deeplink_register", status, params, timeStamp);
    }

    public static void reportClipboard(int status, JSONObject params, long timeStamp) {
        reportEvent("ug_deeplink_clipboard", status, params, timeStamp);
    }

    public static void reportParseZlink(int status, JSONObject params, long timeStamp) {
        reportEvent("ug_deeplink_parse_zlink", status, params, timeStamp);
    }

    public static void reportFingerprint(int status, JSONObject params, long timeStamp) {
        reportEvent("ug_deeplink_fingerprint", status, params, timeStamp);
    }

    public static void reportFirstSetting(int status, JSONObject params, long timeStamp) {
        reportEvent("ug_zlink_first_setting_result", status, params, timeStamp);
    }

    public static void reportEverySetting(int status, JSONObject params, long timeStamp) {
        reportEvent("ug_zlink_every_setting_result", status, params, timeStamp);
    }

    /**
     * Without a host dependency the event is dropped, not buffered. total_duration is the current
     * time minus timeStamp; for example, a timeStamp taken 1500 ms earlier gives 1500.
     */
    public static void reportEvent(String eventName, int status, JSONObject params, long timeStamp) {
        if (ZlinkApi.INSTANCE.getZlinkDepend() == null) {
            return;
        }

        JSONObject metrics = new JSONObject();
        long total_duration = System.currentTimeMillis() - timeStamp;
        JsonUtils.put(metrics, "total_duration", total_duration);
        addCommonParams(params);
        reportStatus(eventName, status, metrics, params);
    }

    public static void reportStatus(final String eventName, final int status, final JSONObject metrics, final JSONObject params) {
        if (sMonitorInitialized.get()) {
            // When ZlinkUtils reports the SDK monitor enabled for the context, the event goes
            // through SDKMonitorUtils; otherwise it goes to the host's monitorStatusAndDuration.
            if (ZlinkUtils.isSdkMonitorEnabled(ZlinkApi.INSTANCE.getContext())) {
                h iMonitor = SDKMonitorUtils.a("YOUR_MONITOR_AID");
                iMonitor.a(eventName, status, metrics, params);
            } else {
                IZlinkDepend zlinkDepend = ZlinkApi.INSTANCE.getZlinkDepend();
                if (zlinkDepend != null) {
                    zlinkDepend.monitorStatusAndDuration(eventName, status, metrics, params);
                }
            }
        } else {
            synchronized (sPendingEvents) {
                // Checked again under the lock because the flag may have been set after the
                // unlocked read. In that case control falls through, and the recursive call takes
                // the initialized branch.
                if (!sMonitorInitialized.get()) {
                    PendingMonitorEvent event = new PendingMonitorEvent(eventName, status, metrics, params, true);
                    sPendingEvents.add(event);
                    return;
                }
            }
            reportStatus(eventName, status, metrics, params);
        }
    }

    /**
     * This overload skips buffering and the SDK monitor and passes the event straight to the
     * host's monitorEvent. Nothing happens when there is no dependency.
     */
    public static void reportEvent(String eventName, final JSONObject categoryJsonObj, final JSONObject metricJsonObj, final JSONObject logExtra) {
        IZlinkDepend zlinkDepend = ZlinkApi.INSTANCE.getZlinkDepend();
        if (zlinkDepend != null) {
            zlinkDepend.monitorEvent(eventName, categoryJsonObj, metricJsonObj, logExtra);
        }
    }
}
