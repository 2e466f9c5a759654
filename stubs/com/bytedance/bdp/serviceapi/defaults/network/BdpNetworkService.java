// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to carry the mini-app base's HTTP and WebSocket traffic.
package com.bytedance.bdp.serviceapi.defaults.network;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpNetworkService extends IBdpService {
    BdpWsClient createWsClient(BdpWsClient.Params params);

    BdpNetResponse request(Context context, BdpNetRequest request);

    void request(Context context, BdpNetRequest request, BdpNetCallback callback);
}
