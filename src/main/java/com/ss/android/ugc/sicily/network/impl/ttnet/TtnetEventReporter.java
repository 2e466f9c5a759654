package com.ss.android.ugc.sicily.network.impl.ttnet;

import com.bytedance.frameworks.baselib.network.http.a_2;
import com.bytedance.frameworks.baselib.network.http.e_2;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports every request that TTNet makes to APM as one sicily_network_request event: status 0 when
 * it succeeded, 1 when it failed, with its method, URL, time taken and HTTP status.
 */
public class TtnetEventReporter implements e_2.i {

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.i
    public void a(long reqId, long timeCost, String method, String url, a_2 info) {
        ApmReporter.instance.reportEvent("sicily_network_request", 0, toLog(timeCost, method, url, info, null));
    }

    @Override // com.bytedance.frameworks.baselib.network.http.e_2.i
    public void a(long reqId, long timeCost, String method, String url, a_2 info, Throwable throwable) {
        ApmReporter.instance.reportEvent("sicily_network_request", 1, toLog(timeCost, method, url, info, throwable));
    }

    private static JSONObject toLog(long timeCost, String method, String url, a_2 info, Throwable throwable) {
        JSONObject log = new JSONObject();
        try {
            log.put("method", method);
            log.put("url", url);
            log.put("duration", timeCost);
            log.put("http_status", info != null ? info.c : 0);
            if (throwable != null) {
                log.put("error", String.valueOf(throwable));
            }
        } catch (JSONException e) {
        }
        return log;
    }
}
