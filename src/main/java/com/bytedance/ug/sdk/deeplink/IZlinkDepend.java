package com.bytedance.ug.sdk.deeplink;

import org.json.JSONObject;

import java.util.List;

/**
 * What the deep link SDK needs of its host: app facts, consent, the schemes it owns, and where
 * links, logs, events and monitor data go.
 */
public interface IZlinkDepend {
    String getAppId();

    String getAppVersion();

    String getDeviceId();

    long getUpdateVersionCode();

    /** How long (ms) after the app comes to the front the clipboard is read. */
    long delayMillis();

    boolean isConfirmedPrivacy();

    List<String> getMonitorConfigUrl();

    List<String> getMonitorReportUrl();

    /** The custom URL schemes of the app's own deep links. */
    List<String> getSchemeList();

    List<String> getDeepLinkActivities();

    /** Opens a deep link; true when it was handled. */
    boolean dealWithSchema(String schema);

    void log(int level, String tag, String msg, Throwable throwable);

    void onEvent(String eventName, JSONObject params);

    void monitorStatusAndDuration(String serviceName, int status, JSONObject category, JSONObject extra);

    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);

    /** A deep link found on the clipboard; true when it was handled. */
    boolean dealWithClipboard(boolean fromClipboard, String schema);
}
