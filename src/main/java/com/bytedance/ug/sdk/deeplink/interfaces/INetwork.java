package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.Map;

/**
 * The host's network stack for the SDK's requests; each returns the response text.
 */
public interface INetwork {
    String get(String url, Map<String, String> headers, boolean addCommonParams, long timeout) throws Exception;

    String post(String url, Map<String, String> headers, byte[] body, long timeout, boolean compress, String contentType, boolean addCommonParams);
}
