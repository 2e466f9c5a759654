/*
 * AuthResponse subclass holding extra result fields: codes, times, app and client details, scopes
 * and an extras JSONObject.
 */
package com.bytedance.sdk.auth.core;

import org.json.JSONObject;

/**
 * 授权的附加返回参数
 */
public class AuthExtendedResponse extends AuthResponse {

    public int resultCode;

    public int subErrorCode;

    public long timestamp;

    public long expireTime;

    public String language = "";

    public String appVersion;

    public String packageName;

    /**
     * Starts at -1, unlike the other numeric fields, which start at 0.
     */
    public int sdkVersion = -1;

    public String nonce;

    public String clientKey;

    public int scopeCount;

    public String redirectUri;

    public JSONObject extrasJson;

    public String token;
}
