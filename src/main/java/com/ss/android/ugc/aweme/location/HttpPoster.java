/*
 * Declares a POST whose response comes back directly as a String, rather than through a callback
 * as in HttpClient.
 */
package com.ss.android.ugc.aweme.location;

import java.util.List;
import java.util.Map;

public interface HttpPoster {
    String doPost(String url, String requestBody, Map<String, String> query, Map<String, String> headers, List<com.bytedance.retrofit2.client.Header> interceptors, boolean isCronet);
}
