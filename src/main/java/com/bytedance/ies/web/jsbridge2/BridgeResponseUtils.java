/*
 * Builds the JSON strings a bridge call returns to the page. It produces a success wrapper with
 * code 1 around serialized payloads, stamps code 1 into JSONObject payloads in place, and makes an
 * error body carrying a numeric code. The static codeEnabled flag changes how buildResponse shapes
 * its output.
 */
package com.bytedance.ies.web.jsbridge2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeResponseUtils {
    /**
     * Process-wide switch read by buildResponse and set through setCodeEnabled.
     */
    public static boolean codeEnabled;

    public static void setCodeEnabled(boolean enabled) {
        codeEnabled = enabled;
    }

    /**
     * Adds code 1 to a JSONObject in place and returns that same object; any other payload, or a
     * failed put, gives null.
     */
    public static <T> JSONObject appendCode(T payload) {
        if (!(payload instanceof JSONObject)) {
            return null;
        }
        try {
            ((JSONObject) payload).put("code",1);
        } catch (JSONException e) {
            return null;
        }
        return (JSONObject)payload;
    }

    public static String errorToJson(Throwable e) {
        int errorCode = 0;
        if (e instanceof BridgeException) {
            errorCode = ((BridgeException) e).errorCode;
        }
        return "{\"code\":" + errorCode + "}";
    }

    public static <T> String buildResponse(MessageSerializer serializer, T payload) {
        // Fast path that writes code 1 into the payload object itself; if put throws, control
        // falls through to the serializer path below.
        if (payload instanceof JSONObject && codeEnabled && serializer.openLock) {
            JSONObject respData = (JSONObject) payload;
            try {
                respData.put("code", 1);
                return respData.toString();
            } catch (JSONException e) {
            }
        }

        String serializedData = serializer.serialize(payload);
        if (TextUtils.isEmpty(serializedData)) {
            return "{\"code\":1}";
        }
        // Inner content of the serialized object, merged into the top level
        String extraJson = "";
        if (codeEnabled) {
            // Strips the outer braces so the payload's fields are also copied to the top level:
            // serialized {"a":2} yields {"code":1,"__data":{"a":2},"a":2}, while {} adds no extra
            // fields.
            extraJson = serializedData.substring(1, serializedData.length() - 1);
        }
        String response = "{\"code\":1,\"__data\":" + serializedData;
        if (!extraJson.isEmpty()) {
            response += "," + extraJson + "}";
        } else {
            response += "}";
        }
        return response;
    }

    public static String empty(){
        return "";
    }
}
