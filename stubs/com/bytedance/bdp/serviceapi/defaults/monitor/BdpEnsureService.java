// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to take the mini-app base's "should not happen" reports.
package com.bytedance.bdp.serviceapi.defaults.monitor;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.Map;

public interface BdpEnsureService extends IBdpService {
    void ensureNotReachHere(Throwable throwable, String message, Map<String, Object> metrics);
}
