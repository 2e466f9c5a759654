package com.bytedance.bdlocation.monitor;

import com.bytedance.bdlocation.client.BDLocationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The location SDK's own monitor events, sent to the host's IMonitor when one is set.
 */
public final class LocationMonitor {
    private LocationMonitor() {
    }

    /**
     * Whether a locate (or geocode) was answered from the local cache, indoor or not.
     */
    public static void byteLocationCacheHit(boolean hit, boolean geocode, boolean indoor) {
        JSONObject category = new JSONObject();
        try {
            category.put("geocode", geocode ? 1 : 0);
            category.put("indoor", indoor ? 1 : 0);
        } catch (JSONException ignored) {
        }
        send("byte_location_cache_hit", hit ? 0 : 1, category);
    }

    /**
     * The outcome of one locate request to the server; code tells which step failed (0 on
     * success).
     */
    public static void byteLocationNetwork(boolean success, int code) {
        JSONObject category = new JSONObject();
        try {
            category.put("code", code);
        } catch (JSONException ignored) {
        }
        send("byte_location_network", success ? 0 : 1, category);
    }

    private static void send(String serviceName, int status, JSONObject category) {
        IMonitor monitor = BDLocationConfig.getLocationMonitor();
        if (monitor != null) {
            monitor.monitorStatusAndEvent(serviceName, status, null, category, null);
        }
    }
}
