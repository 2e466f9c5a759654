/*
 * Maps authorization and API results onto AuthExtendedResponse. applyErrorCode fills in sub and
 * result codes on an existing response from its scopeCount and errorCode. buildResult makes a new
 * response from an ApiResponse, sets scopeCount to 4, and copies the signing and redirect fields
 * only for code 1075.
 */
package com.bytedance.sdk.auth;

import android.text.TextUtils;

import com.bytedance.sdk.account.api.response.ApiResponse;
import com.bytedance.sdk.auth.core.AuthExtendedResponse;
import com.bytedance.sdk.auth.core.AuthResponse;

import java.util.Map;

public abstract class ResponseConverter {
    public Map<String, String> extraParams;

    public void applyErrorCode(AuthResponse response) {
        // A plain AuthResponse is left unchanged.
        if (response instanceof AuthExtendedResponse) {
            AuthExtendedResponse authResponse = (AuthExtendedResponse) response;
            // For example, scopeCount 2 or 3 gives -1003 and 1 gives -1002. Anything else,
            // including 0 and 4, gives -1006.
            switch (authResponse.scopeCount) {
                case 2:
                case 3:
                    authResponse.subErrorCode = -1003;
                    break;
                case 1:
                    authResponse.subErrorCode = -1002;
                    break;
                default:
                    authResponse.subErrorCode = -1006;
            }
            // resultCode starts as the sub code and is replaced by errorCode when that parses. A
            // value like "abc" is printed and the sub code stays.
            authResponse.resultCode = authResponse.subErrorCode;
            try {
                if (!TextUtils.isEmpty(authResponse.errorCode)) {
                    authResponse.resultCode = Integer.parseInt(authResponse.errorCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // packageName is overwritten with the response's authCode.
            authResponse.packageName = response.authCode;
        }
    }

    public AuthExtendedResponse buildResult(ApiResponse result, String code) {
        AuthExtendedResponse response = new AuthExtendedResponse();
        response.language = code;
        // 4 hits the default branch, so running applyErrorCode on this response later sets
        // subErrorCode to -1006.
        response.scopeCount = 4;
        response.errorCode = String.valueOf(result.code);
        response.errorMsg = result.message;
        response.token = result.token;
        response.subErrorCode = result.code;
        response.resultCode = result.resultCode;
        response.appVersion = result.message;
        response.packageName = result.packageName;
        // optJSONObject returns null when "data" is missing or is not an object.
        if (result.extras != null) {
            response.extrasJson = result.extras.optJSONObject("data");
        }
        // Only code 1075 fills the timestamp, client key, nonce, expiry and redirect URI. Other
        // codes leave these at their defaults.
        if (result.code == 1075) {
            response.timestamp = result.timestamp;
            response.clientKey = result.clientKey;
            response.nonce = result.nonce;
            response.expireTime = result.expireTime;
            response.redirectUri = result.redirectUri;
        }
        return response;
    }
}
