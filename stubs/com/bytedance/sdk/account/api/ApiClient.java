// Stand-in for the maker's account SDK: the passport calls that turn a third-party authorization
// into a signed-in session. The handler gets the outcome.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.passport.core.api.RequestHandler;

import java.util.Map;

public interface ApiClient {
    void loginByToken(String appId, String platform, String accessToken, long expiresIn, Map<String, String> params, RequestHandler handler);

    void loginByCode(String appId, String platform, String authCode, long expiresIn, Map<String, String> params, RequestHandler handler);

    void loginByCodeFlow(String authCode, String appId, String platform, Map<String, String> params, RequestHandler handler);

    void loginByCodeWithOptions(String appId, String platform, String authCode, String profileKey, boolean useWeb, boolean skipConfirm, Map<String, String> params, RequestHandler handler);

    void loginByIdToken(String appId, String platform, String accessToken, String idToken, long expireTime, Map<String, String> params, RequestHandler handler);

    void loginWithAuthCode(String appId, String platform, String authCode, long expiresIn, Map<String, String> params, RequestHandler handler);

    void loginWithToken(String appId, String platform, String authToken, String secret, long expiresIn, Map<String, String> params, RequestHandler handler);

    void loginWithAccessToken(String appId, String platform, String accessToken, long expiresIn, Map<String, String> params, RequestHandler handler);
}
