package com.ss.android.ugc.aweme.im.service;

/**
 * The IM SaaS identity of the long connection: its access token and app id, and the service id of
 * its messages with the id they are dispatched under (the IM's own, 5, that its dispatcher takes).
 */
public class SaasInfo {
    public final String accessToken;
    public final int appId;
    public final int serviceId;
    public final int mappedServiceId;

    public SaasInfo(String accessToken, int appId, int mappedServiceId, int serviceId) {
        this.accessToken = accessToken;
        this.appId = appId;
        this.serviceId = serviceId;
        this.mappedServiceId = mappedServiceId;
    }
}
