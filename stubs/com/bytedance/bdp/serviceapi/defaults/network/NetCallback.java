// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// a BdpNetCallback split into success and failure; callers override what they handle.
package com.bytedance.bdp.serviceapi.defaults.network;

public abstract class NetCallback implements BdpNetCallback {
    @Override
    public final void onResponse(BdpNetResponse response) {
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            onFailure("code " + response.getCode(), response.getError());
        }
    }

    public void onSuccess(BdpNetResponse response) {
    }

    public abstract void onFailure(String message, Throwable throwable);
}
