// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// receives the answer of an asynchronous BdpNetRequest.
package com.bytedance.bdp.serviceapi.defaults.network;

public interface BdpNetCallback {
    void onResponse(BdpNetResponse response);
}
