/*
 * Handles carriers without one-click support. Each request answers the callback, when one is
 * given, with error -2 "not support operator" tagged with operator. It then sends the matching
 * response event whether or not a callback was given. No carrier SDK is called and there is no
 * configuration key.
 */
package com.bytedance.sdk.carrier.unicom;

import com.bytedance.sdk.oneclick.AuthResponseFactory;
import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthExtendedResponse;

import org.json.JSONObject;

/**
 * 不支持的运营商
 *
 */
public class UnsupportedCarrierAuth extends CarrierAuthBase {

    /**
     * Carrier name copied into each response's language field and into events; it stays null until
     * something assigns it.
     */
    public String operator;

    public UnsupportedCarrierAuth(CarrierAuthHost host) {
        super(host);
    }

    @Override
    public void requestLoginToken(int timeout, AuthCallback callback) {
        if (callback != null) {
            AuthExtendedResponse response = new AuthExtendedResponse();
            response.language = operator;
            // Scope 2 marks a login-token answer; requestPhoneNumber uses 1 and also copies the
            // timeout into sdkVersion.
            response.scopeCount = 2;
            response.errorCode = "-2";
            response.errorMsg = "not support operator";
            callback.onResponse(response);
        }

        // A login-token request has no phone or scene, so empty strings are reported for both.
        notifyUnsupported("one_click_login_token_response", "", "", timeout, callback);
    }

    @Override
    public void requestPhoneNumber(String phone, String scene, int timeout, AuthCallback callback) {
        if (callback != null) {
            AuthExtendedResponse response = new AuthExtendedResponse();
            response.language = operator;
            response.sdkVersion = timeout;
            response.scopeCount = 1;
            response.errorCode = "-2";
            response.errorMsg = "not support operator";
            callback.onResponse(response);
        }
        notifyUnsupported("one_click_number_request_response", phone, scene, timeout, callback);
    }

    /**
     * Reports a duration of 0, since no request was made.
     */
    private void notifyUnsupported(String event, String phone, String scene, int sdkVersion, AuthCallback callback) {
        String code = "-2";
        String msg = "not support operator";
        JSONObject params = AuthResponseFactory.create(getContext(), false, code, msg, 0L, null, operator, phone, scene, sdkVersion, callback);
        sendEvent(event, params);
    }

    @Override
    public String getConfigKey() {
        return null;
    }
}
