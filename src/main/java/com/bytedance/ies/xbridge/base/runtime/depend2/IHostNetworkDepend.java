package com.bytedance.ies.xbridge.base.runtime.depend2;

import java.util.Map;

/**
 * The host's network for pages: the common request params and retrofit clients.
 */
public interface IHostNetworkDepend {
    Map<String, Object> getAPIParams();

    XIRetrofit createRetrofit(String baseUrl, boolean addCommonParams);
}
