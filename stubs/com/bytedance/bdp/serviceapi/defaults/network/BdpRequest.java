// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// a BdpNetRequest that may ask for the host's common query parameters to be added.
package com.bytedance.bdp.serviceapi.defaults.network;

public class BdpRequest extends BdpNetRequest {
    private boolean addCommonParams;

    public boolean isAddCommonParams() {
        return addCommonParams;
    }

    public void setAddCommonParams(boolean addCommonParams) {
        this.addCommonParams = addCommonParams;
    }
}
