/*
 * A logout task built on BaseTask. create sets up a request config with the logout URL, a
 * logout_from parameter and any extra parameters. The value passed as from is also stored for the
 * request. The callbacks readSessionKey and applySession fill the shared SessionInfo from the
 * response JSON. createRequest turns that state into a LoginRequest, and onResult logs a
 * passport_logout event. createRequest reads the SessionInfo fields, so it sees only what those
 * callbacks wrote before it ran, and otherwise the SessionInfo defaults.
 */
package com.bytedance.sdk.passport;

import android.content.Context;

import com.bytedance.sdk.passport.core.ApiUrls;
import com.bytedance.sdk.passport.core.api.ApiRequest;
import com.bytedance.sdk.passport.core.api.LoginRequest;
import com.bytedance.sdk.passport.core.api.RequestHandler;
import com.bytedance.sdk.passport.event.EventLogger;
import com.bytedance.sdk.passport.request.RequestConfig;
import com.bytedance.sdk.passport.request.RequestParams;
import com.bytedance.sdk.passport.session.SessionInfo;
import com.bytedance.sdk.passport.task.BaseTask;
import com.bytedance.sdk.passport.task.SessionUtils;

import java.util.Map;

import org.json.JSONObject;

public class PassportLogout extends BaseTask {
    public SessionInfo session = new SessionInfo();
    /**
     * Holds the from value given to create, not a key taken from the response; it is copied into
     * logoutFrom on each request that is built.
     */
    public String sessionKey;

    public PassportLogout(Context context, RequestConfig config,
                           String sessionKey, RequestHandler<LoginRequest> requestHandler) {
        super(context, config, requestHandler);
        this.sessionKey = sessionKey;
    }

    public static PassportLogout create(Context context, String from, Map extra,
                                        RequestHandler<LoginRequest> requestHandler) {
        String url = ApiUrls.logoutUrl();
        RequestConfig config = new RequestConfig.Builder()
                .url(url)
                .addParam("logout_from", from)
                .addParams(extra)
                .build();
        return new PassportLogout(context, config, from, requestHandler);
    }

    @Override
    public void readSessionKey(JSONObject data, JSONObject message) {
        // optString does not throw when the key is absent.
        session.sessionKey = data.optString("session_key");
    }

    @Override
    public void applySession(JSONObject data, JSONObject message) {
        SessionUtils.fillSession(session, data, message);
    }

    @Override
    public ApiRequest createRequest(boolean shouldSign, RequestParams params) {
        return buildLogoutRequest(shouldSign, params);
    }

    public LoginRequest buildLogoutRequest(boolean shouldSign, RequestParams params) {
        LoginRequest request = new LoginRequest(shouldSign, 10001);

        // Signed requests carry the session key read from the response; unsigned ones carry the
        // error code and message that applySession stored instead.
        if (shouldSign) {
            request.sessionKey = session.sessionKey;
        } else {
            request.errorCode = session.errorCode;
            request.errorMessage = session.errorMessage;
        }

        request.logoutFrom = sessionKey;
        return request;
    }

    @Override
    public void onResult(ApiRequest message) {
        // The cast relies on createRequest having produced a LoginRequest.
        LoginRequest request = (LoginRequest) message;
        sendLogoutEvent(request);
    }

    public void sendLogoutEvent(LoginRequest request) {
        EventLogger.logEvent("passport_logout", null, null, request, requestContext);
    }
}
