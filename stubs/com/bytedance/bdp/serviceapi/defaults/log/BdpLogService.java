// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to take the mini-app base's log lines.
package com.bytedance.bdp.serviceapi.defaults.log;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpLogService extends IBdpService {
    void e(String tag, String message);
}
