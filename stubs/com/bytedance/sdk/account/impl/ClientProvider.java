// Stand-in for the maker's account SDK: makes the passport client. No passport server is
// reachable here, so every login through the client fails: the handler gets an ApiError with code
// -1 and no message.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.ApiClient;
import com.bytedance.sdk.account.api.model.ApiError;
import com.bytedance.sdk.passport.core.api.RequestHandler;

import java.util.Map;

public final class ClientProvider {
    public static final int UNAVAILABLE = -1;

    private ClientProvider() {
    }

    public static ApiClient create() {
        return new UnavailableClient();
    }

    private static final class UnavailableClient implements ApiClient {
        private static void fail(RequestHandler handler, int apiType) {
            ApiError error = new ApiError(false, apiType);
            error.code = UNAVAILABLE;
            error.subCode = UNAVAILABLE;
            error.errorCode = UNAVAILABLE;
            if (handler != null) {
                handler.handleResponse(error);
            }
        }

        @Override
        public void loginByToken(String appId, String platform, String accessToken, long expiresIn, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }

        @Override
        public void loginByCode(String appId, String platform, String authCode, long expiresIn, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }

        @Override
        public void loginByCodeFlow(String authCode, String appId, String platform, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }

        @Override
        public void loginByCodeWithOptions(String appId, String platform, String authCode, String profileKey, boolean useWeb, boolean skipConfirm, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }

        @Override
        public void loginByIdToken(String appId, String platform, String accessToken, String idToken, long expireTime, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }

        @Override
        public void loginWithAuthCode(String appId, String platform, String authCode, long expiresIn, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }

        @Override
        public void loginWithToken(String appId, String platform, String authToken, String secret, long expiresIn, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }

        @Override
        public void loginWithAccessToken(String appId, String platform, String accessToken, long expiresIn, Map<String, String> params, RequestHandler handler) {
            fail(handler, 0);
        }
    }
}
