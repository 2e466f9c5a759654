// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to tell the mini-app base about itself and its SDK.
package com.bytedance.bdp.serviceapi.hostimpl.Info;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpInfoService extends IBdpService {
    HostInfo getHostInfo();

    SdkInfo getSDKInfo();
}
