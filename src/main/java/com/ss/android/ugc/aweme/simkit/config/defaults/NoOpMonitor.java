/*
 * Monitor whose common-log, event, status and throwable reporting methods all return at once, so
 * monitoring data and reported exceptions are dropped without being stored or forwarded.
 */
package com.ss.android.ugc.aweme.simkit.config.defaults;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import org.json.JSONObject;

public class NoOpMonitor implements IMonitor {
    @Override
    public void monitorCommonLog(String type, JSONObject data) {

    }

    @Override
    public void monitorEvent(String name, JSONObject category, JSONObject metric, JSONObject extra) {

    }

    @Override
    public void monitorStatus(String name, String status, JSONObject extra) {

    }

    @Override
    public void reportThrowable(Throwable throwable) {

    }

    @Override
    public void reportThrowableWithMessage(Throwable throwable, String message) {

    }
}
