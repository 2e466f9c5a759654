// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to take the mini-app base's analytics events.
package com.bytedance.bdp.serviceapi.defaults.event;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import org.json.JSONObject;

public interface BdpEventService extends IBdpService {
    void sendEventV3(String eventName, JSONObject params);
}
