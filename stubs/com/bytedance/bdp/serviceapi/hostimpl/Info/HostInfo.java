// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host app's identity (ids, name, channel, versions, device) that BdpInfoService hands out.
package com.bytedance.bdp.serviceapi.hostimpl.Info;

public interface HostInfo {
    String getAid();

    String getAppId();

    String getAppName();

    String getChannel();

    String getVersionCode();

    String getUpdateVersionCode();

    String getPluginVersion();

    String getDeviceId();

    String getDevicePlatform();
}
