/*
 * Runs one authorization round trip through static state. startDouyinAuth keeps the caller's
 * callback in a SoftReference and sends a request built from AuthParams. dispatchResponse later
 * calls onAuthSuccess with a Bundle or onResponse with an AuthResponse. Each dispatched outcome is
 * reported to EventReporter and then clears the pending callback, so one start gets at most one
 * answer.
 */
package com.bytedance.sdk.auth.douyin;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthParams;
import com.bytedance.sdk.auth.core.AuthResponse;
import com.bytedance.sdk.auth.core.EventReporter;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.authorize.model.VerifyObject;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class AuthResultDispatcher {

    /**
     * The garbage collector may clear a SoftReference under memory pressure; the result is then
     * still reported, but no callback runs.
     */
    public static SoftReference<AuthCallback> pendingCallback;
    public static boolean isIdle = true;

    public static void dispatchResponse(Authorization.Response response) {
        // Reset before the null check, so even a null response marks the dispatcher idle.
        isIdle = true;
        if (response == null) {
            dispatchError(Integer.MAX_VALUE, "response null", null);
            return;
        }
        // Success needs errorCode 0 and a non-empty authCode. A null or empty code, or an
        // exception while building the Bundle, becomes an "invalid_response" error with code
        // Integer.MAX_VALUE.
        if (response.errorCode == 0) {
            String authCode = response.authCode;
            String state = response.state;
            String grantedPermissions = response.grantedPermissions;
            if (authCode != null) {
                try {
                    if (!TextUtils.isEmpty(authCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("auth_code", authCode);
                        bundle.putString("state", state);
                        bundle.putString("granted_permission", grantedPermissions);
                        bundle.putBundle("extras", response.extras);
                        EventReporter.report("aweme", 1, null, null, false, null);
                        if (pendingCallback != null) {
                            AuthCallback callback = pendingCallback.get();
                            if (callback != null) {
                                callback.onAuthSuccess(bundle);
                            }
                        }
                        pendingCallback = null;
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dispatchError(Integer.MAX_VALUE, "invalid_response", response.extras);
        } else {
            // Other codes pass through unchanged; for example, -2 is marked cancelled by
            // dispatchError.
            dispatchError(response.errorCode, response.errorMsg, response.extras);
        }
    }

    /**
     * Only non-empty joined scopes, state and caller entry are copied, so empty ones keep the
     * request's defaults.
     */
    public static Authorization.Request buildRequest(AuthParams params) {
        Authorization.Request authRequest = new Authorization.Request();
        String scope = joinScopes(params.scope);
        String optionalScope0 = joinScopes(params.optionalScope0);
        String optionalScope1 = joinScopes(params.optionalScope1);
        String state = params.state;
        String callerLocalEntry = params.callerLocalEntry;
        if (!TextUtils.isEmpty(scope)) {
            authRequest.scope = scope;
        }
        if (!TextUtils.isEmpty(optionalScope0)) {
            authRequest.optionalScope0 = optionalScope0;
        }
        if (!TextUtils.isEmpty(optionalScope1)) {
            authRequest.optionalScope1 = optionalScope1;
        }
        if (!TextUtils.isEmpty(state)) {
            authRequest.state = state;
        }
        if (!TextUtils.isEmpty(callerLocalEntry)) {
            authRequest.callerLocalEntry = callerLocalEntry;
        }
        Bundle bundle = params.extras;
        // Any extras Bundle also yields a VerifyObject built from verify_scope, verify_tic and
        // verify_openid, each null when missing.
        if (bundle != null) {
            authRequest.extras = bundle;
            String verifyScope = bundle.getString("verify_scope");
            String verifyTic = bundle.getString("verify_tic");
            String verifyOpenid = bundle.getString("verify_openid");
            VerifyObject verifyObject = new VerifyObject(verifyScope, verifyTic, verifyOpenid);
            authRequest.verifyObject = verifyObject;
        }
        return authRequest;
    }

    public static void dispatchError(int errorCode, String errorMsg, Bundle extras) {
        AuthResponse authResponse = new AuthResponse(errorCode, errorMsg);
        // Only code -2 counts as a cancellation.
        authResponse.cancelled = errorCode == -2;
        JSONObject bundleJson = new JSONObject();
        if (extras != null) {
            authResponse.extras = extras;
            // Extras are copied into JSON for the event; an exception stops the copy but keeps the
            // keys added so far.
            Iterator<String> bundleKeyIterator = extras.keySet().iterator();
            try {
                while (bundleKeyIterator.hasNext()) {
                    String bundleKey = bundleKeyIterator.next();
                    bundleJson.put(bundleKey, extras.get(bundleKey));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventReporter.report("aweme", 0, authResponse.errorCode, authResponse.errorMsg, authResponse.cancelled, bundleJson);
        if (pendingCallback != null) {
            AuthCallback callback = pendingCallback.get();
            if (callback != null) {
                callback.onResponse(authResponse);
            }
        }
        // The callback is cleared even if it was already collected, so a later dispatch reaches no
        // one.
        pendingCallback = null;
    }

    /**
     * Joins non-empty scopes with commas in the Set's iteration order, so {"a", "", "b"} gives
     * "a,b". A null or empty set gives null, and a set of only empty strings gives "", which
     * buildRequest skips either way.
     */
    public static String joinScopes(Set<String> scopeSet) {
        if (scopeSet == null || scopeSet.isEmpty()) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (String scope : scopeSet) {
                if (TextUtils.isEmpty(scope)) {
                    continue;
                }
                sb.append(scope).append(",");
            }
            if (sb.length() > 0) {
                return sb.substring(0, sb.length() - 1);
            } else {
                return "";
            }
        }
    }

    public static boolean startDouyinAuth(com.bytedance.sdk.open.douyin.a.a_2 douyinApi,
                                          AuthParams authParams, AuthCallback authCallback) {
        // Set even when the call fails below; only dispatchResponse sets it back to true.
        isIdle = false;
        try {
            if (douyinApi == null) {
                pendingCallback = null;
                return false;
            }
            // A new start overwrites any callback still pending from an earlier one, which then
            // never hears back.
            pendingCallback = new SoftReference<AuthCallback>(authCallback);
            Authorization.Request request = buildRequest(authParams);
            // The boolean from douyinApi.a() chooses between a(request) and b(request), and that
            // call's result is returned.
            if (douyinApi.a()) {
                return douyinApi.a(request);
            } else {
                return douyinApi.b(request);
            }
        } catch (Exception e) {
            pendingCallback = null;
            e.printStackTrace();
            return false;
        }
    }
}
