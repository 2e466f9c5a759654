package com.bytedance.sdk.carrier.unicom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthExtendedResponse;
import com.bytedance.sdk.oneclick.AuthResponseFactory;
import com.bytedance.sdk.oneclick.CarrierUtils;
import com.bytedance.sdk.oneclick.ResultHolder;

import org.json.JSONObject;

/**
 * Shared plumbing of the carrier providers: host access, the token cache, the request timeout and
 * the delivery of results and events.
 */
public abstract class CarrierAuthBase implements CarrierAuthApi {
    public final CarrierAuthHost host;
    public final TokenCache tokenCache = new TokenCache();
    public boolean busy;
    private Runnable pendingTimeout;

    public CarrierAuthBase(CarrierAuthHost host) {
        this.host = host;
    }

    /**
     * The key of this carrier's entry in AuthSettings, or null when it has none.
     */
    public abstract String getConfigKey();

    @Override
    public TokenCache getTokenCache() {
        return tokenCache;
    }

    public Context getContext() {
        return host.getContext();
    }

    public Handler getHandler() {
        return host.getHandler();
    }

    public void sendEvent(String event, JSONObject params) {
        host.sendEvent(event, params);
    }

    public boolean checkConfig() {
        return host.getSettings().isEnabled(getConfigKey());
    }

    public long getTimeout(String phone) {
        return host.getSettings().getTimeout(getConfigKey());
    }

    /**
     * Whether the network state can be read, so that a request off cellular data can be answered
     * without the carrier SDK.
     */
    public boolean canRequest(boolean checkPermission) {
        return !checkPermission || CarrierUtils.hasPermission(getContext(), "android.permission.ACCESS_NETWORK_STATE");
    }

    /**
     * Answers the callback with the value of the holder (a response) when the timeout fires.
     */
    public void handleResult(ResultHolder<?> data) {
        if (data != null && data.callback != null && data.value instanceof AuthExtendedResponse) {
            data.callback.onResponse((AuthExtendedResponse) data.value);
        }
    }

    public void scheduleTimeout(long timeout, final ResultHolder<?> data) {
        finishRequest();
        busy = true;
        pendingTimeout = new Runnable() {
            @Override
            public void run() {
                pendingTimeout = null;
                busy = false;
                handleResult(data);
            }
        };
        getHandler().postDelayed(pendingTimeout, timeout);
    }

    public void finishRequest() {
        busy = false;
        if (pendingTimeout != null) {
            getHandler().removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
    }

    /**
     * Hands a success bundle to the callback on the main thread. isLoginToken tells a login token
     * from a phone number.
     */
    public void deliverResult(final boolean isLoginToken, final ResultHolder<?> data) {
        finishRequest();
        if (data == null || data.callback == null || !(data.value instanceof Bundle)) {
            return;
        }
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = (Bundle) data.value;
                bundle.putBoolean("is_login_token", isLoginToken);
                data.callback.onAuthSuccess(bundle);
            }
        });
    }

    /**
     * The carrier is switched off in the settings.
     */
    public void reportFailure(String carrier, String phone, String scene, int sdkVersion, String event, int scopeCount, AuthCallback callback) {
        if (callback != null) {
            callback.onResponse(AuthResponseFactory.create("-4", "sdk_disabled", carrier, sdkVersion, scopeCount, null));
        }
        sendEvent(event, AuthResponseFactory.create(getContext(), false, "-4", "sdk_disabled", 0L, null, "china_" + carrier, phone, scene, sdkVersion, callback));
    }

    /**
     * No cellular network to reach the carrier over.
     */
    public void fallbackRequest(String carrier, String phone, String scene, int sdkVersion, AuthCallback callback) {
        if (callback != null) {
            callback.onResponse(AuthResponseFactory.create("-7", "no_cellular_network", carrier, sdkVersion, 1, null));
        }
        sendEvent("one_click_number_request_response", AuthResponseFactory.create(getContext(), false, "-7", "no_cellular_network", 0L, null, "china_" + carrier, phone, scene, sdkVersion, callback));
    }

    /**
     * Reports a carrier failure: scopeCount 1 for a number request, 2 for a login token.
     */
    public void reportResult(String code, String msg, String logId, String carrier, String phone, String scene, int sdkVersion, int scopeCount, long duration, JSONObject result, final AuthCallback callback) {
        final AuthExtendedResponse response = AuthResponseFactory.create(code, msg, carrier, sdkVersion, scopeCount, result);
        if (callback != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(response);
                }
            });
        }
        String event = scopeCount == 1 ? "one_click_number_request_response" : "one_click_login_token_response";
        sendEvent(event, AuthResponseFactory.create(getContext(), false, code, msg, duration, logId, "china_" + carrier, phone, scene, sdkVersion, callback));
    }
}
