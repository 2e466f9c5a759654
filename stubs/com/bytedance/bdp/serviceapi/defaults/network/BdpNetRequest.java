// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// an HTTP request of the mini-app base (method, url, query, headers, body).
package com.bytedance.bdp.serviceapi.defaults.network;

import java.util.HashMap;
import java.util.Map;

public class BdpNetRequest {
    public final Map<String, String> headers = new HashMap<>();
    private String method = "GET";
    private String url;
    private Map<String, String> queryParams;
    private byte[] body;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
