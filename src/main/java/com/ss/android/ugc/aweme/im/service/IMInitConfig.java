package com.ss.android.ugc.aweme.im.service;

/**
 * What the IM service logs in with, the IM SaaS identity that the long link reads (SaasInfo): the
 * user's access token, the aid the IM server knows the app by, the IM's own service id (5), which its
 * messages are dispatched under, and the SaaS service id they come in with.
 */
public class IMInitConfig extends SaasInfo {
    public IMInitConfig(String accessToken, int appId, int mappedServiceId, int serviceId) {
        super(accessToken, appId, mappedServiceId, serviceId);
    }
}
