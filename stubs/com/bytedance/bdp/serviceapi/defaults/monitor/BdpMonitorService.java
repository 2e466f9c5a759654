// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to take the mini-app base's monitor data (a status with
// its category, metric and extra values).
package com.bytedance.bdp.serviceapi.defaults.monitor;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import org.json.JSONObject;

public interface BdpMonitorService extends IBdpService {
    void monitor(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra);
}
