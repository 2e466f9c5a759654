package com.ss.android.ugc.playerkit.simapicommon.reporter;

import org.json.JSONObject;

/**
 * Monitor sink of the player kit: logs, events, statuses and throwables.
 */
public interface IMonitor {
    void monitorCommonLog(String type, JSONObject data);

    void monitorEvent(String name, JSONObject category, JSONObject metric, JSONObject extra);

    void monitorStatus(String name, String status, JSONObject extra);

    void reportThrowable(Throwable throwable);

    void reportThrowableWithMessage(Throwable throwable, String message);
}
