package com.ss.android.ugc.aweme.im.service;

/**
 * What the IM service logs in with: the user's access token, the aid the IM server knows the app
 * by, and the IM SDK's type and version.
 */
public class IMInitConfig {
    public final String accessToken;

    public final int appId;

    public final int sdkType;

    public final int sdkVersion;

    public IMInitConfig(String accessToken, int appId, int sdkType, int sdkVersion) {
        this.accessToken = accessToken;
        this.appId = appId;
        this.sdkType = sdkType;
        this.sdkVersion = sdkVersion;
    }
}
