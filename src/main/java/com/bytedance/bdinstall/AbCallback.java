package com.bytedance.bdinstall;

import org.json.JSONObject;

/**
 * Told the AB config that device registration brings back.
 */
public interface AbCallback {
    void onAbConfig(JSONObject config);
}
