package com.bytedance.sdk.account.api.response;

import org.json.JSONObject;

/**
 * Result of an account API call: the error code and message, and the token and auth fields the
 * server sends back.
 */
public class ApiResponse {
    public int code;
    public String message;
    public int resultCode;
    public String token;
    public String packageName;
    public JSONObject extras;
    public long timestamp;
    public String clientKey;
    public String nonce;
    public long expireTime;
    public String redirectUri;
}
