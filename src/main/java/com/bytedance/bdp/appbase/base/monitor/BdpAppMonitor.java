/*
 * Three entry points map their arguments onto one send call. send looks up the host's monitor
 * service, adds the app's common params to the category, and passes status, category, metric and
 * extra through.
 */
package com.bytedance.bdp.appbase.base.monitor;

import com.bytedance.bdp.appbase.base.event.BdpAppEventHelper;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.monitor.BdpMonitorService;

import org.json.JSONObject;

/**
 * The mini-app base's monitor data, with the app's common params in the category, sent through
 * the host's BdpMonitorService (dropped when the host registered none).
 */
public final class BdpAppMonitor {
    private BdpAppMonitor() {
    }

    /** A status of the service (0 for success). */
    public static void statusRate(AppInfo appInfo, String serviceName, int status, JSONObject extra) {
        // No category or metric here, so send builds an empty category just to carry the common
        // params.
        send(appInfo, serviceName, status, null, null, extra);
    }

    public static void statusAndDuration(AppInfo appInfo, String serviceName, int status, JSONObject metric, JSONObject category) {
        send(appInfo, serviceName, status, category, metric, null);
    }

    public static void event(AppInfo appInfo, String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        // Events always report status 0.
        send(appInfo, serviceName, 0, category, metric, extra);
    }

    private static void send(AppInfo appInfo, String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        BdpMonitorService service = BdpManager.getInst().getService(BdpMonitorService.class);
        if (service == null) {
            return;
        }
        // A caller's category object gets the common params added in place. A null category is
        // replaced with a new object, so those params are still sent.
        JSONObject fullCategory = category == null ? new JSONObject() : category;
        BdpAppEventHelper.combineCommonParamsToJson(appInfo, fullCategory);
        // Nothing is sent and nothing is built when no service is registered, because of the early
        // return above.
        service.monitor(serviceName, status, fullCategory, metric, extra);
    }
}
