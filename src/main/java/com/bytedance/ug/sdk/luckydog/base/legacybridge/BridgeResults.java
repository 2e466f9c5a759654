/*
 * Builds the replies that the legacy handlers send, and stamps each reply's data with
 * bridge_version "3.0".
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.c.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;

@Metadata
public final class BridgeResults {

    public static final c_2 buildResult(int code, JSONObject data, String message) {
        // A null data gets a fresh object; a passed-in object is itself changed by the put below.
        JSONObject resultData = data != null ? data : new JSONObject();
        try {
            resultData.put("bridge_version", "3.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Code 1 goes to the overload taking data first; any other code, such as 0, goes to the
        // one taking the message first.
        if (code == 1) {
            return c_2.d.a(resultData, message);
        }

        return c_2.d.a(message, resultData);
    }

    /**
     * Bit 2 of defaultMask drops data and bit 4 swaps message for ""; handlers pass mask 4 with a
     * null message, so they reply with message "" and keep their data.
     */
    public static c_2 buildResult(int code, JSONObject data, String message, int defaultMask, Object defaultMarker) {
        return buildResult(
                code,
                (defaultMask & 2) != 0 ? null : data,
                (defaultMask & 4) != 0 ? "" : message
        );
    }
}
