/*
 * Builds the AuthExtendedResponse values given to callbacks and the JSONObject parameters of the
 * SDK's events. The eleven-argument create starts from the six-argument base parameters and adds
 * status, duration, error fields and log id; newNumberResponse forwards to it unchanged, while
 * newNetworkResponse and newCarrierResponse build smaller maps of their own. Each JSONException is
 * swallowed, so the object built so far is still returned.
 */
package com.bytedance.sdk.oneclick;

import android.content.Context;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.core.AuthExtendedResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the failure responses handed to callbacks and the parameters of the SDK's events.
 */
public class AuthResponseFactory {

    /**
     * A failure for the callback. scopeCount 1 is a number request, 2 a login token.
     */
    public static AuthExtendedResponse create(String code, String msg, String carrier, int sdkVersion, int scopeCount, JSONObject extras) {
        // Each argument is stored as given; extrasJson holds the caller's JSONObject itself, not a
        // copy.
        AuthExtendedResponse response = new AuthExtendedResponse();
        response.errorCode = code;
        response.errorMsg = msg;
        response.language = carrier;
        response.sdkVersion = sdkVersion;
        response.scopeCount = scopeCount;
        response.extrasJson = extras;
        return response;
    }

    /**
     * The parameters of a response event.
     */
    public static JSONObject create(Context context, boolean success, String code, String msg, long duration, String logId, String carrier, String secId, String networkName, int networkCode, AuthCallback callback) {
        // For example, a failure with code "-7" and a null logId yields carrier, sec_id,
        // network_type, network, has_callback, status "fail", duration, error_code "-7" and
        // error_msg, with no log_id key.
        JSONObject params = create(context, carrier, secId, networkName, networkCode, callback);
        try {
            params.put("status", success ? "success" : "fail");
            params.put("duration", duration);
            // A success carries no error fields at all, even when code and msg are passed.
            if (!success) {
                params.put("error_code", code);
                params.put("error_msg", msg);
            }
            if (logId != null) {
                params.put("log_id", logId);
            }
        } catch (JSONException ignored) {
        }
        return params;
    }

    /**
     * The parameters of a send event.
     */
    public static JSONObject create(Context context, String carrier, String secId, String networkName, int networkCode, AuthCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("carrier", carrier);
            // JSONObject.put with a null value removes the key, so a null secId or networkName
            // leaves that key out.
            params.put("sec_id", secId);
            params.put("network_type", networkName);
            // network is the name CarrierUtils gives for the numeric code, kept apart from
            // network_type, which is the caller's string.
            params.put("network", CarrierUtils.networkTypeName(networkCode));
            // Only whether a callback was given is recorded, never the callback itself.
            params.put("has_callback", callback != null);
        } catch (JSONException ignored) {
        }
        return params;
    }

    public static JSONObject newNumberResponse(Context context, boolean success, String code, String msg, long duration, String logId, String carrier, String secId, String networkName, int networkCode, AuthCallback callback) {
        // Gives the same parameters as the eleven-argument create.
        return create(context, success, code, msg, duration, logId, carrier, secId, networkName, networkCode, callback);
    }

    public static JSONObject newNetworkResponse(Context context, int networkCode) {
        JSONObject params = new JSONObject();
        try {
            params.put("network", CarrierUtils.networkTypeName(networkCode));
        } catch (JSONException ignored) {
        }
        return params;
    }

    public static JSONObject newCarrierResponse(Context context, String carrierCode) {
        JSONObject params = new JSONObject();
        try {
            params.put("carrier", carrierCode);
            // has_sim is read from the device through the given context.
            params.put("has_sim", CarrierUtils.hasSimCard(context));
        } catch (JSONException ignored) {
        }
        return params;
    }
}
