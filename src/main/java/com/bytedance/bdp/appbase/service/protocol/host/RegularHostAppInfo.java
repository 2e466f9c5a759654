package com.bytedance.bdp.appbase.service.protocol.host;

/**
 * The host app's fixed facts: its app id and name, channel, version codes, and version name.
 */
public final class RegularHostAppInfo {
    public final String appId;
    public final String appName;
    public final String channel;
    public final String versionCode;
    public final String updateVersionCode;
    public final String appVersion;

    public RegularHostAppInfo(String appId, String appName, String channel, String versionCode, String updateVersionCode, String appVersion) {
        this.appId = appId;
        this.appName = appName;
        this.channel = channel;
        this.versionCode = versionCode;
        this.updateVersionCode = updateVersionCode;
        this.appVersion = appVersion;
    }
}
