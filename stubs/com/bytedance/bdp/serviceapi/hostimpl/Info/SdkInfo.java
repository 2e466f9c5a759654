// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the version of the mini-app SDK that the host bundles.
package com.bytedance.bdp.serviceapi.hostimpl.Info;

public interface SdkInfo {
    int getVersionCode();
}
