package com.bytedance.bdlocation.netwok;

import com.bytedance.retrofit2.client.Header;

import java.util.List;
import java.util.Map;

/**
 * Sends the SDK's requests through the host's network stack; returns the response body.
 */
public interface ILocationNetworkApi {
    String doPost(String url, String body, Map<String, String> query, Map<String, String> headers, List<Header> extraHeaders, boolean isCronet);
}
