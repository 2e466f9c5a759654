// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// a WebSocket connection made by the host's BdpNetworkService.
package com.bytedance.bdp.serviceapi.defaults.network;

public interface BdpWsClient {
    void connect();

    boolean send(String message);

    void close(int code, String reason);

    class Params {
        public String url;
    }
}
